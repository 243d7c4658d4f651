/*
 * Robolectric tests that drive the painter app's login, settings and password screens through the
 * AppTestBase helpers against the backend replacement, checking both what the screens show and
 * what the backend stored. Screens are reached by pressing views, taking the started intent from
 * Host.nextStarted and starting it with Host.start, so each step must run in the order a person
 * would follow. The field menu is shared state: openSettings sets it, and signOut and the language
 * checks need it afterwards. The language test changes the process's default locale and the
 * application's resource configuration, and restoreLocale resets the default locale after every
 * test.
 */
package com.mivotor.app.painter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.textfield.TextInputLayout;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.home.activity.settings.PasswordActivity;
import com.mivotor.app.painter.view.home.activity.settings.SettingsActivity;
import com.mivotor.app.painter.view.login_register.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Settings (language, change password) and the password screen, against the backend replacement. */
public class SettingsTest extends AppTestBase {

    /**
     * JUnit creates a new instance for each test method, so this is read before that test can
     * change the locale.
     */
    private final Locale startLocale = Locale.getDefault();
    /** The menu from which the settings were opened. */
    private Activity menu;

    /** The language test changes the process's default locale; later tests start without it. */
    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    @Test
    public void chosenLanguageShowsTheScreensInItAndIsKeptAfterARestart() throws Exception {
        // On the login screen, before signing in: Tamil, then English again.
        Activity login = startApp();
        // The assertions below tie row 1 of the login screen's list to Tamil and row 0 to English.
        press(login.findViewById(R.id.np_login_language_txt));
        pickLanguage(1);
        // Expected texts come from resources built for the language, so the test does not depend
        // on the translated wording.
        assertEquals(in("ta").getString(R.string.sign_in), text(login, R.id.np_login_btn));
        assertEquals(in("ta").getString(R.string.mobile), ((TextInputLayout) login.findViewById(R.id.np_login_mobile_til)).getHint().toString());
        // The choice is saved before anyone signs in, under AppConstants.LANGUAGE.
        assertEquals("ta", savedLanguage());
        press(login.findViewById(R.id.np_login_language_txt));
        pickLanguage(0);
        assertEquals("Sign In", text(login, R.id.np_login_btn));

        // Hindi in the settings: the settings, then the menu come back in Hindi.
        Activity settings = openSettings(logIn(PAINTER_MOBILE, PAINTER_PASSWORD));
        press(settings.findViewById(R.id.np_setting_language_lin));
        // The settings screen's dialog is not the AlertDialog list that pickLanguage reads, so its
        // list is found by id; row 5 is Hindi, as the next assertions show.
        shadowOf((ListView) awaitDialogWith(R.id.dia_ca_list_view).findViewById(R.id.dia_ca_list_view)).performItemClick(5);
        Resources hindi = in("hi");
        // The title changes only after asynchronous work, so the check is polled, with a limit of
        // 10000, instead of being asserted once.
        assertTrue(Host.runUntil(() -> hindi.getString(R.string.settings).equals(text(settings, R.id.np_app_tool_title_txt)), 10000));
        assertEquals(hindi.getString(R.string.change_password), text(settings, R.id.np_setting_change_pwd_txt));
        // AccountApi.updateUser treats a body with neither name nor mobile_no as a language change
        // and stores its language_code on the painter.
        assertTrue(userRecord().contains("\"language_code\":\"hi\""));
        press(settings.findViewById(R.id.np_app_tool_menu_img));
        // The menu stayed under the settings screen, so resuming it by hand lets it refresh its
        // texts as it would on coming back to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        assertEquals(hindi.getString(R.string.profile), text(menu, R.id.np_menu_profile_txt));
        assertEquals(hindi.getString(R.string.sign_out), text(menu, R.id.np_menu_sign_txt));

        // A restart begins in the default locale; the splash applies the saved language again.
        Locale.setDefault(Locale.US);
        // Both the default locale and the application's configuration go back to US, so only the
        // saved language can bring Hindi back.
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Configuration fresh = new Configuration(resources.getConfiguration());
        fresh.locale = Locale.US;
        resources.updateConfiguration(fresh, resources.getDisplayMetrics());
        Activity home = startApp();
        // The session survives the restart, so the app opens HomeActivity and not the login.
        assertEquals(HomeActivity.class, home.getClass());
        assertEquals(hindi.getString(R.string.home), text(home, R.id.np_app_tool_title_txt));
        assertEquals(hindi.getString(R.string.new_order), text(home, R.id.np_home_new_order_txt));

        // English brings English back.
        Activity settingsAgain = openSettings(home);
        press(settingsAgain.findViewById(R.id.np_setting_language_lin));
        shadowOf((ListView) awaitDialogWith(R.id.dia_ca_list_view).findViewById(R.id.dia_ca_list_view)).performItemClick(0);
        assertEquals("Settings", text(settingsAgain, R.id.np_app_tool_title_txt));
        assertEquals("en", savedLanguage());
    }

