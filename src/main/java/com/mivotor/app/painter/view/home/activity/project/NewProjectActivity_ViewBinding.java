/*
 * Connects NewProjectActivity's view fields to the views in its layout and sends five clickable
 * views to the activity's single projectHistoryBtn handler, following ButterKnife's Unbinder
 * contract. The constructor finds each view by resource id under the source view, casts it to the
 * field's declared type and stores it on the activity. Each view that gets a click listener is
 * also kept in one of this object's own fields. A single unbind call later clears the activity's
 * fields and those listeners.
 */
package com.mivotor.app.painter.view.home.activity.project;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class NewProjectActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null value is how a
   * second unbind call is detected.
   */
  private NewProjectActivity target;

  /**
   * Views are kept here only so unbind can detach the listeners it attached. usedProductView has
   * no matching field on the activity, so this object holds its only reference.
   */
  private View toolBackView;

  private View toolNotifyView;

  private View submitView;

  private View categoryView;

  private View usedProductView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this runs. Otherwise the first required lookup throws.
   */
  public NewProjectActivity_ViewBinding(NewProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewProjectActivity_ViewBinding(final NewProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent, and
    // castView throws if the view is not an ImageView. A layout missing any of these ids therefore
    // breaks binding instead of leaving a field null.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'projectHistoryBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackView = view;
    // Every listener in this constructor calls the same projectHistoryBtn, so that method has to
    // tell the clicked views apart through v. The debouncing listener drops repeat clicks that
    // arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'projectHistoryBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // tool_notification_ic is kept as a plain View, so no cast is done and any view type under
    // this id is accepted.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_name_edt, "field 'name_edt'", EditText.class);
    target.location_edt = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_location_edt, "field 'location_edt'", EditText.class);
    target.area_edt = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_area_edt, "field 'area_edt'", EditText.class);
    target.customer_name_edt = Utils.findRequiredViewAsType(source, R.id.np_new_project_customer_name_edt, "field 'customer_name_edt'", EditText.class);
    target.mobile_edt = Utils.findRequiredViewAsType(source, R.id.np_new_project_mobile_edt, "field 'mobile_edt'", EditText.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.np_new_project_email_edt, "field 'email_edt'", EditText.class);
    target.commands_edt = Utils.findRequiredViewAsType(source, R.id.np_new_project_commands_edt, "field 'commands_edt'", EditText.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.np_new_project_rating_bar, "field 'rating_bar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.np_new_project_sub_btn, "field 'submit_btn' and method 'projectHistoryBtn'");
    target.submit_btn = Utils.castView(view, R.id.np_new_project_sub_btn, "field 'submit_btn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    target.product_name_txt = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_used_product_txt, "field 'product_name_txt'", TextView.class);
    target.project_edit_lin = Utils.findRequiredViewAsType(source, R.id.np_new_project_edit_lin, "field 'project_edit_lin'", LinearLayout.class);
    target.site_images_rv = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_images_rv, "field 'site_images_rv'", RecyclerView.class);
    target.site_videos_rv = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_videos_rv, "field 'site_videos_rv'", RecyclerView.class);
    target.commands_til = Utils.findRequiredViewAsType(source, R.id.comment_lower, "field 'commands_til'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_new_project_site_used_product_category_rel, "field 'category_rel' and method 'projectHistoryBtn'");
    target.category_rel = Utils.castView(view, R.id.np_new_project_site_used_product_category_rel, "field 'category_rel'", RelativeLayout.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
    target.category_txt = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_used_product_category_txt, "field 'category_txt'", TextView.class);
    // The view under this id must be an AutoCompleteTextView. A plain EditText here would fail the
    // cast and stop binding.
    target.product_name_edt = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_used_product_edt, "field 'product_name_edt'", AutoCompleteTextView.class);
    target.scroll_sv = Utils.findRequiredViewAsType(source, R.id.np_new_project_edit_sv, "field 'scroll_sv'", ScrollView.class);
    target.new_project_root_rel = Utils.findRequiredViewAsType(source, R.id.activity_new_project_root, "field 'new_project_root_rel'", RelativeLayout.class);
    target.product_hs = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_used_product_hs, "field 'product_hs'", HorizontalScrollView.class);
    target.chip_lin = Utils.findRequiredViewAsType(source, R.id.np_new_project_site_used_chip_lin, "field 'chip_lin'", LinearLayout.class);
    // This view gets only a click listener and no activity field, so usedProductView is the
    // binding's only handle for detaching it later.
    view = Utils.findRequiredView(source, R.id.np_new_project_site_used_product_rel, "method 'projectHistoryBtn'");
    usedProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.projectHistoryBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before anything else. This makes a
    // second unbind throw instead of clearing the activity twice.
    NewProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the activity no longer refers to its layout views, and any
    // code that reads them after unbind gets null.
    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.name_edt = null;
    target.location_edt = null;
    target.area_edt = null;
    target.customer_name_edt = null;
    target.mobile_edt = null;
    target.email_edt = null;
    target.commands_edt = null;
    target.rating_bar = null;
    target.submit_btn = null;
    target.product_name_txt = null;
    target.project_edit_lin = null;
    target.site_images_rv = null;
    target.site_videos_rv = null;
    target.commands_til = null;
    target.category_rel = null;
    target.category_txt = null;
    target.product_name_edt = null;
    target.scroll_sv = null;
    target.new_project_root_rel = null;
    target.product_hs = null;
    target.chip_lin = null;

    // Each listener reaches the activity through its captured target, so removing it from the view
    // breaks that link. Nulling the field afterwards leaves this object holding no views.
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    toolNotifyView.setOnClickListener(null);
    toolNotifyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    usedProductView.setOnClickListener(null);
    usedProductView = null;
  }
}
