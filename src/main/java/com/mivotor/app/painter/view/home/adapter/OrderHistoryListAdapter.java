/*
 * Lists order history entries in a RecyclerView, each row showing date, scheme name, product name,
 * formatted points and a status. onBindViewHolder fills a row, stripes it, attaches a click
 * handler and may run a scale-in animation. lastPosition is state shared between binds, so each
 * position animates only the first time the list reaches it going down. whereFrom decides whether
 * row clicks do anything: only "HomeOrderList" opens the full history, and in that case the
 * context must be a HomeActivity.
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
import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryDataResponse;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.EnumUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.activity.HomeActivity;

import java.util.List;
import java.util.Random;

public class OrderHistoryListAdapter extends RecyclerView.Adapter<OrderHistoryListAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderHistoryDataResponse> orderHistoryList;
    private int lastPosition = -1;
    private CommonUtils commonUtils;
    /**
     * Tag from the constructor naming the screen that shows the list; the click handler compares
     * it case-insensitively.
     */
    private String whereFrom;

    public OrderHistoryListAdapter(List<OrderHistoryDataResponse> orderHistoryList, Context mContext, String where) {
        this.mContext = mContext;
        this.orderHistoryList = orderHistoryList;
        commonUtils = new CommonUtils(mContext);
        whereFrom = where;
    }

    @Override
    public OrderHistoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpter_order_history_item, parent, false);
        final OrderHistoryListAdapter.ViewHolder myViewHolder = new OrderHistoryListAdapter.ViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderHistoryListAdapter.ViewHolder holder, final int position) {
        final OrderHistoryDataResponse mViewModel = orderHistoryList.get(position);
        try {

            // Each text field is set only when CommonUtils.nullCheck reports false for its value.
            if (!commonUtils.nullCheck(mViewModel.getO_date()))
                holder.date_txt.setText(mViewModel.getO_date());
            if (!commonUtils.nullCheck(mViewModel.getC_name()))
                holder.scheme_txt.setText(mViewModel.getC_name());
            if (!commonUtils.nullCheck(mViewModel.getE_name()))
                holder.product_txt.setText(mViewModel.getE_name());
            if (!commonUtils.nullCheck(mViewModel.getAccrued_points())) {
                // Points pass through pointValidationFormat before display.
                holder.points_txt.setText(commonUtils.pointValidationFormat(mViewModel.getAccrued_points()));
            }
            // After cutNull, status shows pending only for a manual order (flag "1") whose status
            // matches EnumUtils.progress. Every other combination, including an approved manual
            // order or any non-manual order, shows approved.
            if (CommonUtils.cutNull(mViewModel.getIs_manual_order()).equalsIgnoreCase("1") && CommonUtils.cutNull(mViewModel.getOrder_status()).equalsIgnoreCase(EnumUtils.progress.toString())) {
                holder.tvStatus.setText(EnumUtils.pending.toString());
            } else if (CommonUtils.cutNull(mViewModel.getIs_manual_order()).equalsIgnoreCase("1") && CommonUtils.cutNull(mViewModel.getOrder_status()).equalsIgnoreCase(EnumUtils.approved.toString()))
                holder.tvStatus.setText(EnumUtils.approved.toString());
            else
                holder.tvStatus.setText(EnumUtils.approved.toString());


        } catch (Exception e) {
            // Binding errors are only logged; striping, the click handler and the animation below
            // still run.
            AppLog.i("Order history adp Exception : " + e);
        }
        if (position % 2 == 1)
            holder.listItem_lin.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_w));
        else
            holder.listItem_lin.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_color));

        holder.listItem_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to HomeActivity happens only inside this check, so other screens using
                // the adapter must pass a different tag.
                if ("HomeOrderList".equalsIgnoreCase(whereFrom)) {
                    ((HomeActivity) mContext).showFullHistory(position);
                }

            }
        });

        setAnimation(holder.listItem_lin, position);
    }

    @Override
    public int getItemCount() {
        return orderHistoryList.size();
    }

    public void updateLanguageStr() {
        AppLog.i("update Language Str");
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing stops a running scale-in so the view is not left mid-animation when it is
        // reattached or reused.
        holder.listItem_lin.clearAnimation();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // The row scales from zero to full size about its centre. For example, binding
            // positions 0, 1 and 2 animates each one, but rebinding 1 after scrolling back does
            // nothing because 1 is not above 2.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            Random btnRandom = new Random();
            // nextInt(501) gives each animation a duration from 0 to 500 milliseconds.
            int btnRandom_num = btnRandom.nextInt(501);
            anim.setDuration(btnRandom_num);
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }

    public void clearSelection() {
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own recycling pool.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView date_txt, scheme_txt, product_txt, points_txt;
        private LinearLayout listItem_lin;
        private TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            date_txt = itemView.findViewById(R.id.np_adp_order_history_date_txt);
            scheme_txt = itemView.findViewById(R.id.np_adp_order_history_scheme_txt);
            product_txt = itemView.findViewById(R.id.np_adp_order_history_product_txt);
            points_txt = itemView.findViewById(R.id.np_adp_order_history_points_txt);
            listItem_lin = itemView.findViewById(R.id.np_adp_order_history_lin);
            tvStatus = itemView.findViewById(R.id.np_adp_order_history_status_txt);
        }
    }
}
