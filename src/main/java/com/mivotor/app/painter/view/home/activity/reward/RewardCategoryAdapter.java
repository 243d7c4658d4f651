/*
 * Shows reward categories as RecyclerView rows, one per entry in the response model's data list,
 * each with the category name and a fixed category icon. onCreateViewHolder inflates a row layout,
 * and the holder finds that row's views once. onBindViewHolder fills a row and reports a tap to
 * the listener with the row's position.
 */
package com.mivotor.app.painter.view.home.activity.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryData;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.DocumentOnClickListener;

public class RewardCategoryAdapter extends RecyclerView.Adapter<RewardCategoryAdapter.DemoAdapter> {
    private Context context;
    private RewardCategoryResponseModel rewardCategoryResponseModel;

    DocumentOnClickListener documentOnClickListener;

    /**
     * The model's data list is read on every count and bind, so the model and its list must be
     * non-null. Changes to the list appear only after the adapter is notified.
     */
    public RewardCategoryAdapter(Context context, RewardCategoryResponseModel rewardCategoryResponseModel,DocumentOnClickListener documentOnClickListener) {
        this.rewardCategoryResponseModel = rewardCategoryResponseModel;
        this.context = context;
        this.documentOnClickListener = documentOnClickListener;
    }

    @Override
    public DemoAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_country_adapter_layout, parent, false);
        return new DemoAdapter(view);
    }

    @Override
    public void onBindViewHolder(DemoAdapter holder, final int position) {
        // Each data entry is cast to RewardCategoryData to read its name, which goes into the view
        // the holder calls countryCodeTv.
        holder.countryCodeTv.setText(((RewardCategoryData) rewardCategoryResponseModel.getData().get(position)).getName());
        holder.imageViewFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.category));
        // Every bind sets a new listener, replacing the one left from the holder's previous
        // position. The listener reports the position this row was bound at.
        holder.relativeLayoutWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                documentOnClickListener.onDocumentClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rewardCategoryResponseModel.getData().size();
    }

    /**
     * Holds a row's views, found once per inflated row so that binding does no lookups.
     */
    public class DemoAdapter extends RecyclerView.ViewHolder {

        public TextView countryCodeTv, countryNameTv;
        ImageView imageViewFlag;
        RelativeLayout relativeLayoutWhole;

        public DemoAdapter(View view) {
            super(view);
            countryCodeTv = (TextView) view.findViewById(R.id.custom_country_adapter_country_code_tv);
            countryNameTv = (TextView) view.findViewById(R.id.custom_country_adapter_country_name_tv);
            imageViewFlag = (ImageView) view.findViewById(R.id.custom_country_adapter_img);
            relativeLayoutWhole = (RelativeLayout) view.findViewById(R.id.custom_country_adapter_rv);
        }
    }
}
