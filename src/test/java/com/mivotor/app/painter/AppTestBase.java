package com.mivotor.app.painter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mivotor.app.backend.BackendServer;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.home.activity.menu.MenuActivity;
import com.mivotor.app.painter.view.login_register.LoginActivity;
import com.mivotor.app.painter.view.login_register.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

/**
 * Each test runs the app under Robolectric against a fresh backend replacement on a free port of
 * 127.0.0.1, to which the app's base-URL setting points. The steps that tests of several areas
 * take as a person would (a tap, a dialog, a popup menu, the menu from home) are here.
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
        // What is still queued runs first, as on a device: ButterKnife's clicks stay blocked (for
        // every later test too) until the looper runs the task that enables them again.
        try {
            idle();
        } finally {
            backend.stop();
        }
        System.clearProperty("app.server.url");
    }

    /**
     * Stops the backend replacement and starts another on a copy of its data file changed as
     * given (its backend.data setting); the app is pointed at the new one.
     */
    protected void restartBackend(Consumer<JsonObject> change) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        change.accept(data);
        File file = File.createTempFile("backend-data", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        backend.stop();
        System.setProperty("backend.data", file.getPath());
        try {
            backend = BackendServer.start(0);
        } finally {
            System.clearProperty("backend.data");
        }
        System.setProperty("app.server.url", "http://127.0.0.1:" + backend.port() + "/");
    }

    /** Starts the app as the launcher does and follows the splash to the screen it opens. */
    protected Activity startApp() {
        Activity splash = Host.start(SplashActivity.class);
        assertTrue(Host.runUntil(splash::isFinishing, 10000));
        return Host.start(Host.nextStarted());
    }

    /**
     * From the start, logs a painter in as a person would: mobile and password on the login
     * screen, then the OTP that the SMS gateway's stand-in sent. Returns the home screen, with its
     * scheme picture seen and closed.
     */
    protected Activity logIn(String mobile, String password) {
        Activity login = startApp();
        assertEquals(LoginActivity.class, login.getClass());
        signIn(login, mobile, password);
        assertTrue(Host.runUntil(login::isFinishing, 10000));
        Intent next = Host.nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Host.start(next);
        // Home shows the running scheme's picture once it has loaded; the person closes it.
        press(awaitDialogWith(R.id.dia_open_image).findViewById(R.id.dia_image_close_img_code));
        return home;
    }

    /** On the login screen: types mobile and password, then submits the OTP that the SMS gateway's stand-in sent. */
    protected void signIn(Activity login, String mobile, String password) {
        type(login, R.id.np_login_mobile_edt, mobile);
        type(login, R.id.np_login_pwd_edt, password);
        press(login.findViewById(R.id.np_login_btn));
        Dialog otp = awaitTopDialogWith(R.id.dia_otp_edt);
        ((EditText) otp.findViewById(R.id.dia_otp_edt)).setText(backend.lastSms(mobile));
        otp.findViewById(R.id.dia_otp_submit_btn).performClick();
    }

    /** Types mobile and password, then the OTP that the SMS gateway's stand-in sent; waits for the login to close or to show an alert. */
    protected void signInTo(Activity login, String mobile, String password) {
        signIn(login, mobile, password);
        Host.runUntil(() -> login.isFinishing() || topDialogWith(R.id.dia_ca_message_txt) != null, 10000);
    }

    protected String refusedLogin(Activity login, String mobile, String password) {
        signInTo(login, mobile, password);
        assertFalse(login.isFinishing());
        return readAlert();
    }

    /**
     * Waits, as a person would, for the home screen to show the painter's points, i.e. for the
     * painter's details that the other screens read to be loaded.
     */
    protected static void awaitHomeLoaded(Activity home, String points) {
        TextView shown = home.findViewById(R.id.np_home_rewards_points_txt);
        assertTrue(Host.runUntil(() -> shown.getText().toString().equals(points), 10000));
    }

    /** The menu, opened from the home screen once it shows the sample painter's points (the menu's screens read the details that home loads). */
    protected static Activity openMenu(Activity home) {
        awaitHomeLoaded(home, "1,200");
        press(home.findViewById(R.id.np_app_tool_menu_img));
        Activity menu = Host.start(Host.nextStarted());
        assertEquals(MenuActivity.class, menu.getClass());
        return menu;
    }

    /** Lets the main looper run what is due, as between two taps of a person (ButterKnife takes one tap a turn). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a view and lets the main looper run, as on a device (ButterKnife's clicks wait for it). */
    protected static void press(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The error that a field shows, or null. */
    protected static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The dialog shown last, if it still shows and holds the given view, else null. */
    protected static Dialog topDialogWith(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null ? dialog : null;
    }

    /** Waits for the dialog shown last to be one that holds the given view. */
    protected static Dialog awaitTopDialogWith(int viewId) {
        assertTrue(Host.runUntil(() -> topDialogWith(viewId) != null, 10000));
        return topDialogWith(viewId);
    }

    /** The latest shown dialog that is still showing and holds the given view (others may show above it), else null. */
    protected static Dialog shownDialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Waits for a showing dialog that holds the given view. */
    protected static Dialog awaitDialogWith(int viewId) {
        assertTrue("no dialog with view " + viewId, Host.runUntil(() -> shownDialogWith(viewId) != null, 10000));
        return shownDialogWith(viewId);
    }

    /** The message of the alert (dialog_custom_alert) on screen, or null. */
    protected static String alertText() {
        Dialog alert = topDialogWith(R.id.dia_ca_message_txt);
        return alert == null ? null : text(alert, R.id.dia_ca_message_txt);
    }

    /** The message of the alert (dialog_custom_alert) on screen, which the person closes after reading. */
    protected static String readAlert() {
        Dialog alert = topDialogWith(R.id.dia_ca_message_txt);
        String message = text(alert, R.id.dia_ca_message_txt);
        alert.dismiss();
        return message;
    }

    /** Taps the item with the given title in the popup menu shown last. */
    protected static void tapPopupItem(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup == null ? null : find(popup.getContentView(), ListView.class);
        for (int i = 0; items != null && i < items.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the activity started for the given request code (earlier starts, e.g. a permission request, are passed over). */
    protected static IntentForResult startedForResult(Activity activity, int requestCode) {
        for (IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (next.requestCode == requestCode) {
                return next;
            }
        }
        throw new AssertionError("nothing started for request " + requestCode);
    }
}
