/*
 * Tests the login screen. It covers the full login with the backend's OTP and what it saves, the
 * checks on the mobile field before any request, and the server's messages. It also covers the
 * update prompt for a changed server version, reactivation of an inactive account, the SMS
 * retriever filling the OTP, the screen's links, and leaving with back. The helper type enters
 * mobile and password and waits for either the OTP dialog or an alert. enterOtp then types the OTP
 * recorded by the backend replacement for that mobile and submits it. The version test restarts
 * the backend with changed data and restores two static AppConstants fields afterwards.
 */
package com.mivotor.app.painter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.view.base.HideKeyboardActivity;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.login_register.RegisterActivity;
import com.mivotor.app.painter.view.login_register.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void painterLogsInWithTheOtpAndTheLoginIsSaved() {
        // logIn from the base class goes through the whole login and gives the screen it ends on.
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);

        assertEquals(HomeActivity.class, home.getClass());
        SharedPreference saved = new SharedPreference();
        assertTrue(saved.isUserLoggedIn());
        // The saved login is the raw server response, read back here with Gson.
        LoginResponseModel login = new Gson().fromJson(saved.getLoginResponse(), LoginResponseModel.class);
        assertEquals("1", login.getLoginData().getId());
        assertEquals("Ravi", login.getLoginData().getName());
    }

    @Test
    public void mobileIsCheckedOnTheFieldBeforeAnyRequest() {
        Activity login = startApp();
        EditText mobile = login.findViewById(R.id.np_login_mobile_edt);

        // An empty mobile is reported both as a field error and as a toast.
        press(login.findViewById(R.id.np_login_btn));
        assertEquals(login.getString(R.string.err_mobile_empty), mobile.getError().toString());
        assertEquals(login.getString(R.string.err_mobile_empty), ShadowToast.getTextOfLatestToast());

        // Five digits get the err_mobile_valid_number error.
        mobile.setText("98765");
        press(login.findViewById(R.id.np_login_btn));
        assertEquals(login.getString(R.string.err_mobile_valid_number), mobile.getError().toString());
        // No dialog shows that neither check sent a request.
        assertNull("no request, no loading dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownMobileAndWrongPasswordShowTheServersMessage() {
        Activity login = startApp();
        // An unknown mobile is turned away before any OTP, so the alert is already showing when
        // type returns.
        type(login, "9000000000", PAINTER_PASSWORD);
        assertEquals("This mobile number is not registered.", alertText());
        // The alert is dismissed before the next attempt.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.dia_ca_yes_btn));

        // A wrong password still gets an OTP dialog; the error alert comes only after the OTP is
        // submitted.
        type(login, PAINTER_MOBILE, "wrong");
        enterOtp(PAINTER_MOBILE);
        assertEquals("Invalid mobile number or password.", alertText());
        // After the error, the login screen stays and nothing is saved as logged in.
        assertTrue(!login.isFinishing() && !new SharedPreference().isUserLoggedIn());
    }

    @Test
    public void newerServerVersionShowsTheUpdatePrompt() throws Exception {
        // The two static version fields are kept, to be put back after the test.
        String serverVersion = AppConstants.SERVER_VERSION, painterVersion = AppConstants.PAINTER_SERVER_VERSION;
        try {
            // The backend is restarted with its stored painter version changed to "2.6".
            restartBackend(data -> data.getAsJsonObject("versions").addProperty("painterVersion", "2.6"));
            Activity login = startApp();
            type(login, PAINTER_MOBILE, PAINTER_PASSWORD);
            enterOtp(PAINTER_MOBILE);

            // After the OTP, the app shows the old_version alert instead of going home.
            assertEquals(login.getString(R.string.old_version), alertText());
            press(ShadowDialog.getLatestDialog().findViewById(R.id.dia_ca_yes_btn));
            // Its yes button opens a view intent for the app's store page, found by the package
            // id.
            Intent store = Host.nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().contains("id=com.mivotor.app.painter"));
            // The prompt leaves the user logged out.
            assertTrue(!new SharedPreference().isUserLoggedIn());
        } finally {
            // The versions are kept in static fields: the next test starts as a new process would.
            AppConstants.SERVER_VERSION = serverVersion;
            AppConstants.PAINTER_SERVER_VERSION = painterVersion;
        }
    }

    @Test
    public void inactivePainterReactivatesWithTheOtpAndLogsIn() {
        Activity login = startApp();
        // This mobile belongs to an inactive account.
        type(login, "9876500001", "painter456");
        // The server's question shows before any OTP is sent, so the backend has no SMS recorded
        // for this mobile.
        assertEquals("Your account is inactive. Do you want to reactivate it?", alertText());
        assertNull(backend.lastSms("9876500001"));

        // Yes asks for reactivation, which sends the OTP.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.dia_ca_yes_btn));
        enterOtp("9876500001");

        // Reactivation ends in a full login: the screen finishes, home starts and the saved login
        // holds id 2.
        assertTrue(Host.runUntil(login::isFinishing, 10000));
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        LoginResponseModel saved = new Gson().fromJson(new SharedPreference().getLoginResponse(), LoginResponseModel.class);
        assertEquals("2", saved.getLoginData().getId());
    }

    @Test
    public void otpFromTheSmsRetrieverFillsTheOtpField() {
        Activity login = startApp();
        type(login, PAINTER_MOBILE, PAINTER_PASSWORD);
        // The OTP the backend sent is read back so the broadcast can carry it.
        String otp = backend.lastSms(PAINTER_MOBILE);

        // The broadcast carries a SUCCESS status and an SMS text around the OTP. It stands in for
        // what the SMS retriever delivers to the app's receiver.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> OTP: " + otp + "\nAbCdEfGhIjK");
        login.sendBroadcast(sms);
        // Lets the main looper run the receiver.
        idle();

        // The latest dialog is the OTP dialog opened by type.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The receiver took the OTP out of the SMS text and typed it into the field.
        assertEquals(otp, ((EditText) dialog.findViewById(R.id.dia_otp_edt)).getText().toString());
        press(dialog.findViewById(R.id.dia_otp_submit_btn));
        assertTrue(Host.runUntil(login::isFinishing, 10000));
    }

    @Test
    public void linksOfTheLoginScreen() {
        Activity login = startApp();

        // The terms link opens the web view screen with the terms title and the URL in the "url"
        // extra.
        press(login.findViewById(R.id.np_login_about_terms_lin));
        Intent web = Host.nextStarted();
        Activity page = Host.start(web);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals(login.getString(R.string.company_about_terms), ((TextView) page.findViewById(R.id.np_web_title_txt)).getText().toString());
        assertEquals("https://painter-rewards.example/mobile_terms_and_conditions.html", web.getStringExtra("url"));

        // The contact row opens the dialer with the support number.
        press(login.findViewById(R.id.np_login_company_contact_rel));
        Intent dial = Host.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800 555 0100", dial.getDataString());

        press(login.findViewById(R.id.np_login_company_email_lin));
        // The started intent wraps the send intent in EXTRA_INTENT, so the mail intent is read
        // from there.
        Intent mail = Host.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@acme.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Sign up starts registration and finishes the login screen.
        press(login.findViewById(R.id.np_login_sign_up_rel));
        assertEquals(RegisterActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void backLeavesThroughTheKeyboardHidingScreen() {
        Activity login = startApp();
        // Back finishes the login screen and starts HideKeyboardActivity.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        Activity hide = Host.start(Host.nextStarted());
        assertEquals(HideKeyboardActivity.class, hide.getClass());
        // The keyboard-hiding screen finishes as soon as it is started.
        assertTrue(hide.isFinishing());
    }

    /** Types mobile and password, presses log in and waits for the answer of the OTP request. */
    private void type(Activity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.np_login_mobile_edt)).setText(mobile);
        ((EditText) login.findViewById(R.id.np_login_pwd_edt)).setText(password);
        // Pressing log in sends the request only when both checks on the fields pass.
        press(login.findViewById(R.id.np_login_btn));
        // The login answer is either the OTP dialog or an alert, and both are awaited here.
        assertTrue(Host.runUntil(() -> topDialogWith(R.id.dia_otp_edt) != null || topDialogWith(R.id.dia_ca_message_txt) != null, 10000));
    }

    private void enterOtp(String mobile) {
        // The OTP dialog is awaited as the top dialog, because a loading dialog may be under or
        // over it.
        Dialog otp = awaitTopDialogWith(R.id.dia_otp_edt);
        ((EditText) otp.findViewById(R.id.dia_otp_edt)).setText(backend.lastSms(mobile));
        // Submits the OTP the backend recorded for this mobile.
        press(otp.findViewById(R.id.dia_otp_submit_btn));
        // Waits up to 3000 for an alert without asserting it, so a login that succeeds with no
        // alert also returns.
        Host.runUntil(() -> topDialogWith(R.id.dia_ca_message_txt) != null, 3000);
    }
}
