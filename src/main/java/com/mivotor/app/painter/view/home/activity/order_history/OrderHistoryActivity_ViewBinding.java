/*
 * Connects an OrderHistoryActivity's view fields to views found under a root view, and sends
 * clicks from six of them to one handler, orderHistoryBtn. The constructor looks up each id,
 * checks and casts its type, and stores it on the activity. For each clickable view it also keeps
 * a private reference so that unbind can detach the listener later. unbind works once after
 * construction; it clears the activity's fields and all six listeners.
 */
package com.mivotor.app.painter.view.home.activity.order_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

/**
 * Holds the activity plus the six views that got click listeners; a null target marks the bindings
 * as already cleared.
 */
public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  /**
   * These six fields exist only so unbind can remove listeners; the activity's own fields are
   * nulled separately.
   */
  private View toolBackView;

  private View toolNotifyView;

  private View toolFilterView;

  private View toolSearchView;

  private View pagePreviewView;

  private View pageNextView;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description in its message, so a layout lacking any of these
    // views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'orderHistoryBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackView = view;
    // The debouncing listener drops further clicks until the pending one is handled, so a quick
    // double tap calls orderHistoryBtn once; the handler must tell buttons apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderHistoryBtn(p0);
      }
    });
    // Bound without a listener, so taps on this image never reach orderHistoryBtn.
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'orderHistoryBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderHistoryBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_app_tool_phone_img, "field 'tool_filter_img' and method 'orderHistoryBtn'");
    target.tool_filter_img = Utils.castView(view, R.id.np_app_tool_phone_img, "field 'tool_filter_img'", ImageView.class);
    toolFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderHistoryBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_app_tool_setting_img, "field 'tool_search_img' and method 'orderHistoryBtn'");
    target.tool_search_img = Utils.castView(view, R.id.np_app_tool_setting_img, "field 'tool_search_img'", ImageView.class);
    toolSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderHistoryBtn(p0);
      }
    });
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Kept as a plain View with no cast, so any widget type is accepted for this id.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.order_history_rv = Utils.findRequiredViewAsType(source, R.id.np_order_history_rv, "field 'order_history_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_order_no_data_txt, "field 'no_data_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_order_page_preview_img, "field 'page_preview_img' and method 'orderHistoryBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_order_page_preview_img, "field 'page_preview_img'", ImageView.class);
    pagePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderHistoryBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_order_page_next_img, "field 'page_next_img' and method 'orderHistoryBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_order_page_next_img, "field 'page_next_img'", ImageView.class);
    pageNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderHistoryBtn(p0);
      }
    });
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_order_page_lin, "field 'page_drop_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_filter_img = null;
    target.tool_search_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.order_history_rv = null;
    target.no_data_txt = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;

    // Clearing each listener drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    toolNotifyView.setOnClickListener(null);
    toolNotifyView = null;
    toolFilterView.setOnClickListener(null);
    toolFilterView = null;
    toolSearchView.setOnClickListener(null);
    toolSearchView = null;
    pagePreviewView.setOnClickListener(null);
    pagePreviewView = null;
    pageNextView.setOnClickListener(null);
    pageNextView = null;
  }
}
