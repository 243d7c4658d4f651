/*
 * Binds ProfileEditActivity's fields to views in its layout: personal details, festival selection,
 * profile photo, store, KYC, PAN and bank inputs. Clicks on nine of those views go to
 * profileEditBtn. The constructor resolves every id under a single root and throws, naming the
 * field, when a view is missing or has the wrong class. The layout therefore has to contain all of
 * them, including the ids prefixed np_register_. The clickable views are also kept privately, so
 * unbind, which may run once, can clear the activity's fields first and remove the listeners
 * afterwards.
 */
package com.mivotor.app.painter.view.home.activity.profile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.custom_class.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value is the signal that the bindings were already released, and a
   * second unbind throws on it.
   */
  private ProfileEditActivity target;

  /**
   * Private references to the nine clickable views. unbind needs them because the matching
   * activity fields are already null by the time listeners are removed.
   */
  private View viewToolBackImg;

  private View viewToolNotifyImg;

  private View viewMaritalStatusRel;

  private View viewPersonImg;

  private View viewPersonRemoveImg;

  private View viewSaveBtn;

  private View viewMainChipLin;

  private View viewFestivalTxt;

  private View viewCropImg;

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first. Otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    View view;
    target.tool_bar_lin = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_tool_bar_lin, "field 'tool_bar_lin'", LinearLayout.class);
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    // Views that get a listener use a separate lookup and cast, because the raw View is kept for
    // later listener removal. Views that are only read use findRequiredViewAsType, which does the
    // lookup and the class check in one call.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'profileEditBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    viewToolBackImg = view;
    // The debouncing listener drops a click that comes before the previous click's re-enable step
    // has run on the main thread. That guard is shared across all such listeners, so quick taps on
    // two different bound views can lose the second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is handed to profileEditBtn as v. That single method handles all nine
        // clickable views and must tell them apart by the view it is given.
        target.profileEditBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'profileEditBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    viewToolNotifyImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileEditBtn(v);
      }
    });
    // ProfileActivity wires these same two ids, np_app_tool_phone_img and np_app_tool_setting_img,
    // to a click handler. Here they are bound with no listener, so taps on them reach no handler
    // through this binding.
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Stored as a plain View with no class check, so whatever widget carries this id is accepted.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.painter_name_edt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_painter_name_edt, "field 'painter_name_edt'", EditText.class);
    target.painter_phone_number_edt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_mobilenumber_edt, "field 'painter_phone_number_edt'", EditText.class);
    target.dob_edt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_painter_dob_edt, "field 'dob_edt'", EditText.class);
    // The whole RelativeLayout is the click target, so a tap anywhere in the marital status row
    // goes to profileEditBtn.
    view = Utils.findRequiredView(source, R.id.np_profile_edit_marital_status_rel, "field 'marital_status_rel' and method 'profileEditBtn'");
    target.marital_status_rel = Utils.castView(view, R.id.np_profile_edit_marital_status_rel, "field 'marital_status_rel'", RelativeLayout.class);
    viewMaritalStatusRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileEditBtn(v);
      }
    });
    target.marital_status_txt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_marital_status_txt, "field 'marital_status_txt'", TextView.class);
    target.anniversary_edt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_anniversary_edt, "field 'anniversary_edt'", EditText.class);
    target.noofchildren_edt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_noofchildren_edt, "field 'noofchildren_edt'", EditText.class);
    target.address_edt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_address_edt, "field 'address_edt'", EditText.class);
    target.festival_auto_txt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_festival_auto_txt, "field 'festival_auto_txt'", AutoCompleteTextView.class);
    target.person_name_txt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_person_name_txt, "field 'person_name_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.np_profile_edit_person_img, "field 'person_img' and method 'profileEditBtn'");
    // castView checks against the app's own CircleImageView class. Replacing it with a plain
    // ImageView in the layout makes construction throw.
    target.person_img = Utils.castView(view, R.id.np_profile_edit_person_img, "field 'person_img'", CircleImageView.class);
    viewPersonImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileEditBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_profile_edit_person_remove_img, "field 'person_remove_img' and method 'profileEditBtn'");
    // The photo view, the remove icon and the crop view further down all go to the same handler,
    // so profileEditBtn distinguishes them only by the view passed in.
    target.person_remove_img = Utils.castView(view, R.id.np_profile_edit_person_remove_img, "field 'person_remove_img'", ImageView.class);
    viewPersonRemoveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileEditBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_profile_edit_save_btn, "field 'save_btn' and method 'profileEditBtn'");
    target.save_btn = Utils.castView(view, R.id.np_profile_edit_save_btn, "field 'save_btn'", Button.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileEditBtn(v);
      }
    });
    // A LinearLayout container, not a chip widget, is made clickable here. Taps on its children
    // reach profileEditBtn only if those children do not consume the click themselves.
    view = Utils.findRequiredView(source, R.id.np_profile_chip_lin, "field 'main_chip_lin' and method 'profileEditBtn'");
    target.main_chip_lin = Utils.castView(view, R.id.np_profile_chip_lin, "field 'main_chip_lin'", LinearLayout.class);
    viewMainChipLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileEditBtn(v);
      }
    });
    // The field is typed as GifImageView from the pl.droidsonroids.gif library, so the layout
    // element with this id must be that class or a subclass.
    target.pBar = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_pb_img, "field 'pBar'", GifImageView.class);
    target.festival_hs = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_festival_hs, "field 'festival_hs'", HorizontalScrollView.class);
    // The field carries the same name as its id. The description string repeats that name, and it
    // appears in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.np_profile_edit_festival_txt, "field 'np_profile_edit_festival_txt' and method 'profileEditBtn'");
    target.np_profile_edit_festival_txt = Utils.castView(view, R.id.np_profile_edit_festival_txt, "field 'np_profile_edit_festival_txt'", TextView.class);
    viewFestivalTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileEditBtn(v);
      }
    });
    target.anniversary_children_lin = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_anniversary_children_lin, "field 'anniversary_children_lin'", LinearLayout.class);
    // Like person_img, this is a clickable CircleImageView. A layout that uses another image class
    // for this id fails the cast.
    view = Utils.findRequiredView(source, R.id.np_profile_edit_person_crop_img, "field 'crop_img' and method 'profileEditBtn'");
    target.crop_img = Utils.castView(view, R.id.np_profile_edit_person_crop_img, "field 'crop_img'", CircleImageView.class);
    viewCropImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileEditBtn(v);
      }
    });
    target.click_add_txt = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_add_txt, "field 'click_add_txt'", TextView.class);
    // getOtpButton, upload_documnet, btnPanFileUpload and btnBankDocumentFile are Buttons that
    // this class binds without any listener. Their click handling, if any, is not set up by this
    // binding.
    target.getOtpButton = Utils.findRequiredViewAsType(source, R.id.np_profile_edit_getotp_phone_btn, "field 'getOtpButton'", Button.class);
    // The np_register_ ids are searched under the same root as the profile ids. Every one of them
    // must be present in this activity's view tree, or construction throws.
    target.location_edt = Utils.findRequiredViewAsType(source, R.id.np_register_location_edt, "field 'location_edt'", AutoCompleteTextView.class);
    target.store_edt = Utils.findRequiredViewAsType(source, R.id.np_register_store_nm_edt, "field 'store_edt'", EditText.class);
    target.store_txt = Utils.findRequiredViewAsType(source, R.id.np_register_store_txt, "field 'store_txt'", TextView.class);
    target.store_rel = Utils.findRequiredViewAsType(source, R.id.np_register_store_rel, "field 'store_rel'", RelativeLayout.class);
    // kyc_number and re_kyc_number are two separate EditTexts, as are accountNoEdt and
    // re_accountNoEdt. This class only binds them and does not compare their contents.
    target.kyc_number = Utils.findRequiredViewAsType(source, R.id.np_register_kyc_edt, "field 'kyc_number'", EditText.class);
    target.re_kyc_number = Utils.findRequiredViewAsType(source, R.id.np_register_re_kyc_edt, "field 're_kyc_number'", EditText.class);
    target.upload_documnet = Utils.findRequiredViewAsType(source, R.id.np_register_kyc_document_file_edt, "field 'upload_documnet'", Button.class);
    target.edtPanNumber = Utils.findRequiredViewAsType(source, R.id.edtPanNumber, "field 'edtPanNumber'", EditText.class);
    target.btnPanFileUpload = Utils.findRequiredViewAsType(source, R.id.btnPanFileUpload, "field 'btnPanFileUpload'", Button.class);
    target.imgPanPreview = Utils.findRequiredViewAsType(source, R.id.imgPanPreview, "field 'imgPanPreview'", ImageView.class);
    target.imageViewDocumentImg = Utils.findRequiredViewAsType(source, R.id.np_register_document_img, "field 'imageViewDocumentImg'", ImageView.class);
    target.accountNoEdt = Utils.findRequiredViewAsType(source, R.id.np_register_account_no_edt, "field 'accountNoEdt'", EditText.class);
    target.re_accountNoEdt = Utils.findRequiredViewAsType(source, R.id.np_register_re_account_no_edt, "field 're_accountNoEdt'", EditText.class);
    target.bankNameEdt = Utils.findRequiredViewAsType(source, R.id.np_register_bank_name_edt, "field 'bankNameEdt'", EditText.class);
    target.bankIfscEdt = Utils.findRequiredViewAsType(source, R.id.np_register_bank_ifsc_edt, "field 'bankIfscEdt'", EditText.class);
    target.btnBankDocumentFile = Utils.findRequiredViewAsType(source, R.id.np_register_bank_document_file_btn, "field 'btnBankDocumentFile'", Button.class);
    target.imgKycDocPreview = Utils.findRequiredViewAsType(source, R.id.np_register_kyc_document_preview_img, "field 'imgKycDocPreview'", ImageView.class);
    target.imgBankDocPreview = Utils.findRequiredViewAsType(source, R.id.np_register_bank_doc_preview_img, "field 'imgBankDocPreview'", ImageView.class);
    target.upiIdEdt = Utils.findRequiredViewAsType(source, R.id.np_register_upi_edt, "field 'upiIdEdt'", EditText.class);
    // Despite the field name, the view is required to be a RelativeLayout. castView rejects any
    // other class under this id.
    target.rvDocumentType = Utils.findRequiredViewAsType(source, R.id.np_register_document_rv, "field 'rvDocumentType'", RelativeLayout.class);
    target.np_register_document_name = Utils.findRequiredViewAsType(source, R.id.np_register_document_name, "field 'np_register_document_name'", TextView.class);
    // kycStatusMsg and bankStatusMsg are read-only TextViews with no listener. This binding only
    // provides the references for the activity to update.
    target.kycStatusMsg = Utils.findRequiredViewAsType(source, R.id.kycStatusMsg, "field 'kycStatusMsg'", TextView.class);
    target.bankStatusMsg = Utils.findRequiredViewAsType(source, R.id.bankStatusMsg, "field 'bankStatusMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled first, before any other work, so a repeated unbind sees null and throws
    // rather than clearing state twice.
    ProfileEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifty-two activity fields set above are cleared here. Activity code that runs after
    // unbind, such as late callbacks, reads null from any of them.
    target.tool_bar_lin = null;
    target.tool_add_new_img = null;
    target.tool_back_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.painter_name_edt = null;
    target.painter_phone_number_edt = null;
    target.dob_edt = null;
    target.marital_status_rel = null;
    target.marital_status_txt = null;
    target.anniversary_edt = null;
    target.noofchildren_edt = null;
    target.address_edt = null;
    target.festival_auto_txt = null;
    target.person_name_txt = null;
    target.person_img = null;
    target.person_remove_img = null;
    target.save_btn = null;
    target.main_chip_lin = null;
    target.pBar = null;
    target.festival_hs = null;
    target.np_profile_edit_festival_txt = null;
    target.anniversary_children_lin = null;
    target.crop_img = null;
    target.click_add_txt = null;
    target.getOtpButton = null;
    target.location_edt = null;
    target.store_edt = null;
    target.store_txt = null;
    target.store_rel = null;
    target.kyc_number = null;
    target.re_kyc_number = null;
    target.upload_documnet = null;
    target.edtPanNumber = null;
    target.btnPanFileUpload = null;
    target.imgPanPreview = null;
    target.imageViewDocumentImg = null;
    target.accountNoEdt = null;
    target.re_accountNoEdt = null;
    target.bankNameEdt = null;
    target.bankIfscEdt = null;
    target.btnBankDocumentFile = null;
    target.imgKycDocPreview = null;
    target.imgBankDocPreview = null;
    target.upiIdEdt = null;
    target.rvDocumentType = null;
    target.np_register_document_name = null;
    target.kycStatusMsg = null;
    target.bankStatusMsg = null;

    // Listener removal comes after the fields are cleared and still works, because it goes through
    // the private references kept at bind time. Each null listener drops the anonymous class that
    // captures the activity.
    viewToolBackImg.setOnClickListener(null);
    viewToolBackImg = null;
    viewToolNotifyImg.setOnClickListener(null);
    viewToolNotifyImg = null;
    viewMaritalStatusRel.setOnClickListener(null);
    viewMaritalStatusRel = null;
    viewPersonImg.setOnClickListener(null);
    viewPersonImg = null;
    viewPersonRemoveImg.setOnClickListener(null);
    viewPersonRemoveImg = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewMainChipLin.setOnClickListener(null);
    viewMainChipLin = null;
    viewFestivalTxt.setOnClickListener(null);
    viewFestivalTxt = null;
    viewCropImg.setOnClickListener(null);
    viewCropImg = null;
  }
}
