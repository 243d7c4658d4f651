/*
 * Shows campaigns in a RecyclerView, one row per entry of the given list, each with the campaign
 * name and its accrued points. onCreateViewHolder inflates the row layout, and the ViewHolder
 * looks up its two text views once. onBindViewHolder then fills them from the entry at the bound
 * position. The list is held by reference, so the row count follows its current size.
 */
package com.mivotor.app.painter.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.CampaignsDataResponseModel;
import com.mivotor.app.painter.utils.CommonUtils;

import java.util.List;

public class CampaignListAdapter extends RecyclerView.Adapter<CampaignListAdapter.ViewHolder> {

    private Context mContext;
    List<CampaignsDataResponseModel> campaignsDataList;
    private CommonUtils commonUtils;

    public CampaignListAdapter(Context mContext, List<CampaignsDataResponseModel> campaignsDataList) {
        this.mContext = mContext;
        this.campaignsDataList = campaignsDataList;
        commonUtils = new CommonUtils(mContext);
    }

    @Override
    public CampaignListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_campaign_list_item, parent, false);
        return new CampaignListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CampaignListAdapter.ViewHolder holder, final int position) {
        final CampaignsDataResponseModel mViewModel = campaignsDataList.get(position);
        holder.acliCampaignNameTv.setText(mViewModel.getName());
        // The value from getAccrued_points goes to setText as it is, with no formatting step.
        holder.acliCampaignPointTv.setText(mViewModel.getAccrued_points());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return campaignsDataList.size();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position it was created for.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView acliCampaignNameTv, acliCampaignPointTv;

        public ViewHolder(View itemView) {
            super(itemView);
            acliCampaignNameTv = itemView.findViewById(R.id.acliCampaignNameTv);
            acliCampaignPointTv = itemView.findViewById(R.id.acliCampaignPointTv);
        }
    }
}
