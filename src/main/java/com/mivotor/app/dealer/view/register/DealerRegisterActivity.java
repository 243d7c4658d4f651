/*
 * Runs the two-step dealer sign-up screen. At first only the dealer code field shows, and Proceed
 * validates it and asks the presenter to look the code up. On a match, openLoginScreen locks the
 * code, reveals the shop and email fields and fills in the shop name. A second press validates the
 * email and calls the email registration, after which openDealerLoginScreen saves the registered
 * flags and switches to LoginActivity. The other tappable texts open web pages, the dialer or a
 * mail chooser, and presenter failures come back through failureAction or appVersionUpdated.
 */
package com.mivotor.app.dealer.view.register;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mivotor.app.dealer.domain_library.response_model.DealerRegisterResponseModel;
import com.mivotor.app.dealer.presentation.ilistener.IDealerRegisterListener;
import com.mivotor.app.dealer.presentation.presenter.DealerRegisterPresenter;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.business_rule.BusinessRule;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationDataResponse;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.base.HideKeyboardActivity;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.notification.NotificationDetailsActivity;
import com.mivotor.app.painter.view.login_register.LoginActivity;
import com.mivotor.app.painter.view.login_register.WebViewActivity;

public class DealerRegisterActivity extends AppCompatActivity implements IDealerRegisterListener {

    /* TAG constant */
    private final String TAG = DealerRegisterActivity.class.getSimpleName();

    private Context currentCon;
    private CommonUtils commonUtils;
    private BusinessRule businessRule;
    /**
     * Created in onCreate with this activity as the listener, so every presenter callback lands in
     * the overrides below.
     */
    private DealerRegisterPresenter dealerRegisterPresenter;

    /* Resources */
    private Resources res = AppController.getContext().getResources();

    /* Store Locally */
    private SharedPreference sharedPreference = new SharedPreference();

    @BindView(R.id.np_dealer_register_dealer_code_til)
    TextInputLayout dealer_code_til;
    @BindView(R.id.np_dealer_register_dealer_code_edt)
    EditText        dealer_code_edt;

    /**
     * The visibility of the shop layout doubles as the step marker read by
     * validateDealer_registerValue: gone means step one, visible means step two.
     */
    @BindView(R.id.np_dealer_register_shop_name_til)
    TextInputLayout shop_name_til;
    @BindView(R.id.np_dealer_register_shop_name_edt)
    EditText        shop_name_edt;

    @BindView(R.id.np_dealer_register_email_id_til)
    TextInputLayout email_id_til;
    @BindView(R.id.np_dealer_register_email_id_edt)
    EditText        email_id_edt;

    @BindView(R.id.np_dealer_register_btn)
    Button register_btn;

    @BindView(R.id.np_dealer_register_sign_up_img)
    ImageView sign_up_img;

    @BindView(R.id.np_dealer_register_company_sms_img)
    ImageView companySMS;
    @BindView(R.id.np_dealer_register_company_sms_txt)
    TextView  companySMS_txt;

    @BindView(R.id.np_dealer_register_company_contact_img)
    ImageView companyContact;
    @BindView(R.id.np_dealer_register_company_contact_txt)
    TextView  companyContact_txt;

