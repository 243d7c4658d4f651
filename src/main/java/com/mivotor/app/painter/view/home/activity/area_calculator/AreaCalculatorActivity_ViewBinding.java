/*
 * Binds AreaCalculatorActivity's view fields to views found under a root view, and sends clicks on
 * five of those views to the activity's profileBtn through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as that root. The five clickable views are
 * kept in fields so that unbind can detach their listeners. unbind then nulls every bound field
 * and clears target, so a second unbind call throws instead of running twice.
 */
package com.mivotor.app.painter.view.home.activity.area_calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class AreaCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to refuse being called a
   * second time.
   */
  private AreaCalculatorActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the four view fields below serve
   * the same purpose.
   */
  private View toolBackImgView;

  private View toolNotifyImgView;

  private View coverageRelView;

  private View calculateBtnView;

  private View resultBackBtnView;

  public AreaCalculatorActivity_ViewBinding(AreaCalculatorActivity target) {
    // The whole decor view is searched, so the activity's content view must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AreaCalculatorActivity_ViewBinding(final AreaCalculatorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'profileBtn'");
    // castView checks that the found view is an ImageView before it is stored in the activity
    // field.
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks and then calls
    // doClick, which here always forwards to profileBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileBtn(p0);
      }
    });
    // Only a field is bound here and no click handler, so no view reference is kept for unbind.
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'profileBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileBtn(p0);
      }
    });
    // The field names and the ids differ here (eye and phone, edit and setting); the binding
    // follows the ids.
    target.tool_eye_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_eye_img'", ImageView.class);
    target.tool_edit_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_edit_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound as a plain View, with no cast to a narrower type.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    view = Utils.findRequiredView(source, R.id.np_area_calculator_coverage_rel, "field 'coverage_rel' and method 'profileBtn'");
    target.coverage_rel = Utils.castView(view, R.id.np_area_calculator_coverage_rel, "field 'coverage_rel'", RelativeLayout.class);
    coverageRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileBtn(p0);
      }
    });
    target.coverage_txt = Utils.findRequiredViewAsType(source, R.id.np_area_calculator_coverage_txt, "field 'coverage_txt'", TextView.class);
    target.height_edt = Utils.findRequiredViewAsType(source, R.id.np_area_calculator_height_edt, "field 'height_edt'", EditText.class);
    target.width_edt = Utils.findRequiredViewAsType(source, R.id.np_area_calculator_width_edt, "field 'width_edt'", EditText.class);
    target.carpet_area_edt = Utils.findRequiredViewAsType(source, R.id.np_area_calculator_carpet_area_edt, "field 'carpet_area_edt'", EditText.class);
    target.price_result_lin = Utils.findRequiredViewAsType(source, R.id.np_area_calculator_price_result_lin, "field 'price_result_lin'", LinearLayout.class);
    target.liters_result_txt = Utils.findRequiredViewAsType(source, R.id.np_your_result_litres_txt, "field 'liters_result_txt'", TextView.class);
    target.price_result_txt = Utils.findRequiredViewAsType(source, R.id.np_your_result_total_cost_txt, "field 'price_result_txt'", TextView.class);
    target.result_product_name_txt = Utils.findRequiredViewAsType(source, R.id.np_your_result_product_name_txt, "field 'result_product_name_txt'", TextView.class);
    target.result_area_hw_txt = Utils.findRequiredViewAsType(source, R.id.np_your_result_product_details_txt, "field 'result_area_hw_txt'", TextView.class);
    // The calculate button has no field on the activity; only its click is bound, so the view is
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.np_area_calculator_calculate_btn, "method 'profileBtn'");
    calculateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_your_result_back_btn, "method 'profileBtn'");
    resultBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AreaCalculatorActivity target = this.target;
    // A second unbind, or one after target was cleared, fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the bound views.
    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_eye_img = null;
    target.tool_edit_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.coverage_rel = null;
    target.coverage_txt = null;
    target.height_edt = null;
    target.width_edt = null;
    target.carpet_area_edt = null;
    target.price_result_lin = null;
    target.liters_result_txt = null;
    target.price_result_txt = null;
    target.result_product_name_txt = null;
    target.result_area_hw_txt = null;

    // Each listener is removed before its reference is dropped, so these views stop calling into
    // the activity.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    toolNotifyImgView.setOnClickListener(null);
    toolNotifyImgView = null;
    coverageRelView.setOnClickListener(null);
    coverageRelView = null;
    calculateBtnView.setOnClickListener(null);
    calculateBtnView = null;
    resultBackBtnView.setOnClickListener(null);
    resultBackBtnView = null;
  }
}
