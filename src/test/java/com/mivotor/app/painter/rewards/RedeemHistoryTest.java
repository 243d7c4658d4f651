/*
 * Drives the painter app's reward-history screen end to end under Robolectric. Each test rewrites
 * the backend's redemption list through restartBackend and then opens the screen from the home
 * popup. One test takes a dispatched gift through the receipt dialog, an image chooser and crop
 * result, a comment and a yes/no confirmation, then reopens the history to see it marked received.
 * The other checks that the list is split into pages and that the receipt dialog steps through
 * each unconfirmed gift in turn. The helpers at the end build the redemption JSON and a PNG file
 * on disk for the chooser to return.
 */
package com.mivotor.app.painter.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.R;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;

public class RedeemHistoryTest extends RewardsTestBase {

    @Test
    public void dispatchedRewardIsMarkedReceivedWithAPhoto() throws Exception {
        // A single redemption from three days ago with an empty confirmation, which the screen is
        // expected to list as Dispatched and offer for confirmation.
        restartBackend(d -> d.add("redemptions", array(redemption(1, "Electric Kettle", 3, ""))));
        Activity home = home();
        Activity history = openFromPopup(home, "Reward History");
        View row = rows(history, R.id.np_redeem_history_rv, 1).getChildAt(0);
        assertEquals("Home Appliances", text(history, R.id.np_reward_list_category_name));
        assertEquals("Electric Kettle", text(row, R.id.np_adp_redeem_history_name_txt));
        assertEquals("Dispatched", text(row, R.id.np_adp_redeem_history_status_txt));

        // The receipt dialog is found by its received button, and its message names the gift being
        // confirmed.
        Dialog receipt = dialogWith(history, R.id.dia_red_comment_received_btn);
        assertEquals("Electric Kettle", text(receipt, R.id.dia_red_message_txt));
        receipt.findViewById(R.id.dia_red_upload_photo_img).performClick();
        // the chooser answers with a picture; the crop stand-in hands it back
        shadowOf(history).receiveResult(startedForResult(history, CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE).intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Answering the chooser starts the crop activity. That activity is really started through
        // Host, and its own result code and intent are passed back to the history screen, so the
        // crop result travels the same path as any other activity result.
        Intent crop = startedForResult(history, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE).intent;
        Activity cropper = Host.start(crop);
        shadowOf(history).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals("Cropping Image successful", ShadowToast.getTextOfLatestToast());
        // A BitmapDrawable here shows that the cropped image replaced whatever the layout first
        // put in the photo slot.
        assertTrue(((ImageView) receipt.findViewById(R.id.dia_red_upload_photo_img)).getDrawable() instanceof BitmapDrawable);

        ((EditText) receipt.findViewById(R.id.dia_red_comment_edt)).setText("Arrived in good shape");
        // Pressing received does not send anything yet; it opens a second yes/no dialog.
        receipt.findViewById(R.id.dia_red_comment_received_btn).performClick();
        Dialog confirm = dialogWith(history, R.id.dia_gift_yes_btn);
        assertEquals("Have you received this gift?", text(confirm, R.id.dia_gift_message_txt));
        confirm.findViewById(R.id.dia_gift_yes_btn).performClick();
        // The toast appears only after the backend answers, so the check runs through
        // Host.runUntil with a 10000 limit instead of being asserted directly.
        assertTrue(Host.runUntil(() -> "Thank you for confirming.".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // A fresh history screen reads the list again, so Received here shows that the
        // confirmation reached the backend and not just the old screen.
        Activity again = openFromPopup(home, "Reward History");
        View received = rows(again, R.id.np_redeem_history_rv, 1).getChildAt(0);
        assertEquals("Received", text(received, R.id.np_adp_redeem_history_status_txt));
    }

    @Test
    public void historyComesInPagesAndNotReceivedGoesToTheNextGift() throws Exception {
        // Ids 1 and 2 are unconfirmed and one and two days old. Ids 3 to 33 are received and 5 to
        // 35 days old, which makes 33 redemptions in all.
        restartBackend(d -> {
            JsonArray all = array(redemption(1, "Mixer Grinder", 1, ""), redemption(2, "Electric Kettle", 2, ""));
            for (int i = 3; i <= 33; i++) {
                all.add(redemption(i, "Electric Kettle", i + 2, "received"));
            }
            d.add("redemptions", all);
        });
        Activity history = openFromPopup(home(), "Reward History");
        // 33 rows in pages of 30 give 30 rows on page 1 and a total of / 2. The previous-page
        // arrow stays hidden on the first page.
        rows(history, R.id.np_redeem_history_rv, 30);
        assertEquals("/ 2", text(history, R.id.np_redeem_total_page_txt));
        assertFalse(shows(history, R.id.np_redeem_page_preview_img));

        // the gifts to confirm, one after the other
        Dialog receipt = dialogWith(history, R.id.dia_red_comment_not_received_btn);
        // The dialog starts with the newest unconfirmed gift, Mixer Grinder at one day old, before
        // Electric Kettle at two days.
        assertEquals("Mixer Grinder", text(receipt, R.id.dia_red_message_txt));
        EditText comment = receipt.findViewById(R.id.dia_red_comment_edt);
        comment.setText("Not here yet");
        receipt.findViewById(R.id.dia_red_comment_not_received_btn).performClick();
        // Not received moves the same dialog on to the next unconfirmed gift instead of closing
        // it.
        assertEquals("Electric Kettle", text(receipt, R.id.dia_red_message_txt));
        // the comment on one gift is not carried to the next
        assertEquals("", comment.getText().toString());
        receipt.findViewById(R.id.dia_red_comment_not_received_btn).performClick();
        // After the second and last unconfirmed gift, the dialog closes.
        assertFalse(receipt.isShowing());

        history.findViewById(R.id.np_redeem_page_next_img).performClick();
        // Page 2 holds the remaining 3 rows, ids 31 to 33. The third row is id 33, created 33 + 2
        // = 35 days ago, and no next arrow follows this last page.
        View oldest = rows(history, R.id.np_redeem_history_rv, 3).getChildAt(2);
        assertEquals("2", text(history, R.id.np_redeem_page_txt));
        assertEquals(LocalDate.now().minusDays(35).toString(), text(oldest, R.id.np_adp_redeem_history_date_txt));
        assertFalse(shows(history, R.id.np_redeem_page_next_img));

        history.findViewById(R.id.np_redeem_page_preview_img).performClick();
        // Going back loads all 30 rows of page 1 again, headed by the newest redemption.
        View newest = rows(history, R.id.np_redeem_history_rv, 30).getChildAt(0);
        assertEquals("1", text(history, R.id.np_redeem_page_txt));
        assertEquals("Mixer Grinder", text(newest, R.id.np_adp_redeem_history_name_txt));
    }

    /** A redemption of the sample painter, of a reward of the first category, made days ago. */
    private static JsonObject redemption(int id, String reward, int daysAgo, String confirmation) {
        // Every field is sent as a string, ids and points included. created_at is the date daysAgo
        // before today at a fixed 10:00:00, so row dates can be compared with
        // LocalDate.now().minusDays(daysAgo).
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(id));
        r.addProperty("painter_id", "1");
        r.addProperty("category_id", "1");
        r.addProperty("reward_name", reward);
        r.addProperty("reward_points", "800");
        r.addProperty("created_at", LocalDate.now().minusDays(daysAgo) + " 10:00:00");
        // The tests pass an empty confirmation for gifts still to be confirmed and "received" for
        // gifts already confirmed.
        r.addProperty("confirmation", confirmation);
        return r;
    }

    /**
     * Collects the given redemptions, in the order passed, into one JSON array for the backend
     * data.
     */
    private static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(item);
        }
        return a;
    }

    /** A photo in the app's cache, as the gallery would give it. */
    private static File picture() throws IOException {
        // The file has a fixed name in the app cache directory, so each call overwrites the
        // previous one. The 40 by 30 bitmap is filled with one colour and written as PNG, a
        // lossless format for which the quality value of 100 makes no difference.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gift.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // try-with-resources closes the stream before the file is handed over as the chooser's
        // result.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
