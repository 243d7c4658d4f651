package com.mivotor.app.painter.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the rewards tests do as a person would: popup menus, dialogs, lists of the reward screens. */
abstract class RewardsTestBase extends AppTestBase {

    /** Logs the sample painter in and waits for the home screen to show the painter's 1,200 points. */
    protected Activity home() {
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        awaitHomeLoaded(home, "1,200");
        return home;
    }

    /** Taps the screen's settings icon, picks the item of its popup menu and opens the screen it starts. */
    protected Activity openFromPopup(Activity screen, String item) {
        screen.findViewById(R.id.np_app_tool_setting_img).performClick();
        tapPopupItem(item);
        Intent next = Host.nextStarted();
        assertNotNull(item + " starts no screen", next);
        return Host.start(next);
    }

    /** Waits for the showing dialog of the screen that has this view. */
    protected static Dialog dialogWith(Activity owner, int viewId) {
        assertTrue("no dialog with " + viewId, Host.runUntil(() -> latestWith(owner, viewId) != null, 10000));
        return latestWith(owner, viewId);
    }

    private static Dialog latestWith(Activity owner, int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context context = d.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == owner && d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /** Waits until the list holds this many rows and has laid out the first. */
    protected static RecyclerView rows(Activity screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        assertTrue("rows: " + count, Host.runUntil(() -> list.getAdapter() != null
                && list.getAdapter().getItemCount() == count && list.getChildCount() > 0, 10000));
        return list;
    }

    /** Taps a reward's redeem button and answers Yes to the confirmation; returns the OTP dialog. */
    protected Dialog redeem(Activity rewards, int row, String confirmation) {
        RecyclerView list = rewards.findViewById(R.id.np_reward_list_rv);
        list.getChildAt(row).findViewById(R.id.np_adp_reward_list_gift_lin).performClick();
        Dialog confirm = dialogWith(rewards, R.id.dia_gift_yes_btn);
        assertEquals(confirmation, text(confirm, R.id.dia_gift_message_txt));
        confirm.findViewById(R.id.dia_gift_yes_btn).performClick();
        return dialogWith(rewards, R.id.dia_otp_edt);
    }

    /** Types the OTP into the OTP dialog and submits it. */
    protected static void submitOtp(Dialog otp, String code) {
        ((EditText) otp.findViewById(R.id.dia_otp_edt)).setText(code);
        otp.findViewById(R.id.dia_otp_submit_btn).performClick();
    }

    protected static boolean shows(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
