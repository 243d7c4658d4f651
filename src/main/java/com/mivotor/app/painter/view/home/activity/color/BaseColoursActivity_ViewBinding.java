/*
 * Wires the views of BaseColoursActivity's layout into that activity's fields, and routes clicks
 * from five of them to its baseColourHistoryBtn method through ButterKnife's Unbinder contract.
 * The constructor finds each view by resource id under a root view and casts it to the field's
 * type. It also keeps each clickable view in a private field so its listener can be removed later.
 * unbind reverses all of this once: it nulls the activity's bound fields, detaches the listeners
 * and drops the activity reference, so it can only follow construction and can run only once.
 */
package com.mivotor.app.painter.view.home.activity.color;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class BaseColoursActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private BaseColoursActivity target;

  /**
   * These five fields keep the views that received click listeners, so unbind can detach them
   * without looking them up again.
   */
  private View toolBackImgView;
  private View toolNotifyImgView;
  private View pagePreviewImgView;
  private View pageNextImgView;
  private View pageDropDownLinView;

  public BaseColoursActivity_ViewBinding(BaseColoursActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BaseColoursActivity_ViewBinding(final BaseColoursActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source,
    // with the quoted text in the message. Fields assigned before a failing lookup keep their
    // values and their listeners.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'baseColourHistoryBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // DebouncingOnClickListener drops any further debounced click that arrives before its posted
    // re-enable runs on the main thread. The handler only receives the clicked view, so that
    // argument is all that tells the five controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseColourHistoryBtn(p0);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'baseColourHistoryBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseColourHistoryBtn(p0);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.base_colour_rv = Utils.findRequiredViewAsType(source, R.id.np_base_colour_history_rv, "field 'base_colour_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_base_colour_no_data_txt, "field 'no_data_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_base_colour_page_preview_img, "field 'page_preview_img' and method 'baseColourHistoryBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_base_colour_page_preview_img, "field 'page_preview_img'", ImageView.class);
    pagePreviewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseColourHistoryBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_base_colour_page_next_img, "field 'page_next_img' and method 'baseColourHistoryBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_base_colour_page_next_img, "field 'page_next_img'", ImageView.class);
    pageNextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseColourHistoryBtn(p0);
      }
    });
    // page_drop_lin comes from a different id than the clickable page_drop_down_lin below, which
    // gets a listener but no activity field.
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_base_colour_page_lin, "field 'page_drop_lin'", LinearLayout.class);
    target.page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_base_colour_page_txt, "field 'page_nos_txt'", TextView.class);
    target.total_page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_base_colour_total_page_txt, "field 'total_page_nos_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_base_colour_page_drop_down_lin, "method 'baseColourHistoryBtn'");
    pageDropDownLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseColourHistoryBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseColoursActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.base_colour_rv = null;
    target.no_data_txt = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;
    target.page_nos_txt = null;
    target.total_page_nos_txt = null;

    // Removing each listener releases the anonymous listener objects, which hold the activity
    // captured in the constructor.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    toolNotifyImgView.setOnClickListener(null);
    toolNotifyImgView = null;
    pagePreviewImgView.setOnClickListener(null);
    pagePreviewImgView = null;
    pageNextImgView.setOnClickListener(null);
    pageNextImgView = null;
    pageDropDownLinView.setOnClickListener(null);
    pageDropDownLinView = null;
  }
}
