/*
 * Binds ProjectActivity's toolbar, project history list and paging controls to its layout and
 * routes eight clickable views to the activity's one projectHistoryBtn handler, following
 * ButterKnife's Unbinder contract. Each required view is found by resource id under the source
 * view, cast to its field type and assigned on the activity. Each clickable view is also
 * remembered here. A single unbind call later nulls those activity fields and removes the
 * listeners, and a second call throws.
 */
package com.mivotor.app.painter.view.home.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class ProjectActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind. A null value marks the bindings as already
   * cleared.
   */
  private ProjectActivity target;

  private View toolBackView;

  private View toolNewProjectView;

  private View toolNotifyView;

  private View toolSearchView;

  private View pagePreviewView;

  private View pageNextView;

  private View toolPhoneView;

  private View pageDropDownView;

  /**
   * Looks up views from the window's decor view, so it must run after the activity's content view
   * has been set.
   */
  public ProjectActivity_ViewBinding(ProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, raises an exception carrying this description. The
    // layout must therefore contain every id bound in this constructor.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'projectHistoryBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    // All eight click paths end in projectHistoryBtn. That method has to branch on the clicked
    // view to act differently for back, new project, notify, search, paging, phone and the
    // drop-down.
    view = Utils.findRequiredView(source, R.id.np_app_tool_add_new_img, "field 'tool_new_project_img' and method 'projectHistoryBtn'");
    target.tool_new_project_img = Utils.castView(view, R.id.np_app_tool_add_new_img, "field 'tool_new_project_img'", ImageView.class);
    toolNewProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'projectHistoryBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    // tool_filter_img receives the view with id np_app_tool_phone_img and gets no listener, so
    // clicks on it are not routed through this binding.
    target.tool_filter_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_filter_img'", ImageView.class);
    // tool_search_img takes the view with id np_app_tool_setting_img and, unlike tool_filter_img,
    // is made clickable.
    view = Utils.findRequiredView(source, R.id.np_app_tool_setting_img, "field 'tool_search_img' and method 'projectHistoryBtn'");
    target.tool_search_img = Utils.castView(view, R.id.np_app_tool_setting_img, "field 'tool_search_img'", ImageView.class);
    toolSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.project_history_rv = Utils.findRequiredViewAsType(source, R.id.np_project_history_rv, "field 'project_history_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_project_no_data_txt, "field 'no_data_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_project_page_preview_img, "field 'page_preview_img' and method 'projectHistoryBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_project_page_preview_img, "field 'page_preview_img'", ImageView.class);
    pagePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_project_page_next_img, "field 'page_next_img' and method 'projectHistoryBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_project_page_next_img, "field 'page_next_img'", ImageView.class);
    pageNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    // page_drop_lin, page_nos_txt and total_page_nos_txt are only bound, not made clickable.
    // Clicks on the drop-down are handled by the separate view bound further down.
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_project_page_lin, "field 'page_drop_lin'", LinearLayout.class);
    target.page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_project_page_txt, "field 'page_nos_txt'", TextView.class);
    target.total_page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_project_total_page_txt, "field 'total_page_nos_txt'", TextView.class);
    // The phone and page drop-down views have no activity field. toolPhoneView and
    // pageDropDownView are their only references, kept so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.np_project_tool_phone_img, "method 'projectHistoryBtn'");
    toolPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_project_page_drop_down_lin, "method 'projectHistoryBtn'");
    pageDropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read null, so code that runs after unbind must not
    // use them.
    target.tool_back_img = null;
    target.tool_new_project_img = null;
    target.tool_notify_img = null;
    target.tool_filter_img = null;
    target.tool_search_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.project_history_rv = null;
    target.no_data_txt = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;
    target.page_nos_txt = null;
    target.total_page_nos_txt = null;

    // Removing each listener drops the view's path to the captured activity. The binding's own
    // view reference is cleared after that.
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    toolNewProjectView.setOnClickListener(null);
    toolNewProjectView = null;
    toolNotifyView.setOnClickListener(null);
    toolNotifyView = null;
    toolSearchView.setOnClickListener(null);
    toolSearchView = null;
    pagePreviewView.setOnClickListener(null);
    pagePreviewView = null;
    pageNextView.setOnClickListener(null);
    pageNextView = null;
    toolPhoneView.setOnClickListener(null);
    toolPhoneView = null;
    pageDropDownView.setOnClickListener(null);
    pageDropDownView = null;
  }
}
