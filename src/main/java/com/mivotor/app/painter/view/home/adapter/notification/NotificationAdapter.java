/*
 * Feeds a RecyclerView of notifications from a list of NotificationDataResponse. Each bind shows
 * or hides a preview image loaded with Glide, formats the date through CommonUtils, renders the
 * HTML title and passes taps to the host NotificationActivity. A failed image load uses the
 * holder's retryFailureHandling budget and notifyMethod to rebind the same row, so the load is
 * retried a limited number of times. Rows grow from their centre with a random duration the first
 * time a higher position is bound.
 */
package com.mivotor.app.painter.view.home.adapter.notification;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationDataResponse;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.activity.notification.NotificationActivity;

import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private Context mContext;
    private List<NotificationDataResponse> notificationList;
    private CommonUtils mCommonUtils;
    /**
     * Highest position animated so far; -1 lets position 0 animate first.
     */
    private int lastPosition = -1;
    private Resources res = AppController.getContext().getResources();

    public NotificationAdapter(List<NotificationDataResponse> notificationList, Context mContext) {
        this.mContext = mContext;
        this.notificationList = notificationList;
        this.mCommonUtils = new CommonUtils(mContext);
    }

    public void notifyMethod(Integer position) {
        // Ignores a null position or one at or beyond the item count, so a retry for a row that is
        // no longer in the list causes no rebind.
        if (position != null && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adpter_notification_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Looks up the data through the holder's absolute adapter position rather than the
        // position argument.
        final NotificationDataResponse dataBean = notificationList.get(holder.getAbsoluteAdapterPosition());

        try {

            /** Load Notify image **/
            if (!mCommonUtils.nullCheck(dataBean.getImage()) && !mCommonUtils.nullCheck(dataBean.getIs_image())) {

                holder.notify_img.setVisibility(View.VISIBLE);
                // The content area switches to a corner background matching whether the image sits
                // above it.
                holder.content_lin.setBackgroundResource(R.drawable.notification_bottom_item_corner_show);

                // Glide is tied to the application context, so the request is not bound to the
                // activity's lifecycle.
                Glide.with(AppController.getInstance().getApplicationContext())
                        .load(dataBean.getImage().trim())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                AppLog.d("RESPONSES" + e.toString() + holder.retryFailureHandling.toString() + " " + position);
                                // Each failure spends one of the holder's retries and asks for the
                                // row to be rebound, which starts a new load. Starting from 10, at
                                // most ten retries follow the first failure, since the count is
                                // never reset on rebind.
                                if (holder.retryFailureHandling > 0) {
                                    holder.retryFailureHandling = holder.retryFailureHandling - 1;
                                    notifyMethod(position);
                                }
                                // Returning false lets Glide go on to show the error drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                AppLog.d("RESPONSESonResourceReady " + holder.retryFailureHandling.toString() + " " + position);
                                return false;
                            }
                        })
                        .error(R.drawable.ic_pre_img_load)
                        .placeholder(R.drawable.ic_pre_img_load)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .into(holder.notify_img);

                // Clips the image to its view outline, so it follows the shape of its background.
                holder.notify_img.setClipToOutline(true);

            } else {
                holder.pBar.setVisibility(View.GONE);
                holder.notify_img.setVisibility(View.GONE);
                holder.content_lin.setBackgroundResource(R.drawable.notification_bottom_item_corner_hide);
            }


            /** Set Notify date and Time **/
            if (!mCommonUtils.nullCheck(dataBean.getActual_date())) {
                // formattedDate3 turns the raw actual_date into the text shown; its format is
                // defined in CommonUtils.
                String dateTimeStr = mCommonUtils.formattedDate3(dataBean.getActual_date());
                holder.date_txt.setText(dateTimeStr);
            }

            /** Set Notify Title **/
            if (!mCommonUtils.nullCheck(dataBean.getTitle())) {
                // API 24 and above take the mode argument; older versions use the single-argument
                // form.
                if (Build.VERSION.SDK_INT >= 24) {
                    holder.title_txt.setText(Html.fromHtml(dataBean.getTitle(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.title_txt.setText(Html.fromHtml(dataBean.getTitle()));
                }
            }


            // The position is read again at tap time, so the activity gets the row's current place
            // even if items moved after the bind.
            holder.listItem_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NotificationActivity) mContext).showNotificationDetails(holder.getAbsoluteAdapterPosition(), dataBean);
                }
            });

        } catch (Exception e) {
            AppLog.i("Notification adp Exception : " + e);
        }

        // Outside the try, so the row still animates when binding throws.
        setAnimation(holder.listItem_rel, position);

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.listItem_rel.clearAnimation();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Only logs the call; no text is refreshed here.
     */
    public void updateLanguageStr() {
        AppLog.i("update Language Str");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout listItem_rel;
        private TextView date_txt, title_txt;
        private ImageView notify_img;
        private LinearLayout content_lin;
        private GifImageView pBar;

        /**
         * Retry budget for failed image loads, kept per holder and counted down in onLoadFailed.
         */
        private Integer retryFailureHandling = 10;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            date_txt = itemView.findViewById(R.id.np_adp_notification_date_txt);
            title_txt = itemView.findViewById(R.id.np_adp_notification_title_txt);
            listItem_rel = itemView.findViewById(R.id.np_adp_notification_rel);
            notify_img = itemView.findViewById(R.id.np_adp_notify_preview_img);
            content_lin = itemView.findViewById(R.id.np_adp_notification_content_lin);
            pBar = itemView.findViewById(R.id.np_adp_notification_pb_img);

        }
    }

    public void clearSelection() {
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            // Scales from zero to full size in both axes around the view's centre.
            ScaleAnimation anim = new ScaleAnimation(0.000f, 1.000f, 0.000f, 1.000f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(new Random().nextInt(501));//to make duration random number between [0,501)
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }

}
