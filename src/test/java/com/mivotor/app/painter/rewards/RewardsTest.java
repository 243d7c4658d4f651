/*
 * Runs the rewards screen end to end under Robolectric. It covers listing rewards and campaigns,
 * redeeming with an OTP taken from the backend's last SMS to the painter, and following the
 * redemption into the history. The painter starts with 1,200 points and the first category's
 * kettle costs 800, so most expected balances follow from 1200 - 800 = 400. Other tests check
 * redemptions that the app or the backend refuse, the PAN prompt, paging through more than thirty
 * rewards, switching category to open a reward's details, and points about to expire. Where a test
 * needs different data, it rewrites the backend data first.
 */
package com.mivotor.app.painter.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.reward.RewardDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class RewardsTest extends RewardsTestBase {

    /**
     * Passed to redeem together with row 0, the 1.5 L kettle at 800 points.
     */
    private static final String KETTLE = "Do you want to redeem\n1.5 L kettle for 800 Points";

    @Test
    public void redeemsRewardAndHistoryShowsIt() {
        Activity home = home();
        Activity rewards = openFromPopup(home, "Rewards");
        RecyclerView list = rows(rewards, R.id.np_reward_list_rv, 2);
        // 1,200 is the painter's starting balance, shown with a thousands separator.
        assertEquals("Total Points: 1,200", text(rewards, R.id.np_reward_list_user_points_txt));
        assertEquals("Home Appliances", text(rewards, R.id.np_reward_list_category_name));
        assertEquals("1.5 L kettle", text(list.getChildAt(0), R.id.np_adp_reward_list_name_txt));
        // the campaigns with the points that the painter's order earned in them
        RecyclerView campaigns = rows(rewards, R.id.arlCampaignRv, 2);
        assertEquals("Year-round Loyalty", text(campaigns.getChildAt(0), R.id.acliCampaignNameTv));
        assertEquals("60", text(campaigns.getChildAt(0), R.id.acliCampaignPointTv));

        // The OTP is the text of the last SMS the backend sent to the painter's mobile, submitted
        // to the dialog that redeem returns.
        submitOtp(redeem(rewards, 0, KETTLE), backend.lastSms(PAINTER_MOBILE));
        assertTrue(Host.runUntil(() -> shows(rewards, R.id.np_reward_order_success_rel), 10000));
        assertEquals("1.5 L kettle", text(rewards, R.id.np_reward_order_success_name_txt));
        assertEquals("800", text(rewards, R.id.np_reward_order_success_point_txt));
        // The balance shown is 1200 - 800 = 400.
        assertEquals("400", text(rewards, R.id.np_reward_order_success_balance_txt));

        // back to the list: the points come again from the backend
        rewards.findViewById(R.id.np_app_tool_menu_img).performClick();
        // The tool-menu icon goes back from the success panel to the list. The total drops to 400
        // only after the points are fetched again, hence the wait.
        assertTrue(Host.runUntil(() -> text(rewards, R.id.np_reward_list_user_points_txt).equals("Total Points: 400"), 10000));

        Activity history = openFromPopup(rewards, "Reward History");
        View row = rows(history, R.id.np_redeem_history_rv, 1).getChildAt(0);
        // The history row carries the redemption's name, Electric Kettle, rather than the list
        // title 1.5 L kettle, along with the 800 points and today's date.
        assertEquals("Electric Kettle", text(row, R.id.np_adp_redeem_history_name_txt));
        assertEquals("800", text(row, R.id.np_adp_redeem_history_points_txt));
        assertEquals(LocalDate.now().toString(), text(row, R.id.np_adp_redeem_history_date_txt));
    }

    @Test
    public void refusesRewardsBeyondThePointsAndAWrongOtp() {
        Activity home = home();
        Activity rewards = openFromPopup(home, "Rewards");
        RecyclerView list = rows(rewards, R.id.np_reward_list_rv, 2);

        // 2500 points with 1200: the app refuses at once
        list.getChildAt(1).findViewById(R.id.np_adp_reward_list_gift_lin).performClick();
        // This alert appears without any OTP being sent, because the second reward's 2500 points
        // exceed the 1200 that the screen holds.
        assertEquals("You do not have enough points for this gift", text(dialogWith(rewards, R.id.dia_ca_message_txt), R.id.dia_ca_message_txt));

        Dialog otp = redeem(rewards, 0, KETTLE);
        // Prefixing a 1 makes the code differ from the one sent. The dialog stays open with a
        // toast, so the right code can still be entered afterwards.
        submitOtp(otp, "1" + backend.lastSms(PAINTER_MOBILE));
        assertEquals("Please enter a valid OTP", ShadowToast.getTextOfLatestToast());
        assertTrue(otp.isShowing());
        submitOtp(otp, backend.lastSms(PAINTER_MOBILE));
        assertTrue(Host.runUntil(() -> shows(rewards, R.id.np_reward_order_success_rel), 10000));

        // a screen opened before that redemption still counts 1200 points: the backend refuses
        Activity stale = openFromPopup(home, "Rewards");
        // A second rewards screen is opened from home after the first redemption succeeded.
        rows(stale, R.id.np_reward_list_rv, 2);
        // The app lets the kettle through on this screen, so the refusal comes from the backend:
        // 800 needed against 400 left, shown in the alert, with no success panel.
        submitOtp(redeem(stale, 0, KETTLE), backend.lastSms(PAINTER_MOBILE));
        assertEquals("You need 800 points for this reward; you have 400.",
                text(dialogWith(stale, R.id.dia_ca_message_txt), R.id.dia_ca_message_txt));
        assertFalse(shows(stale, R.id.np_reward_order_success_rel));
    }

    @Test
    public void missingPanIsShownAndTheRedeemCanGoOn() throws Exception {
        // An empty PAN on the first painter puts an extra warning dialog between the gift
        // confirmation and the OTP.
        restartBackend(d -> d.getAsJsonArray("painters").get(0).getAsJsonObject().addProperty("pan_number", ""));
        Activity rewards = openFromPopup(home(), "Rewards");
        RecyclerView list = rows(rewards, R.id.np_reward_list_rv, 2);
        list.getChildAt(0).findViewById(R.id.np_adp_reward_list_gift_lin).performClick();
        dialogWith(rewards, R.id.dia_gift_yes_btn).findViewById(R.id.dia_gift_yes_btn).performClick();

        Dialog pan = dialogWith(rewards, R.id.dia_gift_message_txt);
        assertEquals("Your PAN details are missing. Add them in your profile, or continue with a higher tax deduction.",
                text(pan, R.id.dia_gift_message_txt));
        // Yes on the PAN warning carries on with the redemption, and the OTP dialog follows.
        pan.findViewById(R.id.dia_gift_yes_btn).performClick();
        submitOtp(dialogWith(rewards, R.id.dia_otp_edt), backend.lastSms(PAINTER_MOBILE));
        assertTrue(Host.runUntil(() -> shows(rewards, R.id.np_reward_order_success_rel), 10000));
    }

    @Test
    public void rewardsComeInPagesOfThirty() throws Exception {
        // Adds 35 rewards to category 1, with ids and points 100 to 134. Together with the two
        // existing rewards that makes 37.
        restartBackend(d -> {
            JsonArray rewards = d.getAsJsonArray("rewards");
            for (int i = 0; i < 35; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("id", String.valueOf(100 + i));
                r.addProperty("category_id", "1");
                r.addProperty("name", "Gift " + i);
                r.addProperty("gift", "Gift " + i);
                r.addProperty("points", String.valueOf(100 + i));
                rewards.add(r);
            }
        });
        Activity rewards = openFromPopup(home(), "Rewards");
        // 37 rewards in pages of 30 give 30 rows here and a total of / 2.
        rows(rewards, R.id.np_reward_list_rv, 30);
        assertEquals("/ 2", text(rewards, R.id.np_reward_list_total_page_txt));
        assertFalse(shows(rewards, R.id.np_reward_list_page_preview_img));

        rewards.findViewById(R.id.np_reward_list_page_next_img).performClick();
        // Page 2 holds the other 7 rewards.
        RecyclerView list = rows(rewards, R.id.np_reward_list_rv, 7);
        assertEquals("2", text(rewards, R.id.np_reward_list_page_txt));
        // The seventh and last row of page 2 is expected to be 3-jar mixer.
        assertEquals("3-jar mixer", text(list.getChildAt(6), R.id.np_adp_reward_list_name_txt));
        assertFalse(shows(rewards, R.id.np_reward_list_page_next_img));
        assertTrue(shows(rewards, R.id.np_reward_list_page_preview_img));

        // the page list goes back to page 1
        rewards.findViewById(R.id.np_reward_list_page_drop_down_lin).performClick();
        // Picking row 0 of the page-list dialog jumps straight back to page 1 and its 30 rows.
        ListView pages = dialogWith(rewards, R.id.dia_pages_list_view).findViewById(R.id.dia_pages_list_view);
        pages.performItemClick(pages.getChildAt(0), 0, 0);
        list = rows(rewards, R.id.np_reward_list_rv, 30);
        assertEquals("Gift 0", text(list.getChildAt(0), R.id.np_adp_reward_list_name_txt));
        assertEquals("1", text(rewards, R.id.np_reward_list_page_txt));
    }

    @Test
    public void rewardOfAnotherCategoryOpensItsDetails() {
        Activity rewards = openFromPopup(home(), "Rewards");
        rows(rewards, R.id.np_reward_list_rv, 2);
        // Clicking the category view opens a dialog listing the categories, and the second one,
        // Tools, is chosen.
        rewards.findViewById(R.id.np_reward_list_category_rv).performClick();
        RecyclerView categories = dialogWith(rewards, R.id.dia_cl_country_rv).findViewById(R.id.dia_cl_country_rv);
        // Three categories are expected once the dialog's list has loaded.
        assertTrue(Host.runUntil(() -> categories.getChildCount() == 3, 10000));
        assertEquals("Tools", text(categories.getChildAt(1), R.id.custom_country_adapter_country_code_tv));
        categories.getChildAt(1).performClick();

        assertEquals("Tools", text(rewards, R.id.np_reward_list_category_name));
        RecyclerView list = rewards.findViewById(R.id.np_reward_list_rv);
        // The Tools list replaces the first category's rewards only after a new fetch, hence the
        // wait for its two rows.
        assertTrue(Host.runUntil(() -> list.getChildCount() == 2
                && text(list.getChildAt(0), R.id.np_adp_reward_list_name_txt).equals("Paint roller kit"), 10000));
        list.getChildAt(1).performClick();
        // Clicking this reward row starts RewardDetailsActivity. Host.nextStarted hands over the
        // intent so the activity can be started and its fields read.
        Intent next = Host.nextStarted();
        assertEquals(RewardDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Host.start(next);
        assertEquals("Reward Details", text(details, R.id.np_app_tool_title_txt));
        assertEquals("HVLP spray gun", text(details, R.id.np_reward_details_title_txt));
        // 3,000 points are shown with a thousands separator.
        assertEquals("3,000", text(details, R.id.np_reward_details_gift_points_txt));
        assertEquals("Electric spray gun.", text(details, R.id.np_reward_details_description_txt));
    }

    @Test
    public void pointsAboutToExpireAreShown() throws Exception {
        restartBackend(d -> {
            // A deep copy of the first order, given id 2, a different code on its first item and a
            // date 340 days back. The backend then holds an older second order besides the
            // original.
            JsonObject order = d.getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
            order.addProperty("id", "2");
            order.addProperty("created_at", LocalDate.now().minusDays(340) + " 10:00:00");
            order.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("code", "INT10002");
            d.getAsJsonArray("orders").add(order);
        });
        Activity rewards = openFromPopup(home(), "Rewards");
        // The expiry label is filled after loading, so it is waited for before checking its text
        // and that it is shown.
        assertTrue(Host.runUntil(() -> text(rewards, R.id.tvArlExpiryPoint).equals("Expiring Points: 60"), 10000));
        assertTrue(shows(rewards, R.id.tvArlExpiryPoint));
    }
}
