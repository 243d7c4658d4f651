/*
 * Tests the menu screen reached from home after a login. They check that each entry starts its
 * screen, that colour consultancy refuses a second request in the same week, and that signing out
 * from the menu closes both the menu and home. The helper opened presses an entry, waits for the
 * started intent with HomeScreens.awaitStarted and brings that screen up with Host.start, so a
 * screen that crashes on start fails the test. The consultancy test adds the week's request
 * through HomeScreens.postForm, the way the consultancy screen would.
 */
package com.mivotor.app.painter.home;

import static com.mivotor.app.painter.home.HomeScreens.awaitStarted;
import static com.mivotor.app.painter.home.HomeScreens.postForm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.area_calculator.AreaCalculatorActivity;
import com.mivotor.app.painter.view.home.activity.color.BaseColoursActivity;
import com.mivotor.app.painter.view.home.activity.color.ColourConsultancyActivity;
import com.mivotor.app.painter.view.home.activity.product.ProductActivity;
import com.mivotor.app.painter.view.home.activity.profile.ProfileActivity;
import com.mivotor.app.painter.view.home.activity.project.ProjectActivity;
import com.mivotor.app.painter.view.home.activity.settings.SettingsActivity;
import com.mivotor.app.painter.view.login_register.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTestBase {

    /** Logs in and opens the menu from the home screen; the home screen is kept in home[0]. */
    private Activity openMenu(Activity[] home) {
        // The home activity goes back to the caller through the array, because the sign-out test
        // must check that home finishes too.
        home[0] = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        // Delegates to the one-argument overload with the home screen just logged into.
        return openMenu(home[0]);
    }

    /** Taps a menu entry and brings up the screen it starts; gives that screen's class. */
    private static Class<?> opened(Activity menu, int entry) {
        press(menu.findViewById(entry));
        // Each started screen is really started, and its class is returned for comparison.
        return Host.start(awaitStarted()).getClass();
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        // The home screen is not needed here, so a throwaway array takes it.
        Activity menu = openMenu(new Activity[1]);
        assertEquals(ProfileActivity.class, opened(menu, R.id.np_menu_profile_lin));
        assertEquals(ProjectActivity.class, opened(menu, R.id.np_menu_project_lin));
        assertEquals(ProductActivity.class, opened(menu, R.id.np_menu_product_lin));
        assertEquals(BaseColoursActivity.class, opened(menu, R.id.np_menu_colour_lin));
        assertEquals(AreaCalculatorActivity.class, opened(menu, R.id.np_menu_calculator_lin));
        assertEquals(SettingsActivity.class, opened(menu, R.id.np_menu_setting_lin));

        // The menu's back arrow finishes the menu.
        press(menu.findViewById(R.id.np_app_tool_menu_back_img));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void colourConsultancyOpensOnlyOnceAWeek() {
        Activity menu = openMenu(new Activity[1]);
        // Before any request this week, the entry opens the consultancy screen.
        assertEquals(ColourConsultancyActivity.class, opened(menu, R.id.np_menu_consultancy_lin));

        // This week's request, sent as the consultancy screen sends it.
        postForm(backend, "addColorConsultancy", "user_id", "1", "project_name", "Villa", "customer_name", "Anil",
                "customer_no", "9876512345", "emultion_litres", "20", "preferences", "[]");
        // After the posted request, the same entry shows the once-a-week toast instead.
        press(menu.findViewById(R.id.np_menu_consultancy_lin));
        String once = RuntimeEnvironment.getApplication().getString(R.string.colour_once_week);
        assertTrue(Host.runUntil(() -> once.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Null shows that nothing was started on this second press.
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void signOutFromTheMenuClosesHomeAndReturnsToLogin() {
        Activity[] home = new Activity[1];
        Activity menu = openMenu(home);
        // The menu's sign-out entry asks with the same yes/no dialog and message as the settings
        // popup on home.
        press(menu.findViewById(R.id.np_menu_sign_lin));
        Dialog ask = awaitDialogWith(R.id.dia_gift_yes_btn);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sign_out_message), text(ask, R.id.dia_gift_message_txt));
        press(ask.findViewById(R.id.dia_gift_yes_btn));

        // Home and the menu both finish, the saved login is cleared, and the login screen is
        // started.
        assertTrue(home[0].isFinishing());
        assertTrue(menu.isFinishing());
        assertEquals("", new SharedPreference().getLoginResponse());
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
