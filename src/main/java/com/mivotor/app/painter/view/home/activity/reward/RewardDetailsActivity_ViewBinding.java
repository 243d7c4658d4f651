/*
 * Connects RewardDetailsActivity's annotated view fields to views found under a root view and
 * routes clicks on the toolbar's back and notify icons to rewardDetailsUIBtn. Every lookup is a
 * required one, so a layout missing any of these ids fails binding with an exception. unbind
 * reverses the work: it nulls each field and detaches both listeners, and it may be called only
 * once.
 */
package com.mivotor.app.painter.view.home.activity.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

import pl.droidsonroids.gif.GifImageView;

public class RewardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RewardDetailsActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach them.
   */
  private View view7f090227;

  private View view7f090229;

  public RewardDetailsActivity_ViewBinding(RewardDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RewardDetailsActivity_ViewBinding(final RewardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is not found.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'rewardDetailsUIBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    view7f090227 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another click, which
    // stops double taps from running rewardDetailsUIBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardDetailsUIBtn(p0);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'rewardDetailsUIBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardDetailsUIBtn(p0);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound as a plain View with no cast, since the activity only toggles its visibility.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.item_img = Utils.findRequiredViewAsType(source, R.id.np_reward_details_item_img, "field 'item_img'", ImageView.class);
    target.description_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_details_description_txt, "field 'description_txt'", TextView.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_details_title_txt, "field 'title_txt'", TextView.class);
    target.gift_Points_txt = Utils.findRequiredViewAsType(source, R.id.np_reward_details_gift_points_txt, "field 'gift_Points_txt'", TextView.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.np_reward_details_pb_img, "field 'pBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    RewardDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.item_img = null;
    target.description_txt = null;
    target.title_txt = null;
    target.gift_Points_txt = null;
    target.pBar = null;

    // Listeners are removed only after the fields are cleared, using the views kept in the two
    // fields.
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
  }
}
