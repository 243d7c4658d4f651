/*
 * Tests the forgotten-password screen opened from the login screen. The happy path sends the
 * registered mobile, types the OTP that the backend replacement recorded, and sets a new password
 * on the password screen. A final login with that password proves the change reached the server.
 * The other test checks the local checks on the mobile field, the server's message for an
 * unregistered number, and the checks on the OTP field. The helper send waits for either the OTP
 * dialog or the alert, so both outcomes can be asserted after it.
 */
package com.mivotor.app.painter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.settings.PasswordActivity;
import com.mivotor.app.painter.view.login_register.ForgotActivity;
import com.mivotor.app.painter.view.login_register.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgotTest extends AppTestBase {

    @Test
    public void forgottenPasswordIsResetWithTheOtpAndTheNewOneLogsIn() {
        // Opens the screen through the login screen's link, as a user would.
        Activity forgot = openForgot();
        send(forgot, PAINTER_MOBILE);
        // The OTP dialog is awaited as the top dialog, because a loading dialog may also be
        // showing.
        Dialog otp = awaitTopDialogWith(R.id.dia_otp_edt);
        ((EditText) otp.findViewById(R.id.dia_otp_edt)).setText(backend.lastSms(PAINTER_MOBILE));
        // The OTP typed in is the one the backend recorded as sent by SMS to this mobile.
        press(otp.findViewById(R.id.dia_otp_submit_btn));

        // A correct OTP finishes the forgot screen and opens the password screen.
        assertTrue(forgot.isFinishing());
        Activity password = Host.start(Host.nextStarted());
        assertEquals(PasswordActivity.class, password.getClass());
        ((EditText) password.findViewById(R.id.np_change_pass_pwd_edt)).setText("fresh789");
        ((EditText) password.findViewById(R.id.np_change_pass_con_pwd_edt)).setText("fresh789");
        // Both fields hold the same new password.
        press(password.findViewById(R.id.np_change_pass_submit_btn));
        assertTrue(Host.runUntil(password::isFinishing, 10000));
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // Logging in with the new password shows the change was stored.
        logIn(PAINTER_MOBILE, "fresh789");
    }

    @Test
    public void mobileAndOtpAreChecked() {
        Activity forgot = openForgot();
        EditText mobile = forgot.findViewById(R.id.np_forgot_mobile_edt);
        // An empty mobile gets the err_mobile_empty error on the field.
        press(forgot.findViewById(R.id.np_forgot_send_btn));
        assertEquals(forgot.getString(R.string.err_mobile_empty), mobile.getError().toString());
        // Nine digits get the err_mobile_valid error.
        mobile.setText("987654321");
        press(forgot.findViewById(R.id.np_forgot_send_btn));
        assertEquals(forgot.getString(R.string.err_mobile_valid), mobile.getError().toString());
        // No dialog shows that neither check sent a request.
        assertNull("no request, no loading dialog", ShadowDialog.getLatestDialog());

        // An unregistered number gets the server's message in an alert.
        send(forgot, "9000000000");
        assertEquals("This mobile number is not registered.", alertText());

        send(forgot, PAINTER_MOBILE);
        Dialog otp = awaitTopDialogWith(R.id.dia_otp_edt);
        EditText otpEdt = otp.findViewById(R.id.dia_otp_edt);
        // An empty OTP is rejected on the field.
        press(otp.findViewById(R.id.dia_otp_submit_btn));
        assertEquals(forgot.getString(R.string.err_otp_empty), otpEdt.getError().toString());
        // Types an OTP that must differ from the one sent: if the SMS held 000000, 111111 is
        // typed, otherwise 000000.
        otpEdt.setText("000000".equals(backend.lastSms(PAINTER_MOBILE)) ? "111111" : "000000");
        press(otp.findViewById(R.id.dia_otp_submit_btn));
        assertEquals(forgot.getString(R.string.err_otp_valid), otpEdt.getError().toString());
        // A wrong OTP keeps the dialog open and the forgot screen running.
        assertTrue(otp.isShowing() && !forgot.isFinishing());
    }

    private Activity openForgot() {
        Activity login = startApp();
        press(login.findViewById(R.id.np_login_forgot_txt));
        Activity forgot = Host.start(Host.nextStarted());
        assertEquals(ForgotActivity.class, forgot.getClass());
        return forgot;
    }

    /** Types the mobile, presses send and waits for the OTP dialog or the alert. */
    private static void send(Activity forgot, String mobile) {
        ((EditText) forgot.findViewById(R.id.np_forgot_mobile_edt)).setText(mobile);
        // Waits up to 10000 for whichever answer comes: the OTP dialog or the alert.
        press(forgot.findViewById(R.id.np_forgot_send_btn));
        assertTrue(Host.runUntil(() -> topDialogWith(R.id.dia_otp_edt) != null || topDialogWith(R.id.dia_ca_message_txt) != null, 10000));
    }
}
