/*
 * Binds the dealer registration screen's widgets into fields of a DealerRegisterActivity and sends
 * clicks from eight views to its dealer_registerBtn method. The constructor looks up each view by
 * resource id under the source view and assigns it to the activity's field. For each clickable
 * view it keeps the view in a private field and attaches a debouncing listener. unbind undoes all
 * of this and may run only once after construction.
 */
package com.mivotor.app.dealer.view.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mivotor.app.painter.R;

public class DealerRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private DealerRegisterActivity target;

  /**
   * Views with click listeners are kept here only so unbind can remove those listeners; views
   * bound only as fields need no such reference.
   */
  private View registerBtnView;

  private View companyEmailTxtView;

  private View companyContactTxtView;

  private View companySmsTxtView;

  private View aboutProTxtView;

  private View aboutNipponTxtView;

  private View aboutTermsTxtView;

  private View aboutPolicyTxtView;

  /**
   * Uses the window's decor view as the search root, so the lookups can only succeed once the
   * activity's layout is in its window.
   */
  public DealerRegisterActivity_ViewBinding(DealerRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealerRegisterActivity_ViewBinding(final DealerRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing under source
    // or the view has the wrong type, so removing or retyping one of these widgets in the layout
    // breaks construction.
    target.dealer_code_edt = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_dealer_code_edt, "field 'dealer_code_edt'", EditText.class);
    target.shop_name_edt = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_shop_name_edt, "field 'shop_name_edt'", EditText.class);
    target.email_id_edt = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_email_id_edt, "field 'email_id_edt'", EditText.class);
    target.dealer_code_til = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_dealer_code_til, "field 'dealer_code_til'", TextInputLayout.class);
    target.shop_name_til = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_shop_name_til, "field 'shop_name_til'", TextInputLayout.class);
    target.email_id_til = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_email_id_til, "field 'email_id_til'", TextInputLayout.class);
    // The register button is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field, and kept in registerBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.np_dealer_register_btn, "field 'register_btn' and method 'dealer_registerBtn'");
    target.register_btn = Utils.castView(view, R.id.np_dealer_register_btn, "field 'register_btn'", Button.class);
    registerBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls dealer_registerBtn once; the clicked view is passed on as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealer_registerBtn(p0);
      }
    });
    target.companyEmail = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_company_email_img, "field 'companyEmail'", ImageView.class);
    target.companyContact = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_company_contact_img, "field 'companyContact'", ImageView.class);
    target.companySMS = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_company_sms_img, "field 'companySMS'", ImageView.class);
    // The three company text views feed the same handler as the register button, so
    // dealer_registerBtn receives their clicks too, with the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.np_dealer_register_company_email_txt, "field 'companyEmail_txt' and method 'dealer_registerBtn'");
    target.companyEmail_txt = Utils.castView(view, R.id.np_dealer_register_company_email_txt, "field 'companyEmail_txt'", TextView.class);
    companyEmailTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealer_registerBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_dealer_register_company_contact_txt, "field 'companyContact_txt' and method 'dealer_registerBtn'");
    target.companyContact_txt = Utils.castView(view, R.id.np_dealer_register_company_contact_txt, "field 'companyContact_txt'", TextView.class);
    companyContactTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealer_registerBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_dealer_register_company_sms_txt, "field 'companySMS_txt' and method 'dealer_registerBtn'");
    target.companySMS_txt = Utils.castView(view, R.id.np_dealer_register_company_sms_txt, "field 'companySMS_txt'", TextView.class);
    companySmsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealer_registerBtn(p0);
      }
    });
    target.sign_up_img = Utils.findRequiredViewAsType(source, R.id.np_dealer_register_sign_up_img, "field 'sign_up_img'", ImageView.class);
    // These four text views are bound only for clicks, not to any activity field, so the private
    // fields here hold the only references to them.
    view = Utils.findRequiredView(source, R.id.np_dealer_register_about_pro_txt, "method 'dealer_registerBtn'");
    aboutProTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealer_registerBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_dealer_register_about_nippon_txt, "method 'dealer_registerBtn'");
    aboutNipponTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealer_registerBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_dealer_register_about_terms_txt, "method 'dealer_registerBtn'");
    aboutTermsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealer_registerBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_dealer_register_about_policy_txt, "method 'dealer_registerBtn'");
    aboutPolicyTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealer_registerBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before anything else, so a second call hits the
    // null check and throws IllegalStateException.
    DealerRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealer_code_edt = null;
    target.shop_name_edt = null;
    target.email_id_edt = null;
    target.dealer_code_til = null;
    target.shop_name_til = null;
    target.email_id_til = null;
    target.register_btn = null;
    target.companyEmail = null;
    target.companyContact = null;
    target.companySMS = null;
    target.companyEmail_txt = null;
    target.companyContact_txt = null;
    target.companySMS_txt = null;
    target.sign_up_img = null;

    // Removing each listener drops the anonymous listener's reference back to the activity; the
    // view reference itself is then cleared.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    companyEmailTxtView.setOnClickListener(null);
    companyEmailTxtView = null;
    companyContactTxtView.setOnClickListener(null);
    companyContactTxtView = null;
    companySmsTxtView.setOnClickListener(null);
    companySmsTxtView = null;
    aboutProTxtView.setOnClickListener(null);
    aboutProTxtView = null;
    aboutNipponTxtView.setOnClickListener(null);
    aboutNipponTxtView = null;
    aboutTermsTxtView.setOnClickListener(null);
    aboutTermsTxtView = null;
    aboutPolicyTxtView.setOnClickListener(null);
    aboutPolicyTxtView = null;
  }
}