    @Test
    public void changedPasswordLetsThePainterLogInWithTheNewPasswordOnly() {
        Activity settings = openSettings(logIn(PAINTER_MOBILE, PAINTER_PASSWORD));
        press(settings.findViewById(R.id.np_setting_change_pwd_lin));
        // nextStarted gives the intent that the press asked for; the test starts it itself.
        Intent next = Host.nextStarted();
        assertEquals(PasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity password = Host.start(next);
        EditText newPwd = password.findViewById(R.id.np_change_pass_pwd_edt);
        EditText confirm = password.findViewById(R.id.np_change_pass_con_pwd_edt);
        View submit = password.findViewById(R.id.np_change_pass_submit_btn);

        // The code checks both fields and that they match before anything is sent.
        press(submit);
        // With both fields empty, both errors are shown at once.
        assertEquals(password.getString(R.string.err_pwd_empty), newPwd.getError().toString());
        assertEquals(password.getString(R.string.err_con_pwd_empty), confirm.getError().toString());
        newPwd.setText("fresh789");
        confirm.setText("fresh780");
        press(submit);
        // "fresh789" and "fresh780" differ only in the last character, so only the mismatch error
        // is shown.
        assertEquals(password.getString(R.string.err_same_pwd), confirm.getError().toString());
        // The screen staying open shows that the mismatch stopped the submission.
        assertFalse(password.isFinishing());

        confirm.setText("fresh789");
        press(submit);
        assertTrue(Host.runUntil(password::isFinishing, 10000));
        // This is the message that AccountApi.changePassword answers with.
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());

        signOut(settings);
        Activity login = startApp();
        // The old password now fails with the login handler's wrong-password message.
        assertEquals("Invalid mobile number or password.", refusedLogin(login, PAINTER_MOBILE, PAINTER_PASSWORD));
        signInTo(login, PAINTER_MOBILE, "fresh789");
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginWithAPendingForgotRequestAsksForANewPassword() {
        Activity login = startApp();
        // This painter is expected to have a forgot-password request pending, so the login answer
        // sends the app to PasswordActivity instead of home.
        signInTo(login, "9876500002", "painter789");
        Intent next = Host.nextStarted();
        assertEquals(PasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity password = Host.start(next);
        assertEquals(password.getString(R.string.change_password), text(password, R.id.np_app_tool_title_txt));
        ((EditText) password.findViewById(R.id.np_change_pass_pwd_edt)).setText("anil2468");
        ((EditText) password.findViewById(R.id.np_change_pass_con_pwd_edt)).setText("anil2468");
        press(password.findViewById(R.id.np_change_pass_submit_btn));
        assertTrue(Host.runUntil(password::isFinishing, 10000));

        // Back to the login, where the new password leads home: the request is no longer pending.
        next = Host.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // changePassword sets is_forgot_password_request to "0", which is why this login goes
        // home.
        signInTo(Host.start(next), "9876500002", "anil2468");
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    private Activity openSettings(Activity home) {
        // The menu is kept in the field for signOut and for the checks after the settings screen
        // is left.
        menu = openMenu(home);
        press(menu.findViewById(R.id.np_menu_setting_lin));
        Intent next = Host.nextStarted();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return Host.start(next);
    }

    /** Goes back from the settings to the menu and signs out there, as the person would. */
    private void signOut(Activity settings) {
        press(settings.findViewById(R.id.np_app_tool_menu_img));
        // The menu image closes the settings screen, returning to the menu stored by openSettings.
        assertTrue(settings.isFinishing());
        press(menu.findViewById(R.id.np_menu_sign_lin));
        // Signing out asks for confirmation in a dialog; its yes button goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_gift_yes_btn).performClick();
        // Draining the started intents makes later nextStarted calls see only screens opened after
        // signing out.
        while (Host.nextStarted() != null) {
            // the screens that signing out opened
        }
    }

    /** Picks a row of the login screen's language list. */
    private static void pickLanguage(int row) {
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // The login screen's language list is an AlertDialog, so its rows come from getListView.
        shadowOf(list.getListView()).performItemClick(row);
        idle();
    }

    /** The app's texts in a language, as a device set to it reads them. */
    private static Resources in(String language) {
        // The current configuration is copied so that only the locale differs, and the
        // application's own resources are left unchanged.
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return RuntimeEnvironment.getApplication().createConfigurationContext(config).getResources();
    }

    private static String savedLanguage() {
        // Gives "" when no language has been saved.
        return SharedPreference.getSharedPreferences(RuntimeEnvironment.getApplication()).getString(AppConstants.LANGUAGE, "");
    }

    /** The painter's record as the backend replacement answers it. */
    private String userRecord() {
        // Reads record 1 from the running backend replacement on its own port; the tests expect it
        // to be the signed-in painter.
        try (InputStream in = new URL("http://127.0.0.1:" + backend.port() + "/admin/api/user/1").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so the calling test fails without declaring
            // checked exceptions.
            throw new AssertionError(e);
        }
    }
}
