/*
 * Tests the dealer registration screen, which is started directly by class. A known dealer code
 * reveals the shop name, locked, and an email then registers the shop, moves on to the login
 * screen and saves the outcome in the app's shared preferences. An empty or unknown code and an
 * empty or malformed email are each rejected. The four info links open the web view, each on its
 * own page. One button serves both steps: its first press checks the code, and once the shop name
 * shows, its label becomes register and the next press sends the email.
 */
package com.mivotor.app.painter.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.mivotor.app.dealer.view.register.DealerRegisterActivity;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.login_register.LoginActivity;
import com.mivotor.app.painter.view.login_register.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The dealer entry, started by the launcher as its own app entry, against the backend replacement. */
public class DealerRegisterTest extends AppTestBase {

    @Test
    public void dealerCodeThenShopNameAndEmailRegisterTheShop() {
        Activity dealer = Host.start(DealerRegisterActivity.class);
        View shopName = dealer.findViewById(R.id.np_dealer_register_shop_name_til);
        // The shop name stays hidden until a code has been checked.
        assertEquals(View.GONE, shopName.getVisibility());

        type(dealer, R.id.np_dealer_register_dealer_code_edt, "DLR1002");
        // The first press sends the dealer code to be checked.
        press(dealer.findViewById(R.id.np_dealer_register_btn));
        assertTrue(Host.runUntil(() -> shopName.getVisibility() == View.VISIBLE, 10000));
        EditText shop = dealer.findViewById(R.id.np_dealer_register_shop_name_edt);
        assertEquals("Colour World Traders", shop.getText().toString());
        // Both the fetched shop name and the code are locked once the code is found, so the shop
        // that is registered matches the code.
        assertFalse(shop.isEnabled());
        assertFalse(dealer.findViewById(R.id.np_dealer_register_dealer_code_edt).isEnabled());
        // The same button now reads as register, so its next press sends the registration.
        assertEquals(dealer.getString(R.string.register), ((TextView) dealer.findViewById(R.id.np_dealer_register_btn)).getText().toString());

        type(dealer, R.id.np_dealer_register_email_id_edt, "owner@colourworld.in");
        press(dealer.findViewById(R.id.np_dealer_register_btn));
        // Registering finishes this screen, and the next started intent is the login screen.
        assertTrue(Host.runUntil(dealer::isFinishing, 10000));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // Reads the app's own preferences: both register flags set, the store id 2 saved for
        // DLR1002, and a saved response that contains the backend's message.
        SharedPreferences saved = SharedPreference.getSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue(saved.getBoolean(AppConstants.SHARED_PREFERENCE_KEY.DEALER_REGISTER_SCREEN, false));
        assertTrue(saved.getBoolean(AppConstants.SHARED_PREFERENCE_KEY.DEALER_REGISTER_SCREEN_SUBMIT_ACTION, false));
        assertEquals("2", saved.getString(AppConstants.SHARED_PREFERENCE_KEY.DEALER_STORE_ID, ""));
        assertTrue(saved.getString(AppConstants.SHARED_PREFERENCE_KEY.DEALER_REGISTER_RESPONSE, "").contains("Shop details saved."));
    }

    @Test
    public void codeAndEmailAreCheckedAndAnUnknownCodeIsRefused() {
        Activity dealer = Host.start(DealerRegisterActivity.class);
        EditText code = dealer.findViewById(R.id.np_dealer_register_dealer_code_edt);
        View button = dealer.findViewById(R.id.np_dealer_register_btn);

        press(button);
        // With nothing typed, the code field gets its empty-code error.
        assertEquals(dealer.getString(R.string.err_dealer_code_empty), code.getError().toString());

        code.setText("DLR9999");
        press(button);
        // An unknown code brings an alert dialog instead of a field error, so the wait is for the
        // top dialog that has the alert's message view.
        assertTrue(Host.runUntil(() -> topDialogWith(R.id.dia_ca_message_txt) != null, 10000));
        assertEquals(dealer.getString(R.string.dealer_code_failure_request), readAlert());
        // After the refusal the shop name field stays hidden.
        assertEquals(View.GONE, dealer.findViewById(R.id.np_dealer_register_shop_name_til).getVisibility());

        // The lower-case code is accepted, so matching a code does not depend on case.
        code.setText("dlr1001");
        press(button);
        // The email field appears once the code is known.
        assertTrue(Host.runUntil(() -> dealer.findViewById(R.id.np_dealer_register_email_id_til).getVisibility() == View.VISIBLE, 10000));
        EditText email = dealer.findViewById(R.id.np_dealer_register_email_id_edt);
        // Pressing with an empty email gives the empty-email error.
        press(button);
        assertEquals(dealer.getString(R.string.err_email_id_empty), email.getError().toString());
        // An address without an at sign fails the format check.
        email.setText("owner.at.shop");
        press(button);
        assertEquals(dealer.getString(R.string.err_email_id_invalid), email.getError().toString());
        // None of these errors closes the screen.
        assertFalse(dealer.isFinishing());
    }

    @Test
    public void infoPagesOpenInTheWebView() {
        Activity dealer = Host.start(DealerRegisterActivity.class);
        // The three arrays are parallel: link i must open page i under title i.
        int[] links = {R.id.np_dealer_register_about_nippon_txt, R.id.np_dealer_register_about_pro_txt,
                R.id.np_dealer_register_about_terms_txt, R.id.np_dealer_register_about_policy_txt};
        String[] pages = {"mobile_about_company.html", "mobile_about_program.html",
                "mobile_terms_and_conditions.html", "mobile_privacy_policy.html"};
        int[] titles = {R.string.company_about_nippon_paint, R.string.company_about_pro,
                R.string.company_about_terms, R.string.company_about_policy};
        for (int i = 0; i < links.length; i++) {
            // Each link starts the web view screen, and the started intent is run to inspect it.
            press(dealer.findViewById(links[i]));
            Intent next = Host.nextStarted();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            Activity web = Host.start(next);
            assertEquals(dealer.getString(titles[i]), ((TextView) web.findViewById(R.id.np_web_title_txt)).getText().toString());
            String loaded = shadowOf((WebView) web.findViewById(R.id.np_web_view)).getLastLoadedUrl();
            // Only the end of the loaded URL is compared, so any base path in front of the page
            // file passes.
            assertTrue(loaded, loaded.endsWith("/" + pages[i]));
        }
    }
}
