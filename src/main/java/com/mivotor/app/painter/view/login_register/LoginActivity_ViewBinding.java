/*
 * Binds LoginActivity to its layout: the constructor finds views by id, stores thirteen of them on
 * the activity's fields, and gives twelve views a click listener that forwards to the single
 * loginBtn method, which must tell them apart by the clicked view. References to the twelve click
 * sources are kept so unbind() can remove each listener and null every field it set, after which
 * this binding can't be used again. The root passed in must already hold every listed id, since
 * each lookup is required.
 */
package com.mivotor.app.painter.view.login_register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mivotor.app.painter.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null target marks this binding as already released.
   */
  private LoginActivity target;

  /**
   * Each of these fields holds one view whose click listener was set here, kept only so unbind()
   * can remove it.
   */
  private View loginBtnView;

  private View signUpRelView;

  private View notifyImgView;

  private View forgotTxtView;

  private View companyEmailLinView;

  private View companyContactRelView;

  private View companySmsRelView;

  private View aboutProLinView;

  private View aboutNipponLinView;

  private View aboutTermsLinView;

  private View aboutPolicyLinView;

  private View languageTxtView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window through its decor view, which holds the layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Plain field lookups: the two inputs and their text input layouts get no listener.
    target.mobile_edt = Utils.findRequiredViewAsType(source, R.id.np_login_mobile_edt, "field 'mobile_edt'", EditText.class);
    target.pwd_edt = Utils.findRequiredViewAsType(source, R.id.np_login_pwd_edt, "field 'pwd_edt'", EditText.class);
    target.mobile_til = Utils.findRequiredViewAsType(source, R.id.np_login_mobile_til, "field 'mobile_til'", TextInputLayout.class);
    target.pwd_til = Utils.findRequiredViewAsType(source, R.id.np_login_pwd_til, "field 'pwd_til'", TextInputLayout.class);
    // The login button is both a field and a click source; castView checks it is a Button and
    // reports the quoted field name if not.
    view = Utils.findRequiredView(source, R.id.np_login_btn, "field 'login_btn' and method 'loginBtn'");
    target.login_btn = Utils.castView(view, R.id.np_login_btn, "field 'login_btn'", Button.class);
    loginBtnView = view;
    // The debouncing wrapper drops rapid repeat clicks before calling loginBtn with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    // Contact images and their labels are stored as fields only, with no listener of their own.
    target.companyEmail = Utils.findRequiredViewAsType(source, R.id.np_login_company_email_img, "field 'companyEmail'", ImageView.class);
    target.companyContact = Utils.findRequiredViewAsType(source, R.id.np_login_company_contact_img, "field 'companyContact'", ImageView.class);
    target.companySMS = Utils.findRequiredViewAsType(source, R.id.np_login_company_sms_img, "field 'companySMS'", ImageView.class);
    target.companyEmail_txt = Utils.findRequiredViewAsType(source, R.id.np_login_company_email_txt, "field 'companyEmail_txt'", TextView.class);
    target.companyContact_txt = Utils.findRequiredViewAsType(source, R.id.np_login_company_contact_txt, "field 'companyContact_txt'", TextView.class);
    target.companySMS_txt = Utils.findRequiredViewAsType(source, R.id.np_login_company_sms_txt, "field 'companySMS_txt'", TextView.class);
    // Sign-up row, stored as a RelativeLayout and also routed to loginBtn.
    view = Utils.findRequiredView(source, R.id.np_login_sign_up_rel, "field 'sign_up_rel' and method 'loginBtn'");
    target.sign_up_rel = Utils.castView(view, R.id.np_login_sign_up_rel, "field 'sign_up_rel'", RelativeLayout.class);
    signUpRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    // Notification image, both a field and a click source.
    view = Utils.findRequiredView(source, R.id.np_login_notify_img, "field 'notify_img' and method 'loginBtn'");
    target.notify_img = Utils.castView(view, R.id.np_login_notify_img, "field 'notify_img'", ImageView.class);
    notifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    // From here on the views are click sources only, with no field on the activity: the forgot
    // text, the three contact rows, the four about rows and the language text.
    view = Utils.findRequiredView(source, R.id.np_login_forgot_txt, "method 'loginBtn'");
    forgotTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_login_company_email_lin, "method 'loginBtn'");
    companyEmailLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_login_company_contact_rel, "method 'loginBtn'");
    companyContactRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_login_company_sms_rel, "method 'loginBtn'");
    companySmsRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_login_about_pro_lin, "method 'loginBtn'");
    aboutProLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_login_about_nippon_lin, "method 'loginBtn'");
    aboutNipponLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_login_about_terms_lin, "method 'loginBtn'");
    aboutTermsLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_login_about_policy_lin, "method 'loginBtn'");
    aboutPolicyLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    // Last listener; loginBtn now receives clicks from twelve views in all.
    view = Utils.findRequiredView(source, R.id.np_login_language_txt, "method 'loginBtn'");
    languageTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, because the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen view fields so the activity no longer holds its views.
    target.mobile_edt = null;
    target.pwd_edt = null;
    target.mobile_til = null;
    target.pwd_til = null;
    target.login_btn = null;
    target.companyEmail = null;
    target.companyContact = null;
    target.companySMS = null;
    target.companyEmail_txt = null;
    target.companyContact_txt = null;
    target.companySMS_txt = null;
    target.sign_up_rel = null;
    target.notify_img = null;

    // Detaches each stored listener and drops the reference, in the same order the constructor
    // attached them.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    signUpRelView.setOnClickListener(null);
    signUpRelView = null;
    notifyImgView.setOnClickListener(null);
    notifyImgView = null;
    forgotTxtView.setOnClickListener(null);
    forgotTxtView = null;
    companyEmailLinView.setOnClickListener(null);
    companyEmailLinView = null;
    companyContactRelView.setOnClickListener(null);
    companyContactRelView = null;
    companySmsRelView.setOnClickListener(null);
    companySmsRelView = null;
    aboutProLinView.setOnClickListener(null);
    aboutProLinView = null;
    aboutNipponLinView.setOnClickListener(null);
    aboutNipponLinView = null;
    aboutTermsLinView.setOnClickListener(null);
    aboutTermsLinView = null;
    aboutPolicyLinView.setOnClickListener(null);
    aboutPolicyLinView = null;
    languageTxtView.setOnClickListener(null);
    languageTxtView = null;
  }
}
