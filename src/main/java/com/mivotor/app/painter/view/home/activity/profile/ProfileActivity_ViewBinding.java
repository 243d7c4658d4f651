/*
 * Binds ProfileActivity's view fields to views in its layout and sends clicks on nine of those
 * views to profileBtn, following ButterKnife's Unbinder contract. The constructor looks up each id
 * under one root view. If a view is missing or has the wrong class, it throws an exception that
 * names the field. It also keeps a private reference to every view it makes clickable. unbind
 * reverses this: it clears the activity's fields, then removes the listeners through those private
 * references, and it can run only once per binding.
 */
package com.mivotor.app.painter.view.home.activity.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here marks the binding as cleared, and that is
   * how unbind detects a second call.
   */
  private ProfileActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind nulls the
   * activity's fields before it removes the listeners and so cannot reach the views through the
   * activity.
   */
  private View viewToolBackImg;

  private View viewToolNotifyImg;

  private View viewToolEyeImg;

  private View viewToolEditImg;

  private View viewPreviewArrowImg;

  private View viewNextArrowImg;

  private View viewPreviewArrowNameTxt;

  private View viewMoreAddressTxt;

  private View viewCertificateImgArrowLin;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The lookup root is the window's decor view, so the activity's content view must already be
    // set. If it is not, the first required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent, and castView then checks the class. A layout mismatch therefore fails here, at
    // construction, not at first use of the field.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'profileBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    viewToolBackImg = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread. That guard is shared by every such listener, so a fast tap
    // on a second bound view can also be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so one profileBtn method serves all nine
        // clickable views and has to tell them apart by the view it receives.
        target.profileBtn(v);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'profileBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    viewToolNotifyImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileBtn(v);
      }
    });
    // The field tool_eye_img receives the view with id np_app_tool_phone_img, and tool_edit_img
    // below receives np_app_tool_setting_img. Any id check inside profileBtn has to use these ids,
    // not the field names.
    view = Utils.findRequiredView(source, R.id.np_app_tool_phone_img, "field 'tool_eye_img' and method 'profileBtn'");
    target.tool_eye_img = Utils.castView(view, R.id.np_app_tool_phone_img, "field 'tool_eye_img'", ImageView.class);
    viewToolEyeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_app_tool_setting_img, "field 'tool_edit_img' and method 'profileBtn'");
    target.tool_edit_img = Utils.castView(view, R.id.np_app_tool_setting_img, "field 'tool_edit_img'", ImageView.class);
    viewToolEditImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileBtn(v);
      }
    });
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // This one is stored as a plain View with no class check, so any view type carrying this id is
    // accepted.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.profile_rating_bar = Utils.findRequiredViewAsType(source, R.id.np_profile_rating_bar, "field 'profile_rating_bar'", RatingBar.class);
    target.painter_code_txt = Utils.findRequiredViewAsType(source, R.id.np_profile_painter_code_txt, "field 'painter_code_txt'", TextView.class);
    target.painter_address_txt = Utils.findRequiredViewAsType(source, R.id.np_profile_painter_address_txt, "field 'painter_address_txt'", TextView.class);
    target.profile_image_vp = Utils.findRequiredViewAsType(source, R.id.np_profile_images_vp, "field 'profile_image_vp'", ViewPager.class);
    target.rating_txt = Utils.findRequiredViewAsType(source, R.id.np_profile_rating_txt, "field 'rating_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_profile_view_pager_dots_preview_img, "field 'preview_arrow_img' and method 'profileBtn'");
    target.preview_arrow_img = Utils.castView(view, R.id.np_profile_view_pager_dots_preview_img, "field 'preview_arrow_img'", ImageView.class);
    viewPreviewArrowImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_profile_view_pager_dots_next_img, "field 'next_arrow_img' and method 'profileBtn'");
    target.next_arrow_img = Utils.castView(view, R.id.np_profile_view_pager_dots_next_img, "field 'next_arrow_img'", ImageView.class);
    viewNextArrowImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_profile_view_pager_preview_name_txt, "field 'preview_arrow_name_txt' and method 'profileBtn'");
    target.preview_arrow_name_txt = Utils.castView(view, R.id.np_profile_view_pager_preview_name_txt, "field 'preview_arrow_name_txt'", TextView.class);
    viewPreviewArrowNameTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_profile_painter_more_txt, "field 'more_address_txt' and method 'profileBtn'");
    target.more_address_txt = Utils.castView(view, R.id.np_profile_painter_more_txt, "field 'more_address_txt'", TextView.class);
    viewMoreAddressTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_profile_view_pager_dots_next_certificate_img_lin, "field 'certificate_img_arrow_lin' and method 'profileBtn'");
    // Cast to LinearLayout: the whole row container is the click target, so taps anywhere in it
    // reach profileBtn.
    target.certificate_img_arrow_lin = Utils.castView(view, R.id.np_profile_view_pager_dots_next_certificate_img_lin, "field 'certificate_img_arrow_lin'", LinearLayout.class);
    viewCertificateImgArrowLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a repeated unbind finds
    // null and throws instead of clearing twice.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every one of these activity fields reads null, so activity code that runs
    // after unbind must not dereference them.
    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_eye_img = null;
    target.tool_edit_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.profile_rating_bar = null;
    target.painter_code_txt = null;
    target.painter_address_txt = null;
    target.profile_image_vp = null;
    target.rating_txt = null;
    target.preview_arrow_img = null;
    target.next_arrow_img = null;
    target.preview_arrow_name_txt = null;
    target.more_address_txt = null;
    target.certificate_img_arrow_lin = null;

    // Setting each listener to null releases the anonymous listener, which captures target, so the
    // views no longer reference the activity through it.
    viewToolBackImg.setOnClickListener(null);
    viewToolBackImg = null;
    viewToolNotifyImg.setOnClickListener(null);
    viewToolNotifyImg = null;
    viewToolEyeImg.setOnClickListener(null);
    viewToolEyeImg = null;
    viewToolEditImg.setOnClickListener(null);
    viewToolEditImg = null;
    viewPreviewArrowImg.setOnClickListener(null);
    viewPreviewArrowImg = null;
    viewNextArrowImg.setOnClickListener(null);
    viewNextArrowImg = null;
    viewPreviewArrowNameTxt.setOnClickListener(null);
    viewPreviewArrowNameTxt = null;
    viewMoreAddressTxt.setOnClickListener(null);
    viewMoreAddressTxt = null;
    viewCertificateImgArrowLin.setOnClickListener(null);
    viewCertificateImgArrowLin = null;
  }
}
