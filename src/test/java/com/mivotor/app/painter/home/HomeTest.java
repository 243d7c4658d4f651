/*
 * Tests that drive the home screen of a logged-in painter against the backend replacement and
 * check what it shows and where it goes. Each test logs in through the base class or fakes a saved
 * login, and seeds extra server state with HomeScreens.call where it needs some. The tests then
 * press views and check text, dialogs, toasts and saved preferences. Started screens are read with
 * Host.nextStarted and, where a test must go on inside them, brought up with Host.start. Backend
 * results from the tap are awaited with Host.runUntil and a 10000 limit.
 */
package com.mivotor.app.painter.home;

import static com.mivotor.app.painter.home.HomeScreens.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.view.base.HideKeyboardActivity;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.home.activity.manual_order.ManualOrderActivity;
import com.mivotor.app.painter.view.home.activity.menu.MenuActivity;
import com.mivotor.app.painter.view.home.activity.notification.NotificationActivity;
import com.mivotor.app.painter.view.home.activity.order_history.OrderHistoryActivity;
import com.mivotor.app.painter.view.home.activity.reward.RedeemHistoryActivity;
import com.mivotor.app.painter.view.home.activity.reward.RewardListActivity;
import com.mivotor.app.painter.view.home.activity.scan.ScanActivity;
import com.mivotor.app.painter.view.login_register.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HomeTest extends AppTestBase {

    /**
     * Reads resource text from the Robolectric application, so assertions compare against the
     * app's own strings rather than copies of them.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The comparison is made on the expected text, so a null latest toast gives false instead of
     * throwing while Host.runUntil polls it.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsThePaintersDetailsPointsOrdersAndScheme() {
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        RecyclerView orders = home.findViewById(R.id.np_home_order_history_rv);
        // The adapter is set once the home data has arrived; the row counts and view holders below
        // need it.
        assertTrue(Host.runUntil(() -> orders.getAdapter() != null, 10000));

        assertEquals("Welcome Ravi", text(home, R.id.np_welcome_name_txt));
        // Points are shown with a thousands separator, so the stored value appears here as
        // "1,200".
        assertEquals("1,200", text(home, R.id.np_home_rewards_points_txt));
        // The two latest order rows (limit 2), the newest order's products.
        assertEquals(2, orders.getAdapter().getItemCount());
        // View holders exist only for laid-out rows; position 0 is the newest order.
        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Silk Touch Emulsion", ((TextView) row.findViewById(R.id.np_adp_order_history_product_txt)).getText().toString());
        assertEquals("40", ((TextView) row.findViewById(R.id.np_adp_order_history_points_txt)).getText().toString());
        // Unread notifications light the badge; a painter with a UPI ID is not asked for one; the
        // server's versions ask for no update.
        assertEquals(View.VISIBLE, home.findViewById(R.id.np_app_notification_ic).getVisibility());
        // Null means the UPI dialog never showed, because this painter already has a UPI ID.
        assertNull(shownDialogWith(R.id.ed_enter_ipi_id));
        // Null means no update alert showed, because the server's versions match what the app
        // expects.
        assertNull(shownDialogWith(R.id.dia_ca_message_txt));

        // A tap on the orders opens the full history.
        press(row);
        // Pressing the order row opens the full order history.
        assertEquals(OrderHistoryActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeButtonsGoWhereTheCodeSends() {
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);

        // New order without the camera permission asks for it; with it, the QR / barcode choice.
        press(home.findViewById(R.id.np_home_new_order_lin));
        // The first press only requests CAMERA and opens nothing else, so the request is read from
        // the shadow activity.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Once the permission is granted, the same press goes on to the QR / barcode choice
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        press(home.findViewById(R.id.np_home_new_order_lin));
        press(awaitDialogWith(R.id.qr_id).findViewById(R.id.qr_id));
        Intent scan = Host.nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The default of true makes a missing extra fail: choosing QR must send false.
        assertFalse(scan.getBooleanExtra("isBarcodeSelected", true));

        // The manual order button goes through the same choice dialog, and here the barcode choice
        // is taken.
        press(home.findViewById(R.id.lLahManualOrder));
        press(awaitDialogWith(R.id.barcode_id).findViewById(R.id.barcode_id));
        Intent manual = Host.nextStarted();
        assertEquals(ManualOrderActivity.class.getName(), manual.getComponent().getClassName());
        // The default of false makes a missing extra fail: choosing barcode must send true.
        assertTrue(manual.getBooleanExtra("isBarcodeSelected", false));

        press(home.findViewById(R.id.np_app_tool_menu_img));
        assertEquals(MenuActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        press(home.findViewById(R.id.np_app_tool_notify_img));
        assertEquals(NotificationActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        press(home.findViewById(R.id.np_app_tool_phone_img));
        Intent dial = Host.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the tel: scheme is checked, not the number.
        assertTrue(dial.getData().toString().startsWith("tel:"));

        press(home.findViewById(R.id.np_app_tool_setting_img));
        // The settings icon opens a popup whose items are found by their text; each item needs a
        // new press of the icon.
        tapPopupItem(string(R.string.rewards));
        assertEquals(RewardListActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        press(home.findViewById(R.id.np_app_tool_setting_img));
        tapPopupItem(string(R.string.reward_history));
        assertEquals(RedeemHistoryActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void signOutFromTheSettingsMenuClearsTheLoginAndReturnsToLogin() {
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        press(home.findViewById(R.id.np_app_tool_setting_img));
        tapPopupItem(string(R.string.sign_out));
        // The sign-out confirmation uses the same yes/no dialog layout as the exit prompt, so it
        // is told apart by its message.
        Dialog ask = awaitDialogWith(R.id.dia_gift_yes_btn);
        assertEquals(string(R.string.sign_out_message), text(ask, R.id.dia_gift_message_txt));
        press(ask.findViewById(R.id.dia_gift_yes_btn));

        // After the yes press, home finishes, the saved login is cleared to an empty string, and
        // the login screen is started.
        assertTrue(home.isFinishing());
        assertEquals("", new SharedPreference().getLoginResponse());
        Intent next = Host.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is brought up before startApp so the next start finds no saved login.
        Host.start(next);
        // The next start asks for a login again.
        assertEquals(LoginActivity.class, startApp().getClass());
    }

    @Test
    public void backAsksBeforeLeavingAndKeepsTheLogin() {
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        // The first back press opens the exit confirmation instead of leaving.
        home.onBackPressed();
        Dialog ask = awaitDialogWith(R.id.dia_gift_yes_btn);
        assertEquals(string(R.string.exit_message), text(ask, R.id.dia_gift_message_txt));
        // "No" closes the dialog and home keeps running.
        press(ask.findViewById(R.id.dia_gift_no_btn));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        press(awaitDialogWith(R.id.dia_gift_yes_btn).findViewById(R.id.dia_gift_yes_btn));
        assertTrue(home.isFinishing());
        // Leaving goes through HideKeyboardActivity, and the saved login is left alone.
        assertEquals(HideKeyboardActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // The painter stays logged in: the next start goes straight home.
        assertEquals(HomeActivity.class, startApp().getClass());
    }

    @Test
    public void pendingRedemptionsAskWhetherTheyArrivedAndTakeAPhotoAndComment() throws IOException {
        // Two redemptions for user 1 are created before the login, so home finds them pending when
        // it first loads.
        call(backend, "redemptionCreate", "{\"user_id\":\"1\",\"reward_id\":\"3\"}");
        call(backend, "redemptionCreate", "{\"user_id\":\"1\",\"reward_id\":\"5\"}");
        HomeActivity home = (HomeActivity) logIn(PAINTER_MOBILE, PAINTER_PASSWORD);

        // The pending redemptions are offered one at a time in a single dialog, whose message
        // field holds the reward name.
        Dialog pending = awaitDialogWith(R.id.dia_red_message_txt);
        assertEquals("Roller Set", text(pending, R.id.dia_red_message_txt));
        // "Not received" moves on to the next one; nothing is sent.
        press(pending.findViewById(R.id.dia_red_comment_not_received_btn));
        // "Not received" changes the same dialog in place to the next redemption.
        assertEquals("Shopping Voucher 500", text(pending, R.id.dia_red_message_txt));

        // The photo: the picker, then the crop step, each answering the home screen.
        ImageView photoView = pending.findViewById(R.id.dia_red_upload_photo_img);
        // The placeholder drawable is kept so the test can later show that the cropped photo
        // replaced it.
        Drawable placeholder = photoView.getDrawable();
        press(photoView);
        // The photo view starts the picker for a result with request code 200.
        IntentForResult pick = startedForResult(home, 200);
        // A real 120x80 JPEG is written to the cache directory so the picker result points at a
        // file that can be read.
        File photo = new File(home.getCacheDir(), "voucher.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A good pick is followed by a crop screen, started for a result with request code 203.
        IntentForResult crop = startedForResult(home, 203);
        // The cropper is run for real, and its result code and intent are then handed back to home
        // as if it had finished.
        Activity cropper = Host.start(crop.intent);
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals("Cropping Image successful", ShadowToast.getTextOfLatestToast());
        assertNotSame(placeholder, photoView.getDrawable());

        ((EditText) pending.findViewById(R.id.dia_red_comment_edt)).setText("Came in good shape");
        // The comment is typed first, so "received" sends it together with the cropped photo.
        press(pending.findViewById(R.id.dia_red_comment_received_btn));
        Dialog confirm = awaitDialogWith(R.id.dia_gift_yes_btn);
        assertEquals(string(R.string.received_or_not_received), text(confirm, R.id.dia_gift_message_txt));
        // The received answer is sent to the server only after this second yes.
        press(confirm.findViewById(R.id.dia_gift_yes_btn));
        assertTrue(Host.runUntil(() -> toastIs("Thank you for confirming."), 10000));

        // The list is asked for again: the one not received is still pending.
        assertTrue(Host.runUntil(() -> shownDialogWith(R.id.dia_red_message_txt) != null
                && shownDialogWith(R.id.dia_red_message_txt) != pending, 10000));
        // The redemption answered "not received" is still pending, so it is offered again.
        assertEquals("Roller Set", text(shownDialogWith(R.id.dia_red_message_txt), R.id.dia_red_message_txt));
        // The server's history confirms the outcome: the confirmed reward is "Received" and every
        // other one stays "Dispatched". The assertion message is the reward name, so a failure
        // shows which row was wrong.
        JsonObject history = call(backend, "redemptions", "{\"user_id\":\"1\",\"rewards_category_id\":0,\"page\":\"1\",\"limit\":\"10\"}");
        for (JsonElement e : history.getAsJsonArray("data")) {
            JsonObject r = e.getAsJsonObject();
            assertEquals(r.get("reward_name").getAsString(),
                    r.get("reward_name").getAsString().equals("Shopping Voucher 500") ? "Received" : "Dispatched",
                    r.get("status").getAsString());
        }
    }

    @Test
    public void aPainterWithoutUpiIsAskedForOneAndHasNoOrdersYet() {
        // A new painter is registered without a UPI ID and with language "ta", so that home asks
        // for one and has no orders.
        JsonObject reg = call(backend, "registration?is_painter=true",
                "{\"name\":\"Mani\",\"mobile_no\":\"9876500009\",\"encrypted_password\":\"mani1234\",\"store_id\":\"1\",\"language_code\":\"ta\"}");
        // The new user's id is kept to read the stored UPI back later.
        String id = reg.getAsJsonObject("data").get("id").getAsString();
        Activity home = logIn("9876500009", "mani1234");

        // The UPI dialog shows because the account has none.
        Dialog upi = awaitDialogWith(R.id.ed_enter_ipi_id);
        EditText field = upi.findViewById(R.id.ed_enter_ipi_id);
        // An empty field is rejected with the enter_UPI_ID error, and the dialog stays open.
        press(upi.findViewById(R.id.bt_accept));
        assertEquals(string(R.string.enter_UPI_ID), String.valueOf(field.getError()));
        field.setText("mani@ok");
        // The first typed value fails the format check and gets the enter_valid_upi_id error. The
        // second value is accepted, closes the dialog and is saved.
        press(upi.findViewById(R.id.bt_accept));
        assertEquals(string(R.string.enter_valid_upi_id), String.valueOf(field.getError()));
        field.setText("mani@okaxis");
        press(upi.findViewById(R.id.bt_accept));
        assertFalse(upi.isShowing());
        assertTrue(Host.runUntil(() -> toastIs("UPI ID updated."), 10000));
        // A GET through call with a null body reads the user back, to check the UPI reached the
        // server.
        assertEquals("mani@okaxis", call(backend, "user/" + id + "?is_mobile=" + id, null)
                .getAsJsonObject("data").get("upi_id").getAsString());

        // The painter's language from the server is kept as the app's language.
        assertEquals("ta", SharedPreference.getSharedPreferences(home).getString(AppConstants.LANGUAGE, ""));

        // No orders: the list says so, and the history button refuses.
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.np_home_no_data_txt).getVisibility() == View.VISIBLE, 10000));
        // A painter without orders shows zero points.
        assertEquals("0", text(home, R.id.np_home_rewards_points_txt));
        // With no orders, the history button gives a toast instead of opening the history.
        press(home.findViewById(R.id.np_home_history_table_lin));
        assertEquals(string(R.string.no_order_history_at_time), ShadowToast.getTextOfLatestToast());
        // nextStartedName gives null when nothing was started, and that also satisfies this check.
        assertNotEquals(OrderHistoryActivity.class.getName(), nextStartedName());
    }

    @Test
    public void aPainterMadeInactiveSinceTheLoginIsSentBackToLogin() {
        // A saved login for user 2 and a session flag are written directly, so startApp goes home
        // without logging in. Id 2 is the account that LoginTest reactivates from inactive.
        SharedPreference saved = new SharedPreference();
        saved.setLoginResponse("{\"success\":true,\"data\":{\"id\":\"2\",\"name\":\"Suresh\"}}");
        saved.createUserLoginSession(true);
        Activity home = startApp();
        assertEquals(HomeActivity.class, home.getClass());

        // Home learns from the server that the account is inactive and shows a toast containing
        // that word.
        assertTrue(Host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("inactive"), 10000));
        // The saved login is cleared and the login screen is started.
        assertEquals("", saved.getLoginResponse());
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        // The painter's details were not loaded.
        assertEquals("", saved.getUserDetailResponse());
    }

    /**
     * Gives the class name of the next started intent, or null when none was started.
     */
    private static String nextStartedName() {
        Intent next = Host.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }
}
