/*
 * Connects the activity's view fields to layout views by id and sends clicks from five views to
 * listColourHistoryBtn, then releases them in unbind. The constructor looks up each required view,
 * casts it to the field's type and assigns it. For clickable views it keeps the view reference so
 * unbind can later remove the listener. unbind may run once; a second call throws.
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

public class ListOfColoursActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ListOfColoursActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View toolMenuImgView;

  private View toolNotifyImgView;

  private View pagePreviewImgView;

  private View pageNextImgView;

  private View pageDropDownLinView;

  public ListOfColoursActivity_ViewBinding(ListOfColoursActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ListOfColoursActivity_ViewBinding(final ListOfColoursActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'listColourHistoryBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolMenuImgView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listColourHistoryBtn(p0);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'listColourHistoryBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listColourHistoryBtn(p0);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound as a plain View with no cast because the activity only toggles its visibility.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.list_colour_history_rv = Utils.findRequiredViewAsType(source, R.id.np_list_colour_history_rv, "field 'list_colour_history_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_list_colour_no_data_txt, "field 'no_data_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_list_colour_page_preview_img, "field 'page_preview_img' and method 'listColourHistoryBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_list_colour_page_preview_img, "field 'page_preview_img'", ImageView.class);
    pagePreviewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listColourHistoryBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_list_colour_page_next_img, "field 'page_next_img' and method 'listColourHistoryBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_list_colour_page_next_img, "field 'page_next_img'", ImageView.class);
    pageNextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listColourHistoryBtn(p0);
      }
    });
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_list_colour_page_lin, "field 'page_drop_lin'", LinearLayout.class);
    target.page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_list_colour_page_txt, "field 'page_nos_txt'", TextView.class);
    target.total_page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_list_colour_total_page_txt, "field 'total_page_nos_txt'", TextView.class);
    // The drop-down container has no field, only a click binding; its id differs from the
    // page_drop_lin container bound above.
    view = Utils.findRequiredView(source, R.id.np_list_colour_page_drop_down_lin, "method 'listColourHistoryBtn'");
    pageDropDownLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listColourHistoryBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListOfColoursActivity target = this.target;
    // The target is cleared before the fields so a second unbind fails fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.list_colour_history_rv = null;
    target.no_data_txt = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;
    target.page_nos_txt = null;
    target.total_page_nos_txt = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view references are released.
    toolMenuImgView.setOnClickListener(null);
    toolMenuImgView = null;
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
