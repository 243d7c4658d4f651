/*
 * Connects RegisterActivity's fields to views found under a root view and routes clicks from four
 * of those views to the activity's registerBtn method, then undoes both in unbind. The constructor
 * looks up every id at once. Each lookup throws if the view is absent, and the typed lookups also
 * throw if the view has another class, so the layout must contain all of them. The binding keeps
 * the target and the four click views from construction until unbind, and unbind may run only
 * once.
 */
package com.mivotor.app.painter.view.login_register;

import android.view.View;
import android.widget.AutoCompleteTextView;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is what marks the bindings as
   * already released.
   */
  private RegisterActivity target;

  /**
   * The four views that get click listeners are kept in fields so unbind can detach those
   * listeners; the other bound views need no such handle.
   */
  private View viewBackImg;

  private View viewStoreRel;

  private View viewSignUpBtn;

  private View viewLanguageRel;

  /**
   * Searches the activity's whole window from its decor view, so the layout must already be
   * inflated, for instance by setContentView, before this runs; otherwise the first required
   * lookup throws.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for the search, so the same bindings work against any view tree that
   * holds these ids. The quoted text passed with each id is used only in the error message when a
   * lookup fails.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click source, the view is found once, cast to the
    // field type, and then reused for the listener and the saved handle.
    view = Utils.findRequiredView(source, R.id.np_register_back_img, "field 'back_img' and method 'registerBtn'");
    target.back_img = Utils.castView(view, R.id.np_register_back_img, "field 'back_img'", ImageView.class);
    viewBackImg = view;
    // Debouncing drops further taps that arrive before the first one has been handled. The back
    // image, store row, sign-up button and language row all call the same registerBtn and pass the
    // clicked view, so that method can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerBtn(v);
      }
    });
    // Plain field bindings: findRequiredViewAsType both finds and type-checks, and throws if the
    // view is missing or of another class.
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.np_register_title_txt, "field 'title_txt'", TextView.class);
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.np_register_name_edt, "field 'name_edt'", EditText.class);
    target.name_til = Utils.findRequiredViewAsType(source, R.id.np_register_name_til, "field 'name_til'", TextInputLayout.class);
    target.mobile_edt = Utils.findRequiredViewAsType(source, R.id.np_register_mobile_edt, "field 'mobile_edt'", EditText.class);
    target.mobile_til = Utils.findRequiredViewAsType(source, R.id.np_register_mobile_til, "field 'mobile_til'", TextInputLayout.class);
    target.pwd_edt = Utils.findRequiredViewAsType(source, R.id.np_register_pwd_edt, "field 'pwd_edt'", EditText.class);
    target.pwd_til = Utils.findRequiredViewAsType(source, R.id.np_register_pwd_til, "field 'pwd_til'", TextInputLayout.class);
    target.con_pwd_edt = Utils.findRequiredViewAsType(source, R.id.np_register_con_pwd_edt, "field 'con_pwd_edt'", EditText.class);
    target.con_pwd_til = Utils.findRequiredViewAsType(source, R.id.np_register_con_pwd_til, "field 'con_pwd_til'", TextInputLayout.class);
    target.dob_edt = Utils.findRequiredViewAsType(source, R.id.np_register_dob_edt, "field 'dob_edt'", EditText.class);
    target.dob_til = Utils.findRequiredViewAsType(source, R.id.np_register_dob_til, "field 'dob_til'", TextInputLayout.class);
    // The location field is bound as AutoCompleteTextView, so its layout view must be that class
    // or a subclass, not a plain EditText.
    target.location_edt = Utils.findRequiredViewAsType(source, R.id.np_register_location_edt, "field 'location_edt'", AutoCompleteTextView.class);
    target.rvCountryCode = Utils.findRequiredViewAsType(source, R.id.np_register_country_rv, "field 'rvCountryCode'", RelativeLayout.class);
    target.textViewCountryName = Utils.findRequiredViewAsType(source, R.id.np_register_country_name, "field 'textViewCountryName'", TextView.class);
    target.imageViewFlag = Utils.findRequiredViewAsType(source, R.id.np_register_country_flag_img, "field 'imageViewFlag'", ImageView.class);
    target.imageViewDocumentImg = Utils.findRequiredViewAsType(source, R.id.np_register_document_img, "field 'imageViewDocumentImg'", ImageView.class);
    target.referal_til = Utils.findRequiredViewAsType(source, R.id.np_register_referal_til, "field 'referal_til'", TextInputLayout.class);
    target.referal_edt = Utils.findRequiredViewAsType(source, R.id.np_register_referal_edt, "field 'referal_edt'", EditText.class);
    target.location_til = Utils.findRequiredViewAsType(source, R.id.np_register_location_til, "field 'location_til'", TextInputLayout.class);
    target.store_txt = Utils.findRequiredViewAsType(source, R.id.np_register_store_txt, "field 'store_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_register_store_rel, "field 'store_rel' and method 'registerBtn'");
    target.store_rel = Utils.castView(view, R.id.np_register_store_rel, "field 'store_rel'", RelativeLayout.class);
    viewStoreRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_register_sign_up_btn, "field 'sign_up_btn' and method 'registerBtn'");
    target.sign_up_btn = Utils.castView(view, R.id.np_register_sign_up_btn, "field 'sign_up_btn'", Button.class);
    viewSignUpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerBtn(v);
      }
    });
    target.language_txt = Utils.findRequiredViewAsType(source, R.id.np_register_language_txt, "field 'language_txt'", TextView.class);
    target.kyc_number = Utils.findRequiredViewAsType(source, R.id.np_register_kyc_edt, "field 'kyc_number'", EditText.class);
    target.re_kyc_number = Utils.findRequiredViewAsType(source, R.id.np_register_re_kyc_edt, "field 're_kyc_number'", EditText.class);
    // The upload, bank document and PAN buttons are bound as fields only; no click listener is
    // attached to them here.
    target.upload_documnet = Utils.findRequiredViewAsType(source, R.id.np_register_kyc_document_file_edt, "field 'upload_documnet'", Button.class);
    target.np_register_document_name = Utils.findRequiredViewAsType(source, R.id.np_register_document_name, "field 'np_register_document_name'", TextView.class);
    target.accountNoEdt = Utils.findRequiredViewAsType(source, R.id.np_register_account_no_edt, "field 'accountNoEdt'", EditText.class);
    target.re_accountNoEdt = Utils.findRequiredViewAsType(source, R.id.np_register_re_account_no_edt, "field 're_accountNoEdt'", EditText.class);
    target.bankNameEdt = Utils.findRequiredViewAsType(source, R.id.np_register_bank_name_edt, "field 'bankNameEdt'", EditText.class);
    target.bankIfscEdt = Utils.findRequiredViewAsType(source, R.id.np_register_bank_ifsc_edt, "field 'bankIfscEdt'", EditText.class);
    target.btnBankDocumentFile = Utils.findRequiredViewAsType(source, R.id.np_register_bank_document_file_btn, "field 'btnBankDocumentFile'", Button.class);
    target.rvDocumentType = Utils.findRequiredViewAsType(source, R.id.np_register_document_rv, "field 'rvDocumentType'", RelativeLayout.class);
    target.edtRegPanNumber = Utils.findRequiredViewAsType(source, R.id.edtRegPanNumber, "field 'edtRegPanNumber'", EditText.class);
    target.btnRegPanFileUpload = Utils.findRequiredViewAsType(source, R.id.btnRegPanFileUpload, "field 'btnRegPanFileUpload'", Button.class);
    target.upiEdt = Utils.findRequiredViewAsType(source, R.id.np_register_upi_id_edt, "field 'upiEdt'", EditText.class);
    // The language row is bound for its click alone, so no activity field refers to it and
    // viewLanguageRel is its only handle.
    view = Utils.findRequiredView(source, R.id.np_register_language_rel, "method 'registerBtn'");
    viewLanguageRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a repeated
    // unbind throws IllegalStateException instead of clearing twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity keeps no references into the view
    // tree after unbinding.
    target.back_img = null;
    target.title_txt = null;
    target.name_edt = null;
    target.name_til = null;
    target.mobile_edt = null;
    target.mobile_til = null;
    target.pwd_edt = null;
    target.pwd_til = null;
    target.con_pwd_edt = null;
    target.con_pwd_til = null;
    target.dob_edt = null;
    target.dob_til = null;
    target.location_edt = null;
    target.rvCountryCode = null;
    target.textViewCountryName = null;
    target.imageViewFlag = null;
    target.imageViewDocumentImg = null;
    target.referal_til = null;
    target.referal_edt = null;
    target.location_til = null;
    target.store_txt = null;
    target.store_rel = null;
    target.sign_up_btn = null;
    target.language_txt = null;
    target.kyc_number = null;
    target.re_kyc_number = null;
    target.upload_documnet = null;
    target.np_register_document_name = null;
    target.accountNoEdt = null;
    target.re_accountNoEdt = null;
    target.bankNameEdt = null;
    target.bankIfscEdt = null;
    target.btnBankDocumentFile = null;
    target.rvDocumentType = null;
    target.edtRegPanNumber = null;
    target.btnRegPanFileUpload = null;
    target.upiEdt = null;

    // Each anonymous listener captures the target activity, so detaching it stops the views from
    // keeping the activity reachable.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewStoreRel.setOnClickListener(null);
    viewStoreRel = null;
    viewSignUpBtn.setOnClickListener(null);
    viewSignUpBtn = null;
    viewLanguageRel.setOnClickListener(null);
    viewLanguageRel = null;
  }
}
