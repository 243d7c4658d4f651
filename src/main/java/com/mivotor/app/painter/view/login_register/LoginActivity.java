/*
 * Runs the mobile-number sign-in screen. The number is checked locally, an OTP request goes
 * through OtpPresenter, and the returned code is shown in a dialog with a five-minute countdown
 * while an SMS Retriever receiver tries to fill it in. A matching code starts LoginPresenter's
 * request; openHomeScreen, an ILoginListener callback, then reads the stored login response to
 * choose between the password-change screen and the home screen. The activity is the view for both
 * presenters and supplies mobile, password, hash key, device id and user id through getters. The
 * SMS receiver, countdown timer, dialog widgets and expected code are shared fields: showOTPDialog
 * must build the dialog before the timer and OTP callbacks touch its views, and the receiver is
 * registered in onCreate or onStart and dropped in onStop, onDestroy or before sign-up.
 */
package com.mivotor.app.painter.view.login_register;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mivotor.app.painter.business_rule.BusinessRule;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationDataResponse;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IForgotInactiveListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IForgotListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.login.ILoginListener;
import com.mivotor.app.painter.presentation.presenter.login_register.OtpPresenter;
import com.mivotor.app.painter.presentation.presenter.login_register.login.LoginPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.AppSignatureHashHelper;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.SMSRetrevierApiBroadcastReceiver;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.home.activity.notification.NotificationDetailsActivity;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity implements ILoginListener,
                                                                IForgotListener, GoogleApiClient.ConnectionCallbacks,
                                                                GoogleApiClient.OnConnectionFailedListener

        , SMSRetrevierApiBroadcastReceiver.OTPReceiveListener,IForgotInactiveListener {
    /**
     * Simple class name, used as a log prefix in the lifecycle methods and passed as the whereForm
     * extra when the password screen is opened.
     */
    private final String TAG = LoginActivity.class.getSimpleName();

    private Context currentCon;
    private CommonUtils commonUtils;
    private LoginPresenter loginPresenter;
    private OtpPresenter forgotPresenter;
    /**
     * Resources come from the application context held by AppController, not from this activity,
     * and are captured once when the activity object is built; most string lookups in this class
     * go through it.
     */
    private Resources res = AppController.getContext().getResources();

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * These views are filled by ButterKnife.bind in onCreate, which must run after setContentView;
     * they are null before that.
     */
    @BindView(com.mivotor.app.painter.R.id.np_login_mobile_til)                   TextInputLayout mobile_til;
    @BindView(com.mivotor.app.painter.R.id.np_login_pwd_til)                      TextInputLayout pwd_til;
    @BindView(com.mivotor.app.painter.R.id.np_login_mobile_edt)                   EditText mobile_edt;
    @BindView(com.mivotor.app.painter.R.id.np_login_pwd_edt)                      EditText pwd_edt;
    @BindView(com.mivotor.app.painter.R.id.np_login_btn)                          Button   login_btn;

    @BindView(com.mivotor.app.painter.R.id.np_login_sign_up_rel) RelativeLayout sign_up_rel;
    @BindView(com.mivotor.app.painter.R.id.np_login_company_contact_img)  ImageView companyContact;
    @BindView(com.mivotor.app.painter.R.id.np_login_company_contact_txt)  TextView  companyContact_txt;
    @BindView(com.mivotor.app.painter.R.id.np_login_company_email_img)    ImageView companyEmail;
    @BindView(com.mivotor.app.painter.R.id.np_login_company_email_txt)    TextView  companyEmail_txt;
    @BindView(com.mivotor.app.painter.R.id.np_login_company_sms_img)      ImageView companySMS;
    @BindView(com.mivotor.app.painter.R.id.np_login_company_sms_txt)      TextView  companySMS_txt;
    @BindView(com.mivotor.app.painter.R.id.np_login_notify_img)           ImageView notify_img;

    /**
     * Result of validateLoginValue; it is reset to true at the start of each validation and
     * cleared by any failed check.
     */
    private boolean loginValidateBoo = false;
    /**
     * The current OTP dialog, replaced each time showOTPDialog runs; onOTPReceived checks whether
     * it is on screen.
     */
    Dialog eDialog;
    private String[] simNumberDefault = new String[2];
    /**
     * The trimmed mobile number, copied in when validation passes and just before the OTP request
     * is sent.
     */
    private String simNumberEntered = "";

    GoogleApiClient mCredentialsApiClient;

    /**
     * Matches six consecutive digits; the group allows either nothing or the start of input before
     * them, so a search also finds six digits inside longer text.
     */
    public Pattern pSmsOtp = Pattern.compile("(|^)\\d{6}");

    /**
     * Request code that onActivityResult checks for the phone-number hint result.
     */
    public int RESOLVE_HINT = 2;
    // SMS retriever APIS
    private String stringHashKey = "";
    /**
     * Non-null only while registered. initSmsRetriever creates and registers it, and
     * unRegisterSmsReceiver unregisters and nulls it, so the null checks in onStart and
     * unRegisterSmsReceiver prevent a double registration or a second unregister.
     */
    SMSRetrevierApiBroadcastReceiver smsRetrevierApiBroadcastReceiver;

    /**
     * Id of an inactive account reported through activeUser; it stays empty until then and is
     * returned by getUserId_2.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mivotor.app.painter.R.layout.activity_login);
        // Binding needs the layout that setContentView just inflated, and every later step uses
        // the bound views.
        ButterKnife.bind(this);
        currentCon      = this;
        commonUtils     = new CommonUtils(this);
        loginPresenter  = new LoginPresenter(this,currentCon);
        // OtpPresenter takes this activity in two argument slots, so its OTP and inactive-user
        // results come back through the listener methods below.
        forgotPresenter = new OtpPresenter(this,this, currentCon);
        businessRule    = new BusinessRule(currentCon);
        // sharedPreference must exist before generateOneSignalDeviceId and validateLoginValue read
        // and write the player id.
        sharedPreference    = new SharedPreference();

        /**
         UI initialized*/
        typeFaceManual(pwd_edt,pwd_til);
        // The SMS label is built from two strings joined by a space.
        companySMS_txt.setText(res.getString(com.mivotor.app.painter.R.string.company_sms1) + " " + res.getString(com.mivotor.app.painter.R.string.company_sms2));
        initUI();

        UIListener();
        // Computes the app hash key before any login click, so getHashKey already has a value when
        // the OTP request is built.
        intSmsApi();

        // Registers the SMS receiver here; on the first launch onStart then finds a non-null
        // receiver and skips a second registration.
        initSmsRetriever();
        // Runs last because it needs sharedPreference, which is created above.
        generateOneSignalDeviceId();
    }

    /**
     * Caches the OneSignal player id in SharedPreference when the SDK already has one. The device
     * state or its user id can be null, and then nothing is stored; validateLoginValue calls this
     * again if the stored id is still empty.
     */
    private void generateOneSignalDeviceId() {
        String playerId = "";
        OSDeviceState status = OneSignal.getDeviceState();
        if(status != null){
            if(status != null && status.getUserId() != null){
                playerId = status.getUserId();
                sharedPreference.setOneSignalPlayerId(playerId);
                AppLog.d("playerId: " + playerId);
            }
        }
    }

    /**
     * The notification icon is hidden on this screen. Any notification payload in the launch
     * intent is then forwarded.
     */
    private void initUI() {
        notify_img.setVisibility(View.GONE);

        redirectToNotificationDetail();
    }


    /**
     * Touching either field clears its error mark. Returning false lets the touch go on to the
     * EditText, so focus and cursor placement still work.
     */
    private void UIListener() {
        mobile_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mobile_edt.setError(null);
                return false;
            }
        });
        pwd_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pwd_edt.setError(null);
                return false;
            }
        });
    }


    @OnClick({com.mivotor.app.painter.R.id.np_login_btn, com.mivotor.app.painter.R.id.np_login_forgot_txt, com.mivotor.app.painter.R.id.np_login_sign_up_rel,
               com.mivotor.app.painter.R.id.np_login_about_pro_lin,
               com.mivotor.app.painter.R.id.np_login_company_contact_rel, com.mivotor.app.painter.R.id.np_login_company_email_lin, com.mivotor.app.painter.R.id.np_login_company_sms_rel,
               com.mivotor.app.painter.R.id.np_login_about_nippon_lin, com.mivotor.app.painter.R.id.np_login_about_terms_lin, com.mivotor.app.painter.R.id.np_login_about_policy_lin,
               com.mivotor.app.painter.R.id.np_login_notify_img, com.mivotor.app.painter.R.id.np_login_language_txt})
    public void loginBtn(View v) {
        commonUtils.hideKeyBoard(v);

        switch (v.getId()) {
            case com.mivotor.app.painter.R.id.np_login_btn:
                AppLog.i("Click Login btn");
                if (commonUtils.isNetworkAvailable()) {
                    // Validation ends by sending the OTP request, so nothing is sent without a
                    // network.
                    validateLoginValue();
                }else {
                    commonUtils.showToast(res.getString(com.mivotor.app.painter.R.string.check_network));
                }
                break;
            case com.mivotor.app.painter.R.id.np_login_forgot_txt:
                AppLog.i("Click Forgot Text");
                currentCon.startActivity(new Intent(this, ForgotActivity.class));
                // This screen is finished after ForgotActivity is started.
                finish();
                break;
            case com.mivotor.app.painter.R.id.np_login_sign_up_rel:
                AppLog.i("Click Sign Up");
                // The SMS receiver is released before leaving for sign-up, and the typed values
                // are cleared before finish().
                unRegisterSmsReceiver();
                startActivity(new Intent(this, RegisterActivity.class));
                mobile_edt.setText("");
                pwd_edt.setText("");
                finish();
                break;

            case com.mivotor.app.painter.R.id.np_login_about_nippon_lin:
                AppLog.i("Click About Acme Text");
                if (commonUtils.isNetworkAvailable()) {
                    // Each info link opens WebViewActivity with url and title extras, and only
                    // when online; offline it shows the network toast instead. The next three
                    // cases follow the same pattern.
                    Intent webIntent = new Intent(this, WebViewActivity.class);
                    webIntent.putExtra("url", "https://painter-rewards.example/mobile_about_acme.html");
                    webIntent.putExtra("title", res.getString(com.mivotor.app.painter.R.string.company_about_nippon_paint));
                    currentCon.startActivity(webIntent);
                }else {
                    commonUtils.showToast(res.getString(com.mivotor.app.painter.R.string.check_network));
                }
                break;
            case com.mivotor.app.painter.R.id.np_login_about_pro_lin:
                AppLog.i("Click About Pro Champs Text");
                if (commonUtils.isNetworkAvailable()) {
                    Intent webIntent = new Intent(this, WebViewActivity.class);
                    webIntent.putExtra("url", "https://painter-rewards.example/mobile_about_program.html");
                    webIntent.putExtra("title", res.getString(com.mivotor.app.painter.R.string.company_about_pro));
                    currentCon.startActivity(webIntent);
                }else {
                    commonUtils.showToast(res.getString(com.mivotor.app.painter.R.string.check_network));
                }
                break;
            case com.mivotor.app.painter.R.id.np_login_about_terms_lin:
                AppLog.i("Click About Terms Text");
                if (commonUtils.isNetworkAvailable()) {
                    Intent webIntent = new Intent(this, WebViewActivity.class);
                    webIntent.putExtra("url", "https://painter-rewards.example/mobile_terms_and_conditions.html");
                    webIntent.putExtra("title", res.getString(com.mivotor.app.painter.R.string.company_about_terms));
                    currentCon.startActivity(webIntent);
                }else {
                    commonUtils.showToast(res.getString(com.mivotor.app.painter.R.string.check_network));
                }
                break;
            case com.mivotor.app.painter.R.id.np_login_about_policy_lin:
                AppLog.i("Click About Policy Text");
                if (commonUtils.isNetworkAvailable()) {
                    Intent webIntent = new Intent(this, WebViewActivity.class);
                    webIntent.putExtra("url", "https://painter-rewards.example/mobile_privacy_policy.html");
                    webIntent.putExtra("title", res.getString(com.mivotor.app.painter.R.string.company_about_policy));
                    currentCon.startActivity(webIntent);
                }else {
                    commonUtils.showToast(res.getString(com.mivotor.app.painter.R.string.check_network));
                }
                break;
            case com.mivotor.app.painter.R.id.np_login_company_contact_rel:
                AppLog.i("Click Company Contact Text");
                callCustomerCare();
                break;
            case com.mivotor.app.painter.R.id.np_login_company_email_lin:
                AppLog.i("Click Company Email Text");
                sendMail();
                break;
            case com.mivotor.app.painter.R.id.np_login_company_sms_rel:
                AppLog.i("Click Company SMS Text");
                break;
            case com.mivotor.app.painter.R.id.np_login_notify_img:
                AppLog.i("Click Notification image");
                commonUtils.showToast(res.getString(com.mivotor.app.painter.R.string.soon_toast));
                break;
            case com.mivotor.app.painter.R.id.np_login_language_txt:
                openLanguageDialog();
                break;
        }
    }
    /**
     * Only the mobile number is checked here: first that it is not empty, then
     * BusinessRule.isValidMobileLogin. Each failure sets the field error, shows a toast and clears
     * loginValidateBoo, which blocks the OTP request.
     */
    private void validateLoginValue() {
        AppLog.i("validate Login Value");
        loginValidateBoo = true;

        if (commonUtils.nullCheck(mobile_edt.getText().toString().trim())) {
            loginValidateBoo = false;
            mobile_edt.setError(getString(com.mivotor.app.painter.R.string.err_mobile_empty));
            commonUtils.showToast(getString(com.mivotor.app.painter.R.string.err_mobile_empty));
        } else if (!commonUtils.nullCheck(mobile_edt.getText().toString().trim())) {
            if (!businessRule.isValidMobileLogin(mobile_edt.getText().toString().trim())) {
                loginValidateBoo = false;
                mobile_edt.setError(getString(com.mivotor.app.painter.R.string.err_mobile_valid_number));
                commonUtils.showToast(getString(com.mivotor.app.painter.R.string.err_mobile_valid_number));
            }
        }
        if (loginValidateBoo) {
            AppLog.i("validate Login Value Success ");
            // Tries once more to cache the OneSignal id, so getDeviceId_2 has a value for the
            // later login call.
            if (commonUtils.nullCheck(sharedPreference.getOneSignalPlayerId())){
                AppLog.i("generateOneSignalDeviceId");
                generateOneSignalDeviceId();
            }
            simNumberEntered  = mobile_edt.getText().toString().trim();
            // The OTP request is sent first; preLoginApiCall runs only after a matching code is
            // submitted in the OTP dialog.
            forgotPresenter.preForgotApiCall();
            // The expected code is cleared until the new OTP response reaches showOTPDialog, so an
            // SMS that arrives in between is not matched against an old code.
            otp_verify = "";
        }
    }
    /**
     * Only code 1 does anything: it starts the login request. The OTP dialog's submit button is
     * the caller.
     */
    private void invokeApiCall(int i) {
        AppLog.i("Invoke Api Call -> " + i);
        if (1 == i) {
            loginPresenter.preLoginApiCall();
        }
    }
    /**
     * Loads the normal font from assets for both the password field and its floating hint, and
     * applies password masking explicitly alongside the custom font.
     */
    private void typeFaceManual(EditText etPassword, TextInputLayout pwd_til) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + res.getString(com.mivotor.app.painter.R.string.font_normal));
        etPassword.setTypeface(typeface);
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        pwd_til.setTypeface(typeface);
    }
    /**
     * Builds seven entries, six languages plus cancel. The tapped entry's text is compared with
     * the same string resources to map it back to a locale code: en, ta, te, kn, ml or hi, which
     * goes to updateLanguage.
     */
    private void openLanguageDialog() {
        AppLog.i("open Language Dialog");
        ArrayList<String> language = new ArrayList<>();
        language.add(res.getString(com.mivotor.app.painter.R.string.lan_english));
        language.add(res.getString(com.mivotor.app.painter.R.string.lan_tamil));
        language.add(res.getString(com.mivotor.app.painter.R.string.lan_telugu));
        language.add(res.getString(com.mivotor.app.painter.R.string.lan_kannada));
        language.add(res.getString(com.mivotor.app.painter.R.string.lan_malayalam));
        language.add(res.getString(com.mivotor.app.painter.R.string.lan_hindi));
        language.add(res.getString(com.mivotor.app.painter.R.string.cancel));

        final CharSequence[] itemsList = language.toArray(new CharSequence[language.size()]);

        AlertDialog.Builder alertBuild = new AlertDialog.Builder(this);
        alertBuild.setTitle(res.getString(com.mivotor.app.painter.R.string.language_title));
        alertBuild.setItems(itemsList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // apply the language picked from the list
                if (itemsList[which].equals(res.getString(com.mivotor.app.painter.R.string.lan_english))) {
                    AppLog.i("Select English");
                    updateLanguage("en");
                } else if (itemsList[which].equals(res.getString(com.mivotor.app.painter.R.string.lan_tamil))) {
                    AppLog.i("Select Tamil");
                    updateLanguage("ta");
                } else if (itemsList[which].equals(res.getString(com.mivotor.app.painter.R.string.lan_telugu))) {
                    AppLog.i("Select telugu");
                    updateLanguage("te");
                } else if (itemsList[which].equals(res.getString(com.mivotor.app.painter.R.string.lan_kannada))) {
                    AppLog.i("Select kannada");
                    updateLanguage("kn");
                } else if (itemsList[which].equals(res.getString(com.mivotor.app.painter.R.string.lan_malayalam))) {
                    AppLog.i("Select malayalam");
                    updateLanguage("ml");
                } else if (itemsList[which].equals(res.getString(com.mivotor.app.painter.R.string.lan_hindi))) {
                    AppLog.i("Select hindi");
                    updateLanguage("hi");
                } else if (itemsList[which].equals(res.getString(com.mivotor.app.painter.R.string.exit))) {
                    AppLog.i("Select Cancel");
                    dialog.dismiss();
                }
            }
        });
        // The negative button only closes the picker.
        alertBuild.setNegativeButton(res.getString(com.mivotor.app.painter.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuild.show();
    }
    /**
     * Saves the code, hands it to CommonUtils.updateLanguage, then re-reads the mobile hint,
     * password hint and sign-in label from res so those three texts are set again on screen.
     */
    private void updateLanguage(String language) {
        SharedPreference.setLanguage(this, language); /** save Selected Language into shared Preference */
        commonUtils.updateLanguage(this, language);

        mobile_til.setHint(res.getString(com.mivotor.app.painter.R.string.mobile));
        pwd_til.setHint(res.getString(com.mivotor.app.painter.R.string.password));
        login_btn.setText(res.getString(com.mivotor.app.painter.R.string.sign_in));
    }
    /**
     * Opens a chooser of apps that can send a message/rfc822 intent to the support address, with a
     * fixed subject and body. If no app handles it, the exception is only logged.
     */
    private void sendMail() {
        AppLog.i("send Mail to Acme");
        String[] emailList = new String[1];
        emailList[0] = "support@acme.example";
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailList);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi  ");

        try {
            startActivityForResult(Intent.createChooser(emailIntent, "Send mail..."), 1);
        }catch (android.content.ActivityNotFoundException ex) {
           AppLog.e("EMAIL TO ACME NOT FOUND EXCEPTION ",ex);
        }catch (Exception e){
            AppLog.e("EMAIL TO ACME EXCEPTION ",e);
        }
    }
    /**
     * ACTION_DIAL only fills the number into the dialer and the user places the call, so no call
     * permission is involved here. Failures are only logged.
     */
    private void callCustomerCare() {
        AppLog.i("Phone Call to Acme Customer Care");
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "1800 555 0100"));
            startActivityForResult(intent, 2);
        }catch (android.content.ActivityNotFoundException ex) {
            AppLog.e("CALL TO ACME NOT FOUND EXCEPTION ",ex);
        } catch (Exception e) {
            AppLog.e("CALL TO ACME EXCEPTION ",e);
        }
    }

    /**
     * Supplies the trimmed number to whichever presenter asks for it through the listener
     * interface.
     */
    @Override
    public String getUserMobile() {
        return mobile_edt.getText().toString().trim();
    }

    /**
     * Empty until intSmsApi has run in onCreate.
     */
    @Override
    public String getHashKey() {
        return stringHashKey;
    }

    /**
     * Trimmed, so spaces typed at the start or end of the password are dropped.
     */
    @Override
    public String getPassword() {
        return pwd_edt.getText().toString().trim();
    }

    /**
     * Returns the cached OneSignal id. When the value after CommonUtils.cutNull is empty,
     * OneSignal is asked again and any id found is cached; if that also yields nothing, the value
     * from cutNull is returned as is.
     */
    @Override
    public String getDeviceId_2() {
        String playerId = CommonUtils.cutNull(sharedPreference.getOneSignalPlayerId());
        if(commonUtils.nullCheck(playerId)){
            OSDeviceState status = OneSignal.getDeviceState();
            if(status != null){
                if(status != null && status.getUserId() != null){
                    playerId = status.getUserId();
                    sharedPreference.setOneSignalPlayerId(playerId);
                    AppLog.d("playerIds: " + playerId);
                }
            }
        }
        return playerId;
    }
    /**
     * isToast chooses a toast; otherwise the message goes to an alert from CommonUtils.
     */
    @Override
    public void failureAction(String failMsg, boolean isToast) {
        if (isToast) {
            commonUtils.showToast(failMsg);
        } else {
            commonUtils.showAlert(failMsg);
        }
    }


    /**
     * The expected code is taken from the password field of the response's forgot data and passed
     * to the dialog, where the typed code is compared with it.
     */
    @Override
    public void openOTPScreen(ForgotResponseModel forgot_info) {
      showOTPDialog(forgot_info.getForgotData().getPassword());

    }

    /**
     * Sets the order-history refresh flag, then parses the login response JSON saved in
     * SharedPreference. An is_forgot_password_request of "1" (in any case) sends the user to the
     * password screen with whereForm set to TAG. Otherwise HomeActivity opens with CLEAR_TOP and
     * NEW_TASK. Both paths finish this activity.
     */
    @Override
    public void openHomeScreen() {
        AppLog.i("open Home Screen or Changed Password screen");
        AppConstants.LOCAL_KEY.REFRESH_ORDER_HISTORY = true;
        /**
         * Get login User Info
         */
        String user_res = sharedPreference.getLoginResponse();
        Gson gson = new Gson();
        LoginResponseModel user_info = gson.fromJson(user_res, LoginResponseModel.class);
        AppLog.i("login User Info : "+user_info.getLoginData().getName());
        if ("1".equalsIgnoreCase(user_info.getLoginData().getIs_forgot_password_request())) {
            AppLog.i("open Change Password Activity");
            Intent intent = new Intent(this, com.mivotor.app.painter.view.home.activity.settings.PasswordActivity.class);
            intent.putExtra("whereForm", TAG);
            currentCon.startActivity(intent);
            finish();
            return;
        }
        AppLog.i("open Home Activity");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        currentCon.startActivity(intent);
        finish();
    }

    /**
     * Shows a non-cancelable dialog with the old-version message. OK calls
     * commonUtils.openPlayStore and closes the dialog, and the close icon only closes it. Errors
     * while building the dialog are logged and no dialog appears.
     */
    @Override
    public void appVersionUpdated() {
        try {
            final Dialog caDialog = new Dialog(currentCon);
            // no tile for the dialog
            caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            caDialog.setCancelable(false);
            caDialog.setContentView(com.mivotor.app.painter.R.layout.dialog_custom_alert);

            TextView alertText = caDialog.findViewById(com.mivotor.app.painter.R.id.dia_ca_message_txt);
            Button    alertOk  = caDialog.findViewById(com.mivotor.app.painter.R.id.dia_ca_yes_btn);
            ImageView alertClose = caDialog.findViewById(com.mivotor.app.painter.R.id.dia_ca_close_img);

            alertText.setText(res.getString(com.mivotor.app.painter.R.string.old_version));
            // if Yes button is clicked, close the custom dialog
            alertOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonUtils.openPlayStore();
                    caDialog.dismiss();
                }
            });
            alertClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caDialog.dismiss();
                }
            });
            caDialog.show();
            // The width is set after show(), once the dialog window exists, to stretch it to the
            // full screen width.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = caDialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            AppLog.e("show Alert some thing wrong : "+e);
        }
    }

    /**
     * Re-registers the SMS receiver after onStop dropped it; on the first start onCreate has
     * already done so and this is skipped.
     */
    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        if (smsRetrevierApiBroadcastReceiver == null)
            initSmsRetriever();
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
        // Releasing the receiver here pairs with the re-registration in onStart.
        unRegisterSmsReceiver();
        super.onStop();
    }

    /**
     * Cancels the countdown so its callbacks do not write to dialog views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        unRegisterSmsReceiver();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * nulling the field after the first call keeps repeated calls from onStop, onDestroy, sign-up
     * and close harmless.
     */
    private void unRegisterSmsReceiver() {
        if (smsRetrevierApiBroadcastReceiver != null) {
            unregisterReceiver(smsRetrevierApiBroadcastReceiver);
            smsRetrevierApiBroadcastReceiver = null;
        }
    }

    /**
     * Back does not return to an earlier screen: it starts HideKeyboardActivity and finishes this
     * one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, com.mivotor.app.painter.view.base.HideKeyboardActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // OTP dialog state
    private Button btnSubmit;
    /**
     * These widgets are rebound each time showOTPDialog builds a new dialog. Timer callbacks and
     * onOTPReceived use whichever dialog was built last.
     */
    private Button btnReSent;
    private EditText otpEdt;
    /**
     * Expected code for the current dialog; it is empty while an OTP request is pending.
     */
    private String otp_verify = "";

    /**
     * Builds a fresh non-cancelable dialog and clears the entry field. It shows the countdown and
     * progress bar and hides resend until the timer ends. otp is kept both in otp_verify, for SMS
     * matching, and in the submit listener's captured copy.
     */
    private void showOTPDialog(final String otp) {
        AppLog.i("show OTP Dialog");

        eDialog = new Dialog(this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(com.mivotor.app.painter.R.layout.dialog_forgot_otp);

        btnSubmit = eDialog.findViewById(com.mivotor.app.painter.R.id.dia_otp_submit_btn);
        btnReSent = eDialog.findViewById(com.mivotor.app.painter.R.id.dia_otp_resent_btn);
        otpEdt    = eDialog.findViewById(com.mivotor.app.painter.R.id.dia_otp_edt);
        otpEdt.setText("");

        ImageView close = eDialog.findViewById(com.mivotor.app.painter.R.id.dia_otp_close_img);
        TextView sentSts = eDialog.findViewById(com.mivotor.app.painter.R.id.date_message_txt);
        sentSts.setText(res.getString(com.mivotor.app.painter.R.string.enter_received_otp));

        /**
         * init Count Down
         * */
        countdownTimerText = eDialog.findViewById(com.mivotor.app.painter.R.id.np_otp_count_down_txt);
        // The timer views must be bound before startCountDown, since every tick writes to them.
        cBar = eDialog.findViewById(com.mivotor.app.painter.R.id.np_otp_progressbar);
        countdownTimerText.setVisibility(View.VISIBLE);
        cBar.setVisibility(View.VISIBLE);
        btnReSent.setVisibility(View.GONE);

        this.otp_verify = otp;
        // startCountDown does nothing while a timer is still set; resend and close both stop the
        // timer, so a new dialog normally gets a new timer.
        startCountDown();

        // Empty input shows the empty-code error. A match stops the timer, starts login through
        // invokeApiCall(1) and closes the dialog. Any other input shows the invalid-code error and
        // leaves the dialog open.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonUtils.nullCheck(otpEdt.getText().toString().trim())) {
                    otpEdt.setError(res.getString(com.mivotor.app.painter.R.string.err_otp_empty));
                    commonUtils.showToast(res.getString(com.mivotor.app.painter.R.string.err_otp_empty));
                } else {
                    if (otpEdt.getText().toString().trim().equals(otp)) {
                        stopCountdown();
                        invokeApiCall(1);
                        eDialog.dismiss();
                    } else {
                        otpEdt.setError(res.getString(com.mivotor.app.painter.R.string.err_otp_valid));
                        commonUtils.showToast(res.getString(com.mivotor.app.painter.R.string.err_otp_valid));
                    }
                }
            }
        });
        // Stops the timer before sending a new OTP request and closes this dialog; openOTPScreen
        // builds the next one when its response arrives.
        btnReSent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonUtils.isNetworkAvailable()) {
                    stopCountdown();
                    AppLog.i("invoke Api Call form ReSent Button");
                    forgotPresenter.preForgotApiCall();
                    eDialog.dismiss();
                } else {
                    commonUtils.showToast(res.getString(com.mivotor.app.painter.R.string.check_network));
                }
            }
        });
        // Cancelling clears the number and restarts SMS listening with a fresh receiver and
        // retriever call, so a later attempt can still receive its code.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCountdown();
                mobile_edt.setText("");
                eDialog.dismiss();
                unRegisterSmsReceiver();
                initSmsRetriever();
            }
        });

        eDialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private ProgressBar cBar;
    private TextView countdownTimerText;
    private CountDownTimer countDownTimer;

    private SharedPreference sharedPreference;
    private BusinessRule businessRule;

    /**
     * Duration: param 5 becomes 5 * 60 * 1000 = 300000 ms, five minutes. Because of the null
     * check, a call while a timer runs is ignored.
     */
    private void startCountDown() {
        AppLog.i("start Count Down");
        if (countDownTimer == null) {
            int param = 5;
            startTimer(Integer.parseInt(param + "") * 60 * 1000);
        }
    }

    /**
     * Cancels and forgets the timer so startCountDown can start a new one, and empties the
     * progress bar; cBar must already be bound by showOTPDialog.
     */
    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        cBar.setProgress(0);
    }

    /**
     * The value passed as noOfMinutes is used as the total in milliseconds, and the timer ticks
     * every 500 ms.
     */
    private void startTimer(int noOfMinutes) {
        countDownTimer = new CountDownTimer(noOfMinutes, 500) {
            public void onTick(long millisUntilFinished) {
                // Remaining whole seconds, zero-padded to two digits: with 4200 ms left the text
                // is 04s, and with 299500 ms left it is 299s.
                String textDisplay = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) + "s";
                countdownTimerText.setText(textDisplay);
                // Progress counts elapsed seconds out of 300: with 299 s left it is 1, and with 4
                // s left it is 296.
                cBar.setProgress(300 - Integer.parseInt(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }
            // Clears the field so a new timer can start, hides the timer views and shows the
            // resend button.
            public void onFinish() {
                countDownTimer = null;
                countdownTimerText.setVisibility(View.GONE);
                cBar.setProgress(0);
                cBar.setVisibility(View.GONE);
                btnReSent.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void onOTPTimeOut() {
    }

    /**
     * Fills the OTP box with the code from the SMS receiver. When the code equals the expected one
     * and the dialog is showing, the countdown stops, but the user still presses submit to log in.
     * Before any dialog exists, the code is only compared and the timer stopped on a match.
     */
    @Override
    public void onOTPReceived(String otp) {
        if (otpEdt != null) {
            otpEdt.setText(otp);
            if (eDialog != null && eDialog.isShowing()) {
                if (otpEdt.getText().toString().trim().equals(otp_verify)) {
                    stopCountdown();
                }
            }
        } else {
            if (otp.trim().equals(otp_verify)) {
                stopCountdown();
            }
        }
    }

    /**
     * Errors are toasted only after an OTP dialog has been built at least once.
     */
    @Override
    public void onOTPReceivedError(String error) {
        if (otpEdt != null) {
            commonUtils.showToast(error);
        }
    }

    /**
     * Connection callbacks for mCredentialsApiClient; nothing is done on connect, suspend or
     * failure.
     */
    @Override
    public void onConnected(Bundle bundle) {}

    @Override
    public void onConnectionSuspended(int i) {}

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    /**
     * SMS Retriever APIs
     */
    public void intSmsApi() {
        // Takes the first app signature hash, logs it and stores it in stringHashKey for
        // getHashKey. The SMS Retriever API only delivers messages that carry the app's hash.
        AppSignatureHashHelper appSignature = new AppSignatureHashHelper(this);
        Log.d(TAG, "Apps Hash Key: " + appSignature.getAppSignatures().get(0));

        stringHashKey = appSignature.getAppSignatures().get(0);


        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and reports connection failures to onConnectionFailed.
        mCredentialsApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        // A hint request limited to phone-number identifiers; getHintPickerIntent builds the
        // picker intent from it with the client above.
        HintRequest signUpHint = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        Auth.CredentialsApi.getHintPickerIntent(
                mCredentialsApiClient, signUpHint);
    }

    /**
     * Creates a new receiver on each call and registers it for SMS_RETRIEVED_ACTION before the
     * retriever starts, so a matching SMS finds a listener. Callers must release any earlier
     * receiver first, as onStart's null check and the close button's unregister do.
     */
    public void initSmsRetriever() {

        smsRetrevierApiBroadcastReceiver = new SMSRetrevierApiBroadcastReceiver();
        smsRetrevierApiBroadcastReceiver.setOTPListener(this);


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsRetrevierApiBroadcastReceiver, intentFilter);

        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(this );

        // The retriever waits for one message that carries the app hash; the success and failure
        // handlers below take no action.
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failed to start retriever
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the RESOLVE_HINT code with RESULT_OK is handled, and the picked Credential is read
        // from the result extras.
        if(requestCode == RESOLVE_HINT){
            if(resultCode == RESULT_OK){
                //If Hint Selector on Success!
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
            }
        }
    }

    /**
     * When the activity is launched with a serializable ItemDetails extra, the extra is forwarded
     * to NotificationDetailsActivity with pos 0. This activity is not finished, so it stays
     * beneath the detail screen.
     */
    public void redirectToNotificationDetail() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            NotificationDataResponse dummyData = (NotificationDataResponse) extras.getSerializable("ItemDetails");
            if (dummyData != null) {
                Intent intent = new Intent(this, NotificationDetailsActivity.class);
                intent.putExtra("pos", 0);
                intent.putExtra("ItemDetails", dummyData);
                startActivity(intent);
            }
        }
    }


    @Override
    public String getUserId_2() {
        return userId;
    }

    /**
     * Needs a non-blank forgot-data id, which is stored trimmed as userId. The alert appears only
     * if the message is also non-blank. Any exception, such as missing forgot data, is swallowed
     * and nothing is shown.
     */
    @Override
    public void activeUser(ForgotResponseModel forgot_info) {
        try {
            if (null != forgot_info.getForgotData().getId()
                    && !forgot_info.getForgotData().getId().trim().isEmpty()) {

                this.userId =   forgot_info.getForgotData().getId().trim();
                String alertMsg = forgot_info.getMessage();
                if(!userId.isEmpty() && null != alertMsg && !alertMsg.trim().isEmpty()){
                    showInactiveUserAlert(alertMsg.trim());
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Uses the same custom alert layout as appVersionUpdated. OK calls preActivateForgotApiCall,
     * with the userId set by activeUser available through getUserId_2, then closes the dialog; the
     * close icon only dismisses it.
     */
    public void showInactiveUserAlert(String alertMsg) {
        try {
            final Dialog caDialog = new Dialog(this);
            // no tile for the dialog
            caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            caDialog.setCancelable(false);
            caDialog.setContentView(com.mivotor.app.painter.R.layout.dialog_custom_alert);

            TextView alertText = caDialog.findViewById(com.mivotor.app.painter.R.id.dia_ca_message_txt);
            Button    alertOk  = caDialog.findViewById(com.mivotor.app.painter.R.id.dia_ca_yes_btn);
            ImageView alertClose = caDialog.findViewById(com.mivotor.app.painter.R.id.dia_ca_close_img);

            alertText.setText(alertMsg);

            // if Yes button is clicked, close the custom dialog
            alertOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forgotPresenter.preActivateForgotApiCall();

                    caDialog.dismiss();

                }
            });
            alertClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caDialog.dismiss();
                }
            });

            caDialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = caDialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            AppLog.e("show Alert some thing wrong : "+e);
        }
    }

    /**
     * The no-argument variant does nothing; only the overload that takes a ForgotResponseModel
     * opens the OTP dialog.
     */
    @Override
    public void openOTPScreen() {}
}
