package com.mivotor.app.painter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.mivotor.app.backend.BackendServer;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.login_register.LoginActivity;
import com.mivotor.app.painter.view.login_register.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test runs the app under Robolectric against a fresh backend replacement on a free port of
 * 127.0.0.1, to which the app's base-URL setting points.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The sample painter of the backend replacement's data file. */
    protected static final String PAINTER_MOBILE = "9876543210";
    protected static final String PAINTER_PASSWORD = "painter123";

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.server.url", "http://127.0.0.1:" + backend.port() + "/");
    }

    @After
    public void stopBackend() {
        // Runs what the test left posted: ButterKnife's click listeners re-enable all clicks
        // (a static flag) by a post to the main looper, which the next test's reset would drop.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        System.clearProperty("app.server.url");
    }

    /** Starts the app as the launcher does and follows the splash to the screen it opens. */
    protected Activity startApp() {
        Activity splash = Host.start(SplashActivity.class);
        assertTrue(Host.runUntil(splash::isFinishing, 10000));
        return Host.start(Host.nextStarted());
    }

    /**
     * From the start, logs a painter in as a person would: mobile and password on the login
     * screen, then the OTP that the SMS gateway's stand-in sent. Returns the home screen.
     */
    protected Activity logIn(String mobile, String password) {
        Activity login = startApp();
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.np_login_mobile_edt)).setText(mobile);
        ((EditText) login.findViewById(R.id.np_login_pwd_edt)).setText(password);
        login.findViewById(R.id.np_login_btn).performClick();
        assertTrue(Host.runUntil(() -> otpDialog() != null, 10000));
        Dialog otp = otpDialog();
        ((EditText) otp.findViewById(R.id.dia_otp_edt)).setText(backend.lastSms(mobile));
        otp.findViewById(R.id.dia_otp_submit_btn).performClick();
        assertTrue(Host.runUntil(login::isFinishing, 10000));
        Intent next = Host.nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Host.start(next);
    }

    private static Dialog otpDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dia_otp_edt) != null ? dialog : null;
    }
}
