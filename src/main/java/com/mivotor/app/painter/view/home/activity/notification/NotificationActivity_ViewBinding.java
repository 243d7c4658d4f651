/*
 * Wires NotificationActivity's eleven annotated fields to views under a root through Butter Knife
 * and sends clicks on the toolbar arrow and the two page arrows to notifyUIBtn, which tells them
 * apart by view ID. Those three views are also kept here so unbind can take their listeners off,
 * and unbind works only once.
 */
package com.mivotor.app.painter.view.home.activity.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private NotificationActivity target;

  private View toolBackImgView;

  private View pagePreviousImgView;

  private View pageNextImgView;

  /**
   * Searches the window's decor view, so the content view must be set before this runs, as
   * onCreate does before ButterKnife.bind.
   */
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // A required ID missing from the layout throws IllegalStateException with this description,
    // and a view of another type fails the cast, so a broken layout stops binding here.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'notifyUIBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // The debouncing listener drops rapid repeats and passes the clicked view on, so notifyUIBtn's
    // switch on its ID picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifyUIBtn(p0);
      }
    });
    // These seven views, like page_drop_lin below, are only found and typed; they get no listener,
    // so no View is kept for unbind.
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    target.tool_notify_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    target.notify_rv = Utils.findRequiredViewAsType(source, R.id.np_notify_rv, "field 'notify_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_notify_no_data_txt, "field 'no_data_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_notification_page_previous_img, "field 'page_preview_img' and method 'notifyUIBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_notification_page_previous_img, "field 'page_preview_img'", ImageView.class);
    pagePreviousImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifyUIBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_notification_page_next_img, "field 'page_next_img' and method 'notifyUIBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_notification_page_next_img, "field 'page_next_img'", ImageView.class);
    pageNextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifyUIBtn(p0);
      }
    });
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_notification_page_lin, "field 'page_drop_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the rest makes any second call throw instead of acting on nulled
    // fields.
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.notify_rv = null;
    target.no_data_txt = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;

    // Listeners are removed because each anonymous listener holds the activity.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    pagePreviousImgView.setOnClickListener(null);
    pagePreviousImgView = null;
    pageNextImgView.setOnClickListener(null);
    pageNextImgView = null;
  }
}