    @BindView(R.id.np_dealer_register_company_email_img)
    ImageView companyEmail;
    @BindView(R.id.np_dealer_register_company_email_txt)
    TextView  companyEmail_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_register);

        // Binding must happen before anything below touches the views, including initUI and the
        // getters the presenter calls.
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(this);
        businessRule = new BusinessRule(currentCon);
        dealerRegisterPresenter = new DealerRegisterPresenter(this, currentCon);

        // The SMS label is joined from two string resources with a single space between them.
        companySMS_txt.setText(res.getString(R.string.company_sms1) + " " + res.getString(R.string.company_sms2));

        initUI();

        UIListener();
    }

    /**
     * Puts the screen in the first step: only the code field is shown and the button reads
     * Proceed. openLoginScreen later reverses both hides.
     */
    private void initUI() {
        shop_name_til.setVisibility(View.GONE);
        email_id_til.setVisibility(View.GONE);

        register_btn.setText(res.getString(R.string.proceed));

        // Runs on every create, so a launch that carries a notification item goes straight on to
        // its detail screen.
        redirectToNotificationDetail();
    }

    private void UIListener() {

    }

    @OnClick({R.id.np_dealer_register_btn, R.id.np_dealer_register_company_sms_txt,
            R.id.np_dealer_register_about_pro_txt, R.id.np_dealer_register_company_contact_txt,
            R.id.np_dealer_register_about_nippon_txt, R.id.np_dealer_register_about_terms_txt,
            R.id.np_dealer_register_company_email_txt, R.id.np_dealer_register_about_policy_txt})
    public void dealer_registerBtn(View view) {

        commonUtils.hideKeyBoard(view);

        /* view on Click */
        switch (view.getId()) {

            case R.id.np_dealer_register_btn:

                AppLog.i("Click dealer_register btn");

                // The network check comes before validation, so an offline tap shows only a toast
                // and sets no field errors.
                if (commonUtils.isNetworkAvailable()) {
                    validateDealer_registerValue();
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;
            // For Company Details
            case R.id.np_dealer_register_company_sms_txt:

                // The SMS text only logs; tapping it starts nothing else.
                AppLog.i("Click Company SMS Text");

                break;
            case R.id.np_dealer_register_company_contact_txt:

                AppLog.i("Click Company Contact Text");

                // Opens the dialer instead of placing the call, see callCustomerCare.
                callCustomerCare();

                break;

            case R.id.np_dealer_register_company_email_txt:

                AppLog.i("Click Company Email Text");

                sendMail();

                break;
            // The four web-page cases share one pattern: online, WebViewActivity is started with a
            // url and a title extra; offline, only a toast is shown.
            case R.id.np_dealer_register_about_nippon_txt:

                AppLog.i("Click About Northwind Text");

                if (commonUtils.isNetworkAvailable()) {
                    Intent startWebViewAboutNipponIntent = new Intent(this, WebViewActivity.class);
                    startWebViewAboutNipponIntent.putExtra("url", "https://portal.example/mobile_about_company.html");
                    startWebViewAboutNipponIntent.putExtra("title", res.getString(R.string.company_about_nippon_paint));
                    currentCon.startActivity(startWebViewAboutNipponIntent);
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }

                break;

            case R.id.np_dealer_register_about_pro_txt:

                AppLog.i("Click About Pro Champs Text");

                if (commonUtils.isNetworkAvailable()) {
                    Intent startWebViewAboutProIntent = new Intent(this, WebViewActivity.class);
                    startWebViewAboutProIntent.putExtra("url", "https://portal.example/mobile_about_program.html");
                    startWebViewAboutProIntent.putExtra("title", res.getString(R.string.company_about_pro));
                    currentCon.startActivity(startWebViewAboutProIntent);
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;

            case R.id.np_dealer_register_about_terms_txt:

                AppLog.i("Click About Terms Text");

                if (commonUtils.isNetworkAvailable()) {
                    Intent startWebViewTACIntent = new Intent(this, WebViewActivity.class);
                    startWebViewTACIntent.putExtra("url", "https://portal.example/mobile_terms_and_conditions.html");
                    startWebViewTACIntent.putExtra("title", res.getString(R.string.company_about_terms));
                    currentCon.startActivity(startWebViewTACIntent);
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;
            case R.id.np_dealer_register_about_policy_txt:

                AppLog.i("Click About Policy Text");
                if (commonUtils.isNetworkAvailable()) {
                    Intent startWebViewPolicyIntent = new Intent(this, WebViewActivity.class);
                    startWebViewPolicyIntent.putExtra("url", "https://portal.example/mobile_privacy_policy.html");
                    startWebViewPolicyIntent.putExtra("title", res.getString(R.string.company_about_policy));
                    currentCon.startActivity(startWebViewPolicyIntent);
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the step from the shop layout's visibility. Hidden means only the code is checked and
     * call 1 runs. Visible means the email must also be non-empty and pass isValidEmail before
     * call 2 runs. The shop name itself is never checked. Each failed check puts its error on the
     * EditText and no call is made.
     */
    private void validateDealer_registerValue() {

        boolean isShop = false;
        boolean isEmail = false;
        boolean isCode = false;

        AppLog.i("validate Login Value");

        // The text is trimmed, so a code of only spaces counts as empty. getDealerCode, which the
        // presenter reads, returns the untrimmed text.
        if (commonUtils.nullCheck(dealer_code_edt.getText().toString().trim())) {
            dealer_code_edt.setError(getString(R.string.err_dealer_code_empty));
        } else {
            isCode = true;
        }

        if (shop_name_til.getVisibility() == View.VISIBLE) {
            isShop = true;
        }

        if (isShop) {
            // Only one email error shows at a time: emptiness is checked first, then format.
            if (commonUtils.nullCheck(email_id_edt.getText().toString().trim())) {
                email_id_edt.setError(getString(R.string.err_email_id_empty));
            } else if (!businessRule.isValidEmail(email_id_edt.getText().toString())) {
                email_id_edt.setError(getString(R.string.err_email_id_invalid));
            } else {
                isEmail = true;
            }

            // In this step isCode is re-checked from the text of the now-disabled code field,
            // which still holds the code that matched.
            if (isCode && isEmail) {
                invokeApiCall(2);
            }
        }

        /* The first step (dealer code only) runs while the shop and email fields are hidden */
        if (!isShop && isCode) {
            AppLog.i("validate Login Value Success ");
            invokeApiCall(1);
        }
    }

    /**
     * A value of 1 selects the code lookup and 2 the email registration; any other value does
     * nothing.
     */
    private void invokeApiCall(int whichApi) {

        AppLog.i("Invoke Api Call -> " + whichApi);

        if (1 == whichApi) {
            dealerRegisterPresenter.preDealerRegisterApiCall();
        } else if (2 == whichApi) {
            dealerRegisterPresenter.preDealerUpdateEmailRegisterApiCall();
        }
    }

    private void typeFaceManual(EditText etPassword) {
        etPassword.setTypeface(Typeface.DEFAULT);
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * Send a mail to the company address
     */
    private void sendMail() {
        AppLog.i("send Mail to Northwind");

        // The recipient comes from a string resource. The subject and body are fixed placeholder
        // texts the user can edit in the mail app.
        String[] TO = {"" + res.getString(R.string.company_email)};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi  ");

        // The chooser lets the user pick a mail app. A missing handler or any other failure is
        // only logged, so the user sees nothing.
        try {
            startActivityForResult(Intent.createChooser(emailIntent, "Send mail..."), 1);
        } catch (ActivityNotFoundException e) {
            AppLog.e("EMAIL TO NORTHWIND NOT FOUND EXCEPTION ", e);
        } catch (Exception ex) {
            AppLog.e("EMAIL TO NORTHWIND EXCEPTION ", ex);
        }
    }

    /**
     * Call the customer care number
     */
    private void callCustomerCare() {
        AppLog.i("Phone Call to Northwind Customer Care");

        // ACTION_DIAL only opens the dialer with the number filled in, so the call itself is left
        // to the user. Failures are only logged.
        String phoneNumber = res.getString(R.string.company_contact_number);
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivityForResult(callIntent, 2);
        } catch (ActivityNotFoundException e) {
            AppLog.e("CALL TO NORTHWIND NOT FOUND EXCEPTION ", e);
        } catch (Exception ex) {
            AppLog.e("CALL TO NORTHWIND EXCEPTION ", ex);
        }
    }

    /**
     * The lifecycle overrides only log, before or after delegating to the superclass.
     */
    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        AppLog.i("onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        AppLog.i(TAG + " onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen: it opens HideKeyboardActivity and closes
        // this one.
        Intent intent = new Intent(this, HideKeyboardActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getDealerCode() {
        // Returns raw text with no trim. The presenter compares it, ignoring case, with each code
        // in the reply.
        return dealer_code_edt.getText().toString();
    }

    @Override
    public String getShopName() {
        return shop_name_edt.getText().toString();
    }

    @Override
    public String getEmailId() {
        return email_id_edt.getText().toString();
    }

    @Override
    public void failureAction(String errorMessage, boolean isToast) {

        // The presenter passes false on every path, so its errors always appear as an alert rather
        // than a toast.
        if (isToast) {
            commonUtils.showToast(errorMessage);
        } else {
            commonUtils.showAlert(errorMessage);
        }
    }

    @Override
    public void openLoginScreen() {
        try {
            // Parses the reply that the presenter stored just before calling this method. Any
            // exception in the block is logged and leaves the views as they are from that point
            // on.
            DealerRegisterResponseModel dealerDetails = new Gson().fromJson(sharedPreference.getDealerResponse(), DealerRegisterResponseModel.class);

            // These reads use data entry 0. An empty list throws here, before any view changes, so
            // the screen stays on the first step.
            AppLog.i("Dealer Code     : " + dealerDetails.getData().get(0).getCode());
            AppLog.i("Dealer Store Id : " + dealerDetails.getData().get(0).getId());
            AppLog.i("Dealer Name     : " + dealerDetails.getData().get(0).getName());
            AppLog.i("Dealer Message  : " + dealerDetails.getMessage());

            // Locking the code and revealing the two fields switches the next validation into the
            // second step.
            dealer_code_edt.setEnabled(false);
            shop_name_til.setVisibility(View.VISIBLE);
            email_id_til.setVisibility(View.VISIBLE);

            // With an empty name the field stays editable and the button keeps its Proceed label.
            // The next press still takes the second step, because the field is now visible.
            if (!commonUtils.nullCheck(dealerDetails.getData().get(0).getName())) {
                shop_name_edt.setText(dealerDetails.getData().get(0).getName().trim());
                shop_name_edt.setEnabled(false);
                register_btn.setText(res.getString(R.string.register));
            }
        } catch (Exception e) {
            AppLog.e("Set Dealer Name Exception : " + e);
        }
    }

    @Override
    public void openDealerLoginScreen() {
        // Saves two registered flags, one through the static setter and one through the instance
        // method, before leaving.
        commonUtils.dismissLoadingDialog();

        SharedPreference.setDealerRegister(currentCon, true);
        sharedPreference.setDealerRegisterSubmit(currentCon, true);

        // finish() only schedules closing, so the LoginActivity start below still runs and this
        // screen leaves the back stack.
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void appVersionUpdated() {
        try {
            // The dialog is not cancelable, so back and outside taps don't close it. Only the yes
            // button, which opens the Play Store first, or the close image dismisses it.
            final Dialog caDialog = new Dialog(currentCon);
            caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            caDialog.setCancelable(false);
            caDialog.setContentView(R.layout.dialog_custom_alert);

            TextView messageText = caDialog.findViewById(R.id.dia_ca_message_txt);

            Button yesButton = caDialog.findViewById(R.id.dia_ca_yes_btn);

            ImageView closeImage = caDialog.findViewById(R.id.dia_ca_close_img);

            messageText.setText(res.getString(R.string.old_version));

            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonUtils.openPlayStore();
                    caDialog.dismiss();
                }
            });

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caDialog.dismiss();
                }
            });
            caDialog.show();
            // Window attributes are applied after show() so the dialog spans the full screen
            // width, with its height fitted to the content.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = caDialog.getWindow();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged.
            AppLog.e("show Alert some thing wrong : " + e);
        }
    }

    /* When notification redirect to notification Detail page */
    public void redirectToNotificationDetail() {

        // These are the extras of the intent that launched this screen. An item under ItemDetails
        // is forwarded with position 0, and this screen stays open beneath the detail screen.
        Bundle notificationBundle = getIntent().getExtras();

        if (notificationBundle != null) {
            NotificationDataResponse notificationItem = (NotificationDataResponse) notificationBundle.getSerializable("ItemDetails");
            if (notificationItem != null) {
                Intent notificationThread = new Intent(this, NotificationDetailsActivity.class);
                notificationThread.putExtra("pos", 0);
                notificationThread.putExtra("ItemDetails", notificationItem);
                startActivity(notificationThread);
            }
        }
    }
}
