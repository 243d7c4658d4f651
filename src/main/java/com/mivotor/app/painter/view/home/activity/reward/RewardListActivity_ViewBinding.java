/*
 * Connects RewardListActivity's annotated fields to the views under a root view and routes clicks
 * on seven views to the activity's single rewardListBtn handler. Those seven are the back, notify
 * and setting toolbar icons, the previous-page and next-page arrows, the category container and
 * the page drop-down container. Lookups are all required, so a layout missing any of these ids
 * fails binding with an exception. unbind nulls every field, then detaches each of the seven
 * listeners, and refuses a second call.
 */
package com.mivotor.app.painter.view.home.activity.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class RewardListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to reject a repeated unbind.
   */
  private RewardListActivity target;

  /**
   * Each of these seven fields holds one view that got a click listener, so unbind can remove
   * every listener even for the drop-down container, which has no field in the activity.
   */
  private View view7f090227;

  private View view7f090229;

  private View view7f09022b;

  private View view7f090418;

  private View view7f090417;

  private View view7f090415;

  private View view7f090412;

  public RewardListActivity_ViewBinding(RewardListActivity target) {
    // Uses the window's decor view as the root, which is only populated after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public RewardListActivity_ViewBinding(final RewardListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only shapes the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'rewardListBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    view7f090227 = view;
    // The debouncing listener ignores a click that comes right after another, so one tap calls
    // rewardListBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardListBtn(p0);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'rewardListBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardListBtn(p0);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    // Unlike the details screen, the setting icon here is clickable and goes to the same handler.
    view = Utils.findRequiredView(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img' and method 'rewardListBtn'");
    target.tool_setting_img = Utils.castView(view, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardListBtn(p0);
      }
    });
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    // Two separate recycler views are bound: one under the reward list id and one under the
    // campaign id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.np_reward_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.arlCampaignRv = Utils.findRequiredViewAsType(source, R.id.arlCampaignRv, "field 'arlCampaignRv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_list_no_data_txt, "field 'no_data_txt'", TextView.class);
    // The order-success group is bound as a RelativeLayout container plus an inner LinearLayout
    // and three text views for the name, points and balance.
    target.success_rel = Utils.findRequiredViewAsType(source, R.id.np_reward_order_success_rel, "field 'success_rel'", RelativeLayout.class);
    target.success_name_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_order_success_name_txt, "field 'success_name_txt'", TextView.class);
    target.success_point_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_order_success_point_txt, "field 'success_point_txt'", TextView.class);
    target.success_balance_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_order_success_balance_txt, "field 'success_balance_txt'", TextView.class);
    target.success_lin = Utils.findRequiredViewAsType(source, R.id.np_reward_order_success_lin, "field 'success_lin'", LinearLayout.class);
    // The previous and next page arrows are both fields and click sources, so the activity can
    // change them and react to taps.
    view = Utils.findRequiredView(source, R.id.np_reward_list_page_preview_img, "field 'page_preview_img' and method 'rewardListBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_reward_list_page_preview_img, "field 'page_preview_img'", ImageView.class);
    view7f090418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardListBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_reward_list_page_next_img, "field 'page_next_img' and method 'rewardListBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_reward_list_page_next_img, "field 'page_next_img'", ImageView.class);
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardListBtn(p0);
      }
    });
    // Page drop-down views: a container plus the current and total page number texts. They are
    // only bound as fields; the click source is the separate drop-down container bound at the end.
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_reward_list_page_lin, "field 'page_drop_lin'", LinearLayout.class);
    target.page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_list_page_txt, "field 'page_nos_txt'", TextView.class);
    target.total_page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_list_total_page_txt, "field 'total_page_nos_txt'", TextView.class);
    target.user_points_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_list_user_points_txt, "field 'user_points_txt'", TextView.class);
    target.np_reward_list_table_lin = Utils.findRequiredViewAsType(source, R.id.np_reward_list_table_lin, "field 'np_reward_list_table_lin'", LinearLayout.class);
    // Three text views inside the b_points_lin container, for total, order and bonus point figures
    // according to their ids.
    target.b_total_points_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_list_user_total_points_txt, "field 'b_total_points_txt'", TextView.class);
    target.b_order_points_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_list_user_total_order_points_txt, "field 'b_order_points_txt'", TextView.class);
    target.b_bones_points_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_list_user_total_bones_points_txt, "field 'b_bones_points_txt'", TextView.class);
    target.b_points_lin = Utils.findRequiredViewAsType(source, R.id.np_reward_list_user_total_points_lin, "field 'b_points_lin'", LinearLayout.class);
    target.arlCampaignLl = Utils.findRequiredViewAsType(source, R.id.arlCampaignLl, "field 'arlCampaignLl'", LinearLayout.class);
    target.arlNoCampaignFoundTv = Utils.findRequiredViewAsType(source, R.id.arlNoCampaignFoundTv, "field 'arlNoCampaignFoundTv'", TextView.class);
    target.tvArlExpiryPoint = Utils.findRequiredViewAsType(source, R.id.tvArlExpiryPoint, "field 'tvArlExpiryPoint'", TextView.class);
    target.np_reward_list_category_name_tv = Utils.findRequiredViewAsType(source, R.id.np_reward_list_category_name, "field 'np_reward_list_category_name_tv'", TextView.class);
    // Bound under the field name np_reward_list_category_rv but cast to RelativeLayout, and it is
    // also a click source.
    view = Utils.findRequiredView(source, R.id.np_reward_list_category_rv, "field 'np_reward_list_category_rv' and method 'rewardListBtn'");
    target.np_reward_list_category_rv = Utils.castView(view, R.id.np_reward_list_category_rv, "field 'np_reward_list_category_rv'", RelativeLayout.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardListBtn(p0);
      }
    });
    // This container gets only a click listener and no field, so view7f090415 is the one reference
    // to it.
    view = Utils.findRequiredView(source, R.id.np_reward_list_page_drop_down_lin, "method 'rewardListBtn'");
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardListBtn(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first, then removes every listener, so no view keeps a callback
   * into the activity after unbinding.
   */
  @Override
  public void unbind() {
    RewardListActivity target = this.target;
    // A second unbind throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.mRecyclerView = null;
    target.arlCampaignRv = null;
    target.no_data_txt = null;
    target.success_rel = null;
    target.success_name_txt = null;
    target.success_point_txt = null;
    target.success_balance_txt = null;
    target.success_lin = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;
    target.page_nos_txt = null;
    target.total_page_nos_txt = null;
    target.user_points_txt = null;
    target.np_reward_list_table_lin = null;
    target.b_total_points_txt = null;
    target.b_order_points_txt = null;
    target.b_bones_points_txt = null;
    target.b_points_lin = null;
    target.arlCampaignLl = null;
    target.arlNoCampaignFoundTv = null;
    target.tvArlExpiryPoint = null;
    target.np_reward_list_category_name_tv = null;
    target.np_reward_list_category_rv = null;

    // Each kept view loses its listener and is then dropped from this binding, covering all seven
    // click sources wired in the constructor.
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f090418.setOnClickListener(null);
    view7f090418 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
  }
}
