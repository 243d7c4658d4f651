/*
 * Wires the consultancy form's views into ColourConsultancyActivity's fields and routes clicks
 * from ten controls to its single colourConsultancyBtn method, following ButterKnife's Unbinder
 * contract. The constructor finds each view by resource id under a root view, checks its type and
 * assigns it to the activity. For clickable controls it also keeps the view in a private field.
 * The form binds a header, four project and customer inputs, three preference sections of eight
 * code and name inputs each, then buttons, section containers, arrow images and an image list.
 * unbind must run once, after construction, and it clears every binding the constructor made.
 */
package com.mivotor.app.painter.view.home.activity.color;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

/**
 * Holds only references: the activity and the views it attached listeners to, all released in
 * unbind.
 */
public class ColourConsultancyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a repeated call.
   */
  private ColourConsultancyActivity target;

  /**
   * The ten views that received listeners, kept so unbind can detach them. Preference one has an
   * add button but no remove button, while preferences two and three have both.
   */
  private View toolBackImgView;
  private View toolNotifyImgView;
  private View preferenceOneTitleTxtView;
  private View oneAddBtnView;
  private View preferenceTwoTitleTxtView;
  private View twoAddBtnView;
  private View preferenceThreeTitleTxtView;
  private View submitBtnView;
  private View twoRemoveBtnView;
  private View threeRemoveBtnView;

  public ColourConsultancyActivity_ViewBinding(ColourConsultancyActivity target) {
    // Looks views up under the window's decor view, so this constructor must only be used after
    // the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ColourConsultancyActivity_ViewBinding(final ColourConsultancyActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this text as the description. Views bound
    // before the failure keep their fields and listeners, since nothing is rolled back.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'colourConsultancyBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // Every listener in this class calls colourConsultancyBtn with the clicked view, so that
    // argument is the only way the handler can tell the back image, section titles, add, remove
    // and submit buttons apart. The debouncing base drops a further debounced click that arrives
    // before its re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    // Bound without a listener, so taps on it never reach colourConsultancyBtn through this class.
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'colourConsultancyBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.project_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_project_name_edt, "field 'project_name_edt'", EditText.class);
    target.colour_litres_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_litres_edt, "field 'colour_litres_edt'", EditText.class);
    target.customer_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_customer_name_edt, "field 'customer_name_edt'", EditText.class);
    target.customer_mobile_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_customer_mobile_edt, "field 'customer_mobile_edt'", EditText.class);
    // The section title for preference one is both a field and a click source, unlike the eight
    // inputs that follow it.
    view = Utils.findRequiredView(source, R.id.np_colour_preference_one_title_txt, "field 'preference_one_title_txt' and method 'colourConsultancyBtn'");
    target.preference_one_title_txt = Utils.castView(view, R.id.np_colour_preference_one_title_txt, "field 'preference_one_title_txt'", TextView.class);
    preferenceOneTitleTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    // Each preference section binds four pairs in the same order: body, border, high one and high
    // two. Each pair is an AutoCompleteTextView for the code and an EditText for the name. The
    // cast throws if the layout holds a different type under one of these ids.
    target.one_body_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_body_code_auto_txt, "field 'one_body_code_auto_txt'", AutoCompleteTextView.class);
    target.one_body_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_body_name_edt, "field 'one_body_name_edt'", EditText.class);
    target.one_border_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_border_code_auto_txt, "field 'one_border_code_auto_txt'", AutoCompleteTextView.class);
    target.one_border_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_border_name_edt, "field 'one_border_name_edt'", EditText.class);
    target.one_high_one_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_high_one_code_auto_txt, "field 'one_high_one_code_auto_txt'", AutoCompleteTextView.class);
    target.one_high_one_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_high_one_name_edt, "field 'one_high_one_name_edt'", EditText.class);
    target.one_high_two_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_high_two_code_auto_txt, "field 'one_high_two_code_auto_txt'", AutoCompleteTextView.class);
    target.one_high_two_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_high_two_name_edt, "field 'one_high_two_name_edt'", EditText.class);
    // Add button for preference one; its click goes to the same handler as the section title
    // above.
    view = Utils.findRequiredView(source, R.id.np_colour_preference_one_add_btn, "field 'one_add_btn' and method 'colourConsultancyBtn'");
    target.one_add_btn = Utils.castView(view, R.id.np_colour_preference_one_add_btn, "field 'one_add_btn'", Button.class);
    oneAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    // Preference two follows the same sequence as preference one (title, eight inputs, add
    // button), each element with its own ids.
    view = Utils.findRequiredView(source, R.id.np_colour_preference_two_title_txt, "field 'preference_two_title_txt' and method 'colourConsultancyBtn'");
    target.preference_two_title_txt = Utils.castView(view, R.id.np_colour_preference_two_title_txt, "field 'preference_two_title_txt'", TextView.class);
    preferenceTwoTitleTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    target.two_body_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_body_code_auto_txt, "field 'two_body_code_auto_txt'", AutoCompleteTextView.class);
    target.two_body_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_body_name_edt, "field 'two_body_name_edt'", EditText.class);
    target.two_border_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_border_code_auto_txt, "field 'two_border_code_auto_txt'", AutoCompleteTextView.class);
    target.two_border_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_border_name_edt, "field 'two_border_name_edt'", EditText.class);
    target.two_high_one_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_high_one_code_auto_txt, "field 'two_high_one_code_auto_txt'", AutoCompleteTextView.class);
    target.two_high_one_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_high_one_name_edt, "field 'two_high_one_name_edt'", EditText.class);
    target.two_high_two_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_high_two_code_auto_txt, "field 'two_high_two_code_auto_txt'", AutoCompleteTextView.class);
    target.two_high_two_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_high_two_name_edt, "field 'two_high_two_name_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.np_colour_preference_two_add_btn, "field 'two_add_btn' and method 'colourConsultancyBtn'");
    target.two_add_btn = Utils.castView(view, R.id.np_colour_preference_two_add_btn, "field 'two_add_btn'", Button.class);
    twoAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_colour_preference_three_title_txt, "field 'preference_three_title_txt' and method 'colourConsultancyBtn'");
    target.preference_three_title_txt = Utils.castView(view, R.id.np_colour_preference_three_title_txt, "field 'preference_three_title_txt'", TextView.class);
    preferenceThreeTitleTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    // Preference three has the title and eight inputs but no add button; its only button is the
    // remove button bound further down.
    target.three_body_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_body_code_auto_txt, "field 'three_body_code_auto_txt'", AutoCompleteTextView.class);
    target.three_body_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_body_name_edt, "field 'three_body_name_edt'", EditText.class);
    target.three_border_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_border_code_auto_txt, "field 'three_border_code_auto_txt'", AutoCompleteTextView.class);
    target.three_border_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_border_name_edt, "field 'three_border_name_edt'", EditText.class);
    target.three_high_one_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_high_one_code_auto_txt, "field 'three_high_one_code_auto_txt'", AutoCompleteTextView.class);
    target.three_high_one_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_high_one_name_edt, "field 'three_high_one_name_edt'", EditText.class);
    target.three_high_two_code_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_high_two_code_auto_txt, "field 'three_high_two_code_auto_txt'", AutoCompleteTextView.class);
    target.three_high_two_name_edt = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_high_two_name_edt, "field 'three_high_two_name_edt'", EditText.class);
    // Submit and the two remove buttons after it feed the same handler as every other listener
    // here.
    view = Utils.findRequiredView(source, R.id.np_colour_submit_btn, "field 'submit_btn' and method 'colourConsultancyBtn'");
    target.submit_btn = Utils.castView(view, R.id.np_colour_submit_btn, "field 'submit_btn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_colour_preference_two_remove_btn, "field 'two_remove_btn' and method 'colourConsultancyBtn'");
    target.two_remove_btn = Utils.castView(view, R.id.np_colour_preference_two_remove_btn, "field 'two_remove_btn'", Button.class);
    twoRemoveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_colour_preference_three_remove_btn, "field 'three_remove_btn' and method 'colourConsultancyBtn'");
    target.three_remove_btn = Utils.castView(view, R.id.np_colour_preference_three_remove_btn, "field 'three_remove_btn'", Button.class);
    threeRemoveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colourConsultancyBtn(p0);
      }
    });
    // The content containers and arrow images are bound from section three down to one. Each
    // lookup is independent, so this order has no effect on the result.
    target.three_content_lin = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_content_lin, "field 'three_content_lin'", LinearLayout.class);
    target.two_content_lin = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_content_lin, "field 'two_content_lin'", LinearLayout.class);
    target.one_content_lin = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_content_lin, "field 'one_content_lin'", LinearLayout.class);
    target.three_arrow_img = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_arrow_img, "field 'three_arrow_img'", ImageView.class);
    target.two_arrow_img = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_arrow_img, "field 'two_arrow_img'", ImageView.class);
    target.one_arrow_img = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_one_arrow_img, "field 'one_arrow_img'", ImageView.class);
    // Only sections two and three get an outer container field; section one has none.
    target.three_lin = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_three_lin, "field 'three_lin'", LinearLayout.class);
    target.two_lin = Utils.findRequiredViewAsType(source, R.id.np_colour_preference_two_lin, "field 'two_lin'", LinearLayout.class);
    // This is the last lookup. Once it succeeds, every field that unbind nulls has been assigned.
    target.colour_images_rv = Utils.findRequiredViewAsType(source, R.id.np_colour_upload_images_rv, "field 'colour_images_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColourConsultancyActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity holds no view references after
    // unbind.
    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.project_name_edt = null;
    target.colour_litres_edt = null;
    target.customer_name_edt = null;
    target.customer_mobile_edt = null;
    target.preference_one_title_txt = null;
    target.one_body_code_auto_txt = null;
    target.one_body_name_edt = null;
    target.one_border_code_auto_txt = null;
    target.one_border_name_edt = null;
    target.one_high_one_code_auto_txt = null;
    target.one_high_one_name_edt = null;
    target.one_high_two_code_auto_txt = null;
    target.one_high_two_name_edt = null;
    target.one_add_btn = null;
    target.preference_two_title_txt = null;
    target.two_body_code_auto_txt = null;
    target.two_body_name_edt = null;
    target.two_border_code_auto_txt = null;
    target.two_border_name_edt = null;
    target.two_high_one_code_auto_txt = null;
    target.two_high_one_name_edt = null;
    target.two_high_two_code_auto_txt = null;
    target.two_high_two_name_edt = null;
    target.two_add_btn = null;
    target.preference_three_title_txt = null;
    target.three_body_code_auto_txt = null;
    target.three_body_name_edt = null;
    target.three_border_code_auto_txt = null;
    target.three_border_name_edt = null;
    target.three_high_one_code_auto_txt = null;
    target.three_high_one_name_edt = null;
    target.three_high_two_code_auto_txt = null;
    target.three_high_two_name_edt = null;
    target.submit_btn = null;
    target.two_remove_btn = null;
    target.three_remove_btn = null;
    target.three_content_lin = null;
    target.two_content_lin = null;
    target.one_content_lin = null;
    target.three_arrow_img = null;
    target.two_arrow_img = null;
    target.one_arrow_img = null;
    target.three_lin = null;
    target.two_lin = null;
    target.colour_images_rv = null;

    // Each stored view is non-null here, because the constructor either set all ten or threw
    // before an instance existed. Detaching the listeners breaks the link from these views back to
    // the activity captured by the anonymous listeners.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    toolNotifyImgView.setOnClickListener(null);
    toolNotifyImgView = null;
    preferenceOneTitleTxtView.setOnClickListener(null);
    preferenceOneTitleTxtView = null;
    oneAddBtnView.setOnClickListener(null);
    oneAddBtnView = null;
    preferenceTwoTitleTxtView.setOnClickListener(null);
    preferenceTwoTitleTxtView = null;
    twoAddBtnView.setOnClickListener(null);
    twoAddBtnView = null;
    preferenceThreeTitleTxtView.setOnClickListener(null);
    preferenceThreeTitleTxtView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    twoRemoveBtnView.setOnClickListener(null);
    twoRemoveBtnView = null;
    threeRemoveBtnView.setOnClickListener(null);
    threeRemoveBtnView = null;
  }
}
