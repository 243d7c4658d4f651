/*
 * Wires a HomeActivity to the views of its window. The constructor finds each required view by
 * resource id and stores it in the activity's fields. It also attaches click listeners that all
 * forward to homeBtn, and keeps a private reference to each clicked view. unbind undoes this once:
 * it nulls the activity's fields and detaches each listener, reaching the clicked views through
 * those private references. Every lookup is required, so the layout must already be in place when
 * binding runs.
 */
package com.mivotor.app.painter.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which also makes it the flag that rejects a second unbind call.
   */
  private HomeActivity target;

  /**
   * The views with click handlers, held only so unbind can detach their listeners. Two of them
   * (newOrderLinView and manualOrderView) back no activity field.
   */
  private View tableLinView;

  private View toolMenuImgView;

  private View toolNotifyImgView;

  private View toolPhoneImgView;

  private View toolSettingImgView;

  private View newOrderLinView;

  private View manualOrderView;

  /**
   * Searches from the window's decor view, so any id in the activity's content can be found. The
   * window must already hold the layout.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is absent or the
    // view has the wrong type, which names the binding that failed.
    target.order_history_rv = Utils.findRequiredViewAsType(source, R.id.np_home_order_history_rv, "field 'order_history_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_home_no_data_txt, "field 'no_data_txt'", TextView.class);
    // Looked up as a plain View first, so the same view can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.np_home_history_table_lin, "field 'table_lin' and method 'homeBtn'");
    target.table_lin = Utils.castView(view, R.id.np_home_history_table_lin, "field 'table_lin'", LinearLayout.class);
    tableLinView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled on
    // the main thread, so a quick double tap calls homeBtn once. homeBtn gets the tapped view and
    // must tell the seven sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_menu_img' and method 'homeBtn'");
    target.tool_menu_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_menu_img'", ImageView.class);
    toolMenuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    // Bound as a field only, with no click handler.
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'homeBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img' and method 'homeBtn'");
    target.tool_phone_img = Utils.castView(view, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    toolPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img' and method 'homeBtn'");
    target.tool_setting_img = Utils.castView(view, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    toolSettingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.welcome_name_txt = Utils.findRequiredViewAsType(source, R.id.np_welcome_name_txt, "field 'welcome_name_txt'", TextView.class);
    target.rewards_points_txt = Utils.findRequiredViewAsType(source, R.id.np_home_rewards_points_txt, "field 'rewards_points_txt'", TextView.class);
    target.lan_total_txt = Utils.findRequiredViewAsType(source, R.id.np_welcome_total_txt, "field 'lan_total_txt'", TextView.class);
    target.lan_new_order_txt = Utils.findRequiredViewAsType(source, R.id.np_home_new_order_txt, "field 'lan_new_order_txt'", TextView.class);
    target.lan_order_history_txt = Utils.findRequiredViewAsType(source, R.id.np_home_order_history_txt, "field 'lan_order_history_txt'", TextView.class);
    target.lan_date_txt = Utils.findRequiredViewAsType(source, R.id.np_home_date_txt, "field 'lan_date_txt'", TextView.class);
    target.lan_scheme_txt = Utils.findRequiredViewAsType(source, R.id.np_home_scheme_txt, "field 'lan_scheme_txt'", TextView.class);
    target.lan_product_pack_txt = Utils.findRequiredViewAsType(source, R.id.np_home_product_pack_txt, "field 'lan_product_pack_txt'", TextView.class);
    target.lan_points_txt = Utils.findRequiredViewAsType(source, R.id.np_home_points_txt, "field 'lan_points_txt'", TextView.class);
    // Click-only binding: the view is required and listened to but never stored in the activity.
    view = Utils.findRequiredView(source, R.id.np_home_new_order_lin, "method 'homeBtn'");
    newOrderLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lLahManualOrder, "method 'homeBtn'");
    manualOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still works while a
    // repeat call sees null and throws.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_history_rv = null;
    target.no_data_txt = null;
    target.table_lin = null;
    target.tool_menu_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.welcome_name_txt = null;
    target.rewards_points_txt = null;
    target.lan_total_txt = null;
    target.lan_new_order_txt = null;
    target.lan_order_history_txt = null;
    target.lan_date_txt = null;
    target.lan_scheme_txt = null;
    target.lan_product_pack_txt = null;
    target.lan_points_txt = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures through target.
    tableLinView.setOnClickListener(null);
    tableLinView = null;
    toolMenuImgView.setOnClickListener(null);
    toolMenuImgView = null;
    toolNotifyImgView.setOnClickListener(null);
    toolNotifyImgView = null;
    toolPhoneImgView.setOnClickListener(null);
    toolPhoneImgView = null;
    toolSettingImgView.setOnClickListener(null);
    toolSettingImgView = null;
    newOrderLinView.setOnClickListener(null);
    newOrderLinView = null;
    manualOrderView.setOnClickListener(null);
    manualOrderView = null;
  }
}
