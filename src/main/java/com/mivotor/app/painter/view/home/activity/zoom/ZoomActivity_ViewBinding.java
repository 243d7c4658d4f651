/*
 * Fills ZoomActivity's ten view fields from its layout and sends clicks on the back and notify
 * toolbar icons to zoomUIBtn. unbind clears the fields and both listeners, and works only once per
 * binding.
 */
package com.mivotor.app.painter.view.home.activity.zoom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

import pl.droidsonroids.gif.GifImageView;

public class ZoomActivity_ViewBinding implements Unbinder {
  private ZoomActivity target;

  /**
   * This field and the next are held so unbind can detach the two click listeners.
   */
  private View viewToolBackImg;

  private View viewToolNotifyImg;

  public ZoomActivity_ViewBinding(ZoomActivity target) {
    // Searches the window's decor view, so setContentView must run first or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public ZoomActivity_ViewBinding(final ZoomActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing. The quoted text names the field and method only for that
    // error message.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'zoomUIBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    viewToolBackImg = view;
    // Both listeners call zoomUIBtn, which tells the icons apart by view id; the debouncing base
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoomUIBtn(v);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'zoomUIBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    viewToolNotifyImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoomUIBtn(v);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.zoom_img = Utils.findRequiredViewAsType(source, R.id.np_zoom_original_img, "field 'zoom_img'", ImageView.class);
    // Type-checked as GifImageView; a different view type under this id fails the binding.
    target.pBar = Utils.findRequiredViewAsType(source, R.id.np_zoom_pb_img, "field 'pBar'", GifImageView.class);
    target.zoom_profile_img = Utils.findRequiredViewAsType(source, R.id.np_zoom_profile_original_img, "field 'zoom_profile_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZoomActivity target = this.target;
    // Nulling target first makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.zoom_img = null;
    target.pBar = null;
    target.zoom_profile_img = null;

    // Listeners are removed after the fields are cleared, using the references kept by the
    // constructor.
    viewToolBackImg.setOnClickListener(null);
    viewToolBackImg = null;
    viewToolNotifyImg.setOnClickListener(null);
    viewToolNotifyImg = null;
  }
}
