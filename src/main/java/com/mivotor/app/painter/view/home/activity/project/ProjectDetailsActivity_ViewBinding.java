/*
 * Binds the views of the project details screen to fields of ProjectDetailsActivity and sends
 * clicks from five of them to its one projectHistoryBtn handler. The constructor looks up each id
 * under a source view, checks its class, and assigns the activity's field. For each clickable view
 * it also stores the view in a private field of this binder. unbind may run once after binding: it
 * nulls every activity field, then detaches the five listeners through the stored views, so
 * neither the binder nor the activity keeps holding the view tree.
 */
package com.mivotor.app.painter.view.home.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

/**
 * The binder holds the activity only between construction and unbind; a null target means the
 * binder has already been unbound.
 */
public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  private ProjectDetailsActivity target;

  /**
   * These five View fields exist only so unbind can still reach the clickable views to remove
   * their listeners after the activity's own fields are nulled.
   */
  private View toolBackImgView;

  private View toolNotifyImgView;

  private View zoomCloseImgView;

  private View videoCloseImgView;

  private View othersLinView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout. That
   * layout must already be set, or the first required lookup throws.
   */
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if the id is missing under source and puts the quoted description in
   * the message. castView and findRequiredViewAsType also throw if the view is not the declared
   * class. So a layout without, say, np_project_details_zoom_img stops the constructor partway,
   * with only the earlier fields set.
   */
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then both cast and kept, because the same instance serves as
    // the typed activity field and as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'projectHistoryBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // A DebouncingOnClickListener passes a click on only if no debounced click has fired since its
    // posted re-enable last ran on the main thread. A quick double tap on any of these views
    // therefore reaches projectHistoryBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call this same method, so the clicked view v is the only thing
        // that tells the handler which one was tapped.
        target.projectHistoryBtn(v);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'projectHistoryBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound with no type check, so this field is a plain View.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_name_txt, "field 'name_txt'", TextView.class);
    target.location_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_location_txt, "field 'location_txt'", TextView.class);
    target.total_area_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_area_txt, "field 'total_area_txt'", TextView.class);
    target.used_paint_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_used_paint_txt, "field 'used_paint_txt'", TextView.class);
    target.customer_name_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_customer_name_txt, "field 'customer_name_txt'", TextView.class);
    target.mobile_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_mobile_txt, "field 'mobile_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_email_txt, "field 'email_txt'", TextView.class);
    target.commands_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_commands_txt, "field 'commands_txt'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.np_project_details_rating_bar, "field 'rating_bar'", RatingBar.class);
    target.images_rv = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_images_rv, "field 'images_rv'", RecyclerView.class);
    target.images_no_data = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_images_no_data_txt, "field 'images_no_data'", TextView.class);
    target.videos_rv = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_videos_rv, "field 'videos_rv'", RecyclerView.class);
    target.videos_no_data = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_videos_no_data_txt, "field 'videos_no_data'", TextView.class);
    target.videos_rel = Utils.findRequiredViewAsType(source, R.id.np_project_details_player_rel, "field 'videos_rel'", RelativeLayout.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.np_project_details_playerss_vid, "field 'video_view'", VideoView.class);
    target.zoom_img = Utils.findRequiredViewAsType(source, R.id.np_project_details_zoom_img, "field 'zoom_img'", ImageView.class);
    // The close buttons of the zoomed-image and video overlays also go to projectHistoryBtn, like
    // the toolbar icons.
    view = Utils.findRequiredView(source, R.id.np_project_details_zoom_close_img, "field 'zoom_close_img' and method 'projectHistoryBtn'");
    target.zoom_close_img = Utils.castView(view, R.id.np_project_details_zoom_close_img, "field 'zoom_close_img'", ImageView.class);
    zoomCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_project_details_video_close_img, "field 'video_close_img' and method 'projectHistoryBtn'");
    target.video_close_img = Utils.castView(view, R.id.np_project_details_video_close_img, "field 'video_close_img'", ImageView.class);
    videoCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    target.zoom_rel = Utils.findRequiredViewAsType(source, R.id.np_project_details_zoom_rel, "field 'zoom_rel'", RelativeLayout.class);
    target.zoom_img_pg = Utils.findRequiredViewAsType(source, R.id.np_project_details_zoom_img_pb, "field 'zoom_img_pg'", ProgressBar.class);
    target.zoom_vid_pg = Utils.findRequiredViewAsType(source, R.id.np_project_details_zoom_vid_pb, "field 'zoom_vid_pg'", ProgressBar.class);
    target.image_lin = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_images_lin, "field 'image_lin'", LinearLayout.class);
    target.video_lin = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_videos_lin, "field 'video_lin'", LinearLayout.class);
    // The whole others_lin row takes the click; the arrow image bound just below gets no listener
    // of its own.
    view = Utils.findRequiredView(source, R.id.np_project_details_others_lin, "field 'others_lin' and method 'projectHistoryBtn'");
    target.others_lin = Utils.castView(view, R.id.np_project_details_others_lin, "field 'others_lin'", LinearLayout.class);
    othersLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    target.others_arrow_img = Utils.findRequiredViewAsType(source, R.id.np_project_details_others_arrow_img, "field 'others_arrow_img'", ImageView.class);
    target.others_container_lin = Utils.findRequiredViewAsType(source, R.id.np_project_details_others_container_lin, "field 'others_container_lin'", LinearLayout.class);
    target.category_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_category_txt, "field 'category_txt'", TextView.class);
    target.category_line = Utils.findRequiredView(source, R.id.np_project_details_site_category_line, "field 'category_line'");
    target.category_hint_txt = Utils.findRequiredViewAsType(source, R.id.np_project_details_site_category_hint_txt, "field 'category_hint_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared so the lines below can still null
    // its views. A second call finds the field null and throws IllegalStateException.
    ProjectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer references views after
    // unbinding.
    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.name_txt = null;
    target.location_txt = null;
    target.total_area_txt = null;
    target.used_paint_txt = null;
    target.customer_name_txt = null;
    target.mobile_txt = null;
    target.email_txt = null;
    target.commands_txt = null;
    target.rating_bar = null;
    target.images_rv = null;
    target.images_no_data = null;
    target.videos_rv = null;
    target.videos_no_data = null;
    target.videos_rel = null;
    target.video_view = null;
    target.zoom_img = null;
    target.zoom_close_img = null;
    target.video_close_img = null;
    target.zoom_rel = null;
    target.zoom_img_pg = null;
    target.zoom_vid_pg = null;
    target.image_lin = null;
    target.video_lin = null;
    target.others_lin = null;
    target.others_arrow_img = null;
    target.others_container_lin = null;
    target.category_txt = null;
    target.category_line = null;
    target.category_hint_txt = null;

    // Listeners are removed through the stored views because each anonymous listener captures
    // target. Left in place, they would keep the activity reachable from the views.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    toolNotifyImgView.setOnClickListener(null);
    toolNotifyImgView = null;
    zoomCloseImgView.setOnClickListener(null);
    zoomCloseImgView = null;
    videoCloseImgView.setOnClickListener(null);
    videoCloseImgView = null;
    othersLinView.setOnClickListener(null);
    othersLinView = null;
  }
}
