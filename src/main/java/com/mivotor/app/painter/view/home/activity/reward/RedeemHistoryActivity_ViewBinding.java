/*
 * Binds the redeem history screen's toolbar, paging controls and category selector to fields of
 * RedeemHistoryActivity and sends clicks from six views to its single redeemHistoryBtn handler.
 * The constructor resolves each id under the source view and fails with an exception on a missing
 * id or wrong class. It stores each clickable view in a private field. unbind, allowed once, nulls
 * the activity's fields and then clears those six listeners.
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

/**
 * target is non-null only from construction until unbind.
 */
public class RedeemHistoryActivity_ViewBinding implements Unbinder {
  private RedeemHistoryActivity target;

  private View toolBackImgView;

  private View toolNotifyImgView;

  private View pagePreviewImgView;

  private View pageNextImgView;

  private View categoryRvView;

  private View pageDropDownLinView;

  /**
   * Searches the whole window content, so this binder must be created after the activity's layout
   * is set.
   */
  public RedeemHistoryActivity_ViewBinding(RedeemHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedeemHistoryActivity_ViewBinding(final RedeemHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar ids here are the same ones the project details binding looks up, so both screens
    // bind toolbars carrying those ids.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'redeemHistoryBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // A debounced listener drops a click that arrives before the main thread re-enables clicks
    // after the previous debounced click. The guard is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redeemHistoryBtn(v);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'redeemHistoryBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redeemHistoryBtn(v);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.redeem_history_rv = Utils.findRequiredViewAsType(source, R.id.np_redeem_history_rv, "field 'redeem_history_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_redeem_no_data_txt, "field 'no_data_txt'", TextView.class);
    // The previous-page and next-page arrows both call redeemHistoryBtn, which can tell them apart
    // only by the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.np_redeem_page_preview_img, "field 'page_preview_img' and method 'redeemHistoryBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_redeem_page_preview_img, "field 'page_preview_img'", ImageView.class);
    pagePreviewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redeemHistoryBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_redeem_page_next_img, "field 'page_next_img' and method 'redeemHistoryBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_redeem_page_next_img, "field 'page_next_img'", ImageView.class);
    pageNextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redeemHistoryBtn(v);
      }
    });
    // page_drop_lin is bound to np_redeem_page_lin, a different id from
    // np_redeem_page_drop_down_lin, which is made clickable further down.
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_redeem_page_lin, "field 'page_drop_lin'", LinearLayout.class);
    target.page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_redeem_page_txt, "field 'page_nos_txt'", TextView.class);
    target.total_page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_redeem_total_page_txt, "field 'total_page_nos_txt'", TextView.class);
    target.np_reward_list_category_name_tv = Utils.findRequiredViewAsType(source, R.id.np_reward_list_category_name, "field 'np_reward_list_category_name_tv'", TextView.class);
    // Despite its rv suffix, this id is cast to RelativeLayout, so the layout must declare it as
    // one or castView throws.
    view = Utils.findRequiredView(source, R.id.np_reward_list_category_rv, "field 'np_reward_list_category_rv' and method 'redeemHistoryBtn'");
    target.np_reward_list_category_rv = Utils.castView(view, R.id.np_reward_list_category_rv, "field 'np_reward_list_category_rv'", RelativeLayout.class);
    categoryRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redeemHistoryBtn(v);
      }
    });
    // This view is bound only for its click and has no activity field, so pageDropDownLinView is
    // the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.np_redeem_page_drop_down_lin, "method 'redeemHistoryBtn'");
    pageDropDownLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redeemHistoryBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call sees the cleared target and throws.
    RedeemHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.redeem_history_rv = null;
    target.no_data_txt = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;
    target.page_nos_txt = null;
    target.total_page_nos_txt = null;
    target.np_reward_list_category_name_tv = null;
    target.np_reward_list_category_rv = null;

    // Clearing the listeners releases the anonymous handlers, each of which holds the activity.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    toolNotifyImgView.setOnClickListener(null);
    toolNotifyImgView = null;
    pagePreviewImgView.setOnClickListener(null);
    pagePreviewImgView = null;
    pageNextImgView.setOnClickListener(null);
    pageNextImgView = null;
    categoryRvView.setOnClickListener(null);
    categoryRvView = null;
    pageDropDownLinView.setOnClickListener(null);
    pageDropDownLinView = null;
  }
}
