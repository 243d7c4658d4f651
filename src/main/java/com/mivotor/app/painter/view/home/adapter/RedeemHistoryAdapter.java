/*
 * Fills a RecyclerView with redeem history rows showing date, reward name, points and status. Each
 * bind copies the non-empty fields and shades the row by position parity. It also runs a scale-in
 * animation the first time a position further down than any earlier one is bound. lastPosition
 * remembers the highest position animated so far.
 */
package com.mivotor.app.painter.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.RedeemHistoryDataResponse;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import java.util.List;
import java.util.Random;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.ViewHolder> {
    private Context mContext;
    private List<RedeemHistoryDataResponse> redeemHistoryList;
    private CommonUtils commonUtils;
    /**
     * Highest position animated so far; -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;

    public RedeemHistoryAdapter(List<RedeemHistoryDataResponse> redeemHistoryList, Context mContext) {
        this.mContext = mContext;
        this.redeemHistoryList = redeemHistoryList;
        commonUtils = new CommonUtils(mContext);
    }

    @Override
    public RedeemHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_redeem_history_item, parent, false);
        RedeemHistoryAdapter.ViewHolder viewHolder = new ViewHolder(listView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RedeemHistoryAdapter.ViewHolder holder, int position) {
        RedeemHistoryDataResponse item = redeemHistoryList.get(position);
        try {
            if (!commonUtils.nullCheck(item.getCreated_at()))
                holder.date_txt.setText(item.getCreated_at());
            if (!commonUtils.nullCheck(item.getReward_name()))
                holder.name_txt.setText(item.getReward_name());
            if (!commonUtils.nullCheck(item.getReward_points()))
                holder.points_txt.setText(item.getReward_points());
            if (!commonUtils.nullCheck(item.getStatus()))
                holder.points_status.setText(item.getStatus());
            // setAnimation decides for itself whether this row animates, so calling it on every
            // bind is harmless.
            setAnimation(holder.root_lin, position);

            // Alternates backgrounds: odd positions (1, 3, ...) get list_item_w, even ones (0, 2,
            // ...) get list_item_color.
            if (position % 2 == 1) {
                holder.root_lin.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_w));
            } else {
                holder.root_lin.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_color));
            }
        } catch (Exception e) {
            // A failure anywhere above is only logged and leaves the rest of the row unbound.
            AppLog.e("Redeem History Exception : " + e);
        }
    }

    @Override
    public int getItemCount() {
        return redeemHistoryList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Animates only rows beyond the highest one seen, so after binding 0 to 7, scrolling back
        // to 3 plays nothing.
        if (position > lastPosition) {
            // Grows the row from zero size to full size around its centre.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            Random r = new Random();
            // Random duration from 0 to 500 ms inclusive, so rows pop in at staggered speeds; a
            // draw of 0 shows the row at once.
            int i1 = r.nextInt(501);
            anim.setDuration(i1);
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.root_lin.clearAnimation();
    }

    public void clearSelection() {

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position, so each row has its own view type and holders are only reused at
        // the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView date_txt, name_txt, points_txt, points_status;
        private LinearLayout root_lin;

        public ViewHolder(View itemView) {
            super(itemView);

            date_txt = itemView.findViewById(R.id.np_adp_redeem_history_date_txt);
            name_txt = itemView.findViewById(R.id.np_adp_redeem_history_name_txt);
            points_txt = itemView.findViewById(R.id.np_adp_redeem_history_points_txt);
            points_status = itemView.findViewById(R.id.np_adp_redeem_history_status_txt);

            root_lin = itemView.findViewById(R.id.np_adp_redeem_history_lin);
        }
    }
}
