/*
 * Tests the notification list and details screens and the handling of a tapped push. The first
 * test opens the list from the home toolbar and pages through the seeded notifications, checking
 * the button states on each page. It then checks that reading the list cleared the server's unread
 * count and that a row opens its details. The second test passes a push to
 * OneSignal.notificationOpened, once with home already running and once while the splash screen
 * starts. In both cases it follows the started intents to the details screen.
 */
package com.mivotor.app.painter.home;

import static com.mivotor.app.painter.home.HomeScreens.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.home.activity.notification.NotificationDetailsActivity;
import com.mivotor.app.painter.view.login_register.SplashActivity;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;

public class NotificationTest extends AppTestBase {

    /**
     * Gives an empty string while row 0 is not laid out yet, so polling with Host.runUntil does
     * not fail on a null holder.
     */
    private static String firstTitle(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.np_adp_notification_title_txt)).getText().toString();
    }

    @Test
    public void notificationsArePagedAndOpenTheirDetails() {
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        // Waits for home to show the painter's points, so the unread badge below has data behind
        // it.
        awaitHomeLoaded(home, "1,200");
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.np_app_notification_ic).getVisibility() == View.VISIBLE, 10000));
        press(home.findViewById(R.id.np_app_tool_notify_img));
        // The notification list started by the toolbar button is brought up.
        Activity list = Host.start(Host.nextStarted());
        RecyclerView rows = list.findViewById(R.id.np_notify_rv);
        View previous = list.findViewById(R.id.np_notification_page_previous_img);
        View next = list.findViewById(R.id.np_notification_page_next_img);

        // 17 notifications for the painter's store, newest first, 15 a page.
        assertTrue(Host.runUntil(() -> firstTitle(rows).equals("New store in Bengaluru"), 10000));
        // The first page holds 15 of the 17 notifications.
        assertEquals(15, rows.getAdapter().getItemCount());
        // The previous button is disabled on the first page.
        assertFalse(previous.isEnabled());
        assertTrue(next.isEnabled());
        // The next page starts with the sixteenth notification.
        press(next);
        assertTrue(Host.runUntil(() -> firstTitle(rows).equals("Painting tip 13"), 10000));
        // 17 - 15 = 2 rows are left for the second page, and it is the last one, so next is
        // disabled.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(previous.isEnabled());
        assertFalse(next.isEnabled());
        // Going back reloads page one, newest first.
        press(previous);
        assertTrue(Host.runUntil(() -> firstTitle(rows).equals("New store in Bengaluru"), 10000));
        assertFalse(previous.isEnabled());
        // Reading the list cleared the unread count.
        assertEquals("0", call(backend, "getNotificationCount?is_mobile=1", "{\"user_id\":\"1\"}").get("data").getAsString());

        // Tapping a row opens its details.
        press(rows.findViewHolderForAdapterPosition(0).itemView);
        Activity details = Host.start(Host.nextStarted());
        assertEquals(NotificationDetailsActivity.class, details.getClass());
        assertEquals("New store in Bengaluru", text(details, R.id.np_notification_details_title_txt));
        assertEquals("Sri Ganesh Paints now stocks the full range.", text(details, R.id.np_notification_details_des_txt));
        // The date is shown, and the image area is hidden for this notification.
        assertEquals(View.VISIBLE, details.findViewById(R.id.np_notification_details_date_txt).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.np_notification_details_item_img_rel).getVisibility());
    }

    @Test
    public void aTappedPushOpensItsDetailsFromHomeAndFromAStart() throws Exception {
        logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        // Simulates the user tapping a push while home is running; the app opens the details
        // screen directly.
        OneSignal.notificationOpened(push("Double points weekend"));
        Activity details = Host.start(Host.nextStarted());
        assertEquals(NotificationDetailsActivity.class, details.getClass());
        assertEquals("Double points weekend", text(details, R.id.np_notification_details_title_txt));

        // The app is started by the tap: the splash hands the push on to home, which opens it.
        Activity splash = Host.start(SplashActivity.class);
        OneSignal.notificationOpened(push("Store closed on Sunday"));
        // The splash finishes and hands on to home instead of opening the details itself.
        assertTrue(Host.runUntil(splash::isFinishing, 10000));
        Intent toHome = Host.nextStarted();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        Host.start(toHome);
        // Home, once started, opens the details of the push it was handed.
        Activity opened = Host.start(Host.nextStarted());
        assertEquals(NotificationDetailsActivity.class, opened.getClass());
        assertEquals("Store closed on Sunday", text(opened, R.id.np_notification_details_title_txt));
    }

    /**
     * Builds the push payload with the fields the app reads: id, title, description, date and
     * image.
     */
    private static JSONObject push(String title) throws Exception {
        return new JSONObject().put("notification_id", "3").put("title", title).put("description", "From the push.")
                .put("actual_date", "2026-12-01 10:00:00").put("image", "");
    }
}
