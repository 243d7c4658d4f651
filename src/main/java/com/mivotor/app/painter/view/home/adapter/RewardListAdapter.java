/*
 * Fills a RecyclerView with reward cards showing the gift title and description rendered from
 * HTML, the point cost, an image and a buy or not-buy gift icon. Each bind reads the stored user
 * details JSON through SharedPreference and parses it with Gson to get the user's total accrued
 * points. Those points are compared with the reward's cost to pick the icon. They are also kept in
 * the shared userPoint field, which the gift tap handler reads later to call acceptRedeem or
 * rejectRedeem on the hosting RewardListActivity. Tapping the card itself opens the reward
 * details, and rewardStatus switches redeeming on or off for the whole list.
 */
package com.mivotor.app.painter.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list.RewardListDataResponse;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.reward.RewardListActivity;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RewardListAdapter extends RecyclerView.Adapter<RewardListAdapter.ViewHolder> {
    private Context mContext;
    private List<RewardListDataResponse> rewardDataList;
    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;
    private int lastPosition = -1;
    private Resources res = AppController.getContext().getResources();
    /**
     * Set on each bind from the stored user details and shared by all rows, so a tap uses the
     * value from the latest bind.
     */
    private String userPoint;
    /**
     * When false, every gift icon shows the not-buy image and gift taps are ignored.
     */
    private boolean rewardStatus;

    public RewardListAdapter(Context mContext, List<RewardListDataResponse> rewardDataList, boolean rewardStatus) {
        this.mContext = mContext;
        this.rewardDataList = rewardDataList;
        this.rewardStatus = rewardStatus;
        commonUtils = new CommonUtils(mContext);
        sharedPreference = new SharedPreference();
    }

    @Override
    public RewardListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_reward_list_item, parent, false);
        RewardListAdapter.ViewHolder viewHolder = new RewardListAdapter.ViewHolder(listView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RewardListAdapter.ViewHolder holder, final int position) {
        final RewardListDataResponse item = rewardDataList.get(position);
        try {
            if (!commonUtils.nullCheck(item.getGift())) {
                // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
                // single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.name_txt.setText(Html.fromHtml(item.getGift(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.name_txt.setText(Html.fromHtml(item.getGift()));
                }
            }
            // The nested if/else belongs to this unbraced if. Costs above 1000 are shortened
            // through formatValue, so "1500" shows as "1.5K", while 1000 and below show the raw
            // string. A non-numeric string throws NumberFormatException, which is caught below and
            // skips the rest of this bind.
            if (!commonUtils.nullCheck(item.getPoints()))
                if (Integer.valueOf(item.getPoints()) > 1000) {
                    holder.point_circle_txt.setText(formatValue(Float.valueOf(item.getPoints())));
                } else {
                    holder.point_circle_txt.setText(item.getPoints());
                }

            if (!commonUtils.nullCheck(item.getDescription())) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.description_txt.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.description_txt.setText(Html.fromHtml(item.getDescription()));
                }
            }

            // Read and parsed again on every bind, so a change to the stored user details shows up
            // on the next bind.
            String user_detail_response = sharedPreference.getUserDetailResponse();
            setAnimation(holder.listItem_cv, position);

            // Any exception from parsing or from the chained getters is caught below and leaves
            // the gift icon and image unbound for this row.
            userPoint = new Gson().fromJson(user_detail_response, UserDetailsResponseModel.class).getUserData().getTotal_accrued_points();
            if (rewardStatus) {
                if (!commonUtils.nullCheck(userPoint) && !commonUtils.nullCheck(item.getPoints())) {
                    // With 800 accrued points, a 500-point reward shows the buy icon and a
                    // 1200-point reward shows the not-buy icon.
                    if (Integer.parseInt(userPoint) >= Integer.parseInt(item.getPoints())) {
                        holder.gift_img.setImageResource(R.drawable.ic_new_reward_buy);
                    } else {
                        holder.gift_img.setImageResource(R.drawable.ic_new_reward_not_buy);
                    }
                } else {
                    // If either value is empty, the icon keeps its current image and is dimmed to
                    // alpha 150 out of 255.
                    holder.gift_img.setAlpha(150);
                }
            } else {
                holder.gift_img.setImageResource(R.drawable.ic_new_reward_not_buy);
            }

            // Only checks that the image flag is non-empty, not what it says. Glide then shows the
            // default square drawable while loading and if the load fails.
            if (!commonUtils.nullCheck(item.getIs_image())) {
                Glide.with(AppController.getInstance().getApplicationContext())
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(item.getImage())
                        .error(R.drawable.ic_default_reward_sq)
                        .placeholder(R.drawable.ic_default_reward_sq)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(holder.icon_img);
            } else {
                holder.pBar.setVisibility(View.GONE);
                holder.icon_img.setImageResource(R.drawable.ic_default_reward_sq);
            }
        } catch (Exception e) {
            AppLog.e("Reward List adp Exception : " + e);
        }

        holder.gift_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With rewardStatus false the tap does nothing.
                if (rewardStatus) {
                    // Both strings must parse as integers here. A missing or non-numeric value is
                    // logged and the tap is ignored.
                    try {
                        if (Integer.parseInt(userPoint) >= Integer.parseInt(item.getPoints())) {
                            ((RewardListActivity) mContext).acceptRedeem(position, item.getId(), item.getGift(), item.getPoints());
                        } else {
                            ((RewardListActivity) mContext).rejectRedeem(position, item.getId(), item.getGift(), item.getPoints());
                        }
                    } catch (NumberFormatException e) {
                        AppLog.e("Reward List adp Exception : " + e);
                    }
                }
            }
        });

        // Casts the context to RewardListActivity, so the adapter must be built with that
        // activity. Opening the details does not depend on points.
        holder.listItem_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RewardListActivity) mContext).detailsRedeem(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rewardDataList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Plays the slide-up only for positions beyond the highest one animated so far, so
        // scrolling back shows no animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rel_up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.listItem_cv.clearAnimation();
    }

    /**
     * Shortens a point count by range, with float-to-string conversion producing the digits. For
     * example, 1500 becomes "1.5K", 2000 becomes "2.0K", 250000 divided by 100000 gives "2.5L",
     * and 3000000 divided by 1000000 gives "3.0C". Values of 999 or less come back as the float
     * text, such as "500.0".
     */
    private static String formatValue(float value) {
        String ep = value + "";
        // thousands
        if (value > 999 && value <= 99999) {
            value = value / 1000;
            AppLog.v("TAG " + value);
            ep = value + "";
            AppLog.v("TAG V : " + ep);
            ep = ep + "K";
        } else if (value > 99999 && value <= 999999) {//Lakh
            value = value / 100000;
            AppLog.v("TAG " + value);
            ep = value + "";
            AppLog.v("TAG V : " + ep);
            ep = ep + "L";
        } else if (value > 999999) {//million
            value = value / 1000000;
            AppLog.v("TAG " + value);
            ep = value + "";
            AppLog.i("TAG V : " + ep);
            ep = ep + "C";
        }
        return ep;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position, so each row has its own view type and holders are only reused at
        // the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView listItem_cv;
        private ImageView icon_img, gift_img;
        private TextView name_txt, description_txt, point_circle_txt;
        private LinearLayout gift_lin;
        private GifImageView pBar;

        public ViewHolder(View itemView) {
            super(itemView);

            listItem_cv = itemView.findViewById(R.id.np_adp_reward_list_cv);
            icon_img = itemView.findViewById(R.id.np_adp_reward_list_icon_img);
            name_txt = itemView.findViewById(R.id.np_adp_reward_list_name_txt);
            description_txt = itemView.findViewById(R.id.np_adp_reward_list_description_txt);
            point_circle_txt = itemView.findViewById(R.id.np_adp_reward_list_circle_points_txt);

            gift_img = itemView.findViewById(R.id.np_adp_reward_list_gift_img);
            gift_lin = itemView.findViewById(R.id.np_adp_reward_list_gift_lin);

            pBar = itemView.findViewById(R.id.np_adp_reward_list_pb_img);
            // Hidden when the holder is built; the no-image branch in onBindViewHolder hides it
            // again.
            pBar.setVisibility(View.GONE);
        }
    }
}
