/*
 * Robolectric tests of the painter profile screen and its edit screen, reached by logging in as
 * the seeded painter and opening the menu. The first test edits the name, festivals, photo and PAN
 * document, saves, and checks the profile after a pause and resume reload, including downloading
 * the uploaded photo from the backend. The second test drives each local check of the edit form.
 * openProfile and openEdit chain the screens, pageView and pageText read the pager pages, and
 * chips reads the festival chips. picture, answer and answerPanDocument answer the app's
 * pick-for-result requests with image files written to the cache directory.
 */
package com.mivotor.app.painter.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.profile.ProfileActivity;
import com.mivotor.app.painter.view.home.activity.profile.ProfileEditActivity;
import com.mivotor.app.painter.view.home.activity.zoom.ZoomActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The profile screen and its edit screen, reached from the menu, against the backend replacement. */
public class ProfileTest extends AppTestBase {

    @Test
    public void editedNameFestivalAndPhotoAreSavedAndShownByTheProfile() throws Exception {
        // openProfile waits until the rating text is filled, so the values checked here come from
        // the loaded profile.
        Activity profile = openProfile();
        assertEquals("PTR0001", text(profile, R.id.np_profile_painter_code_txt));
        assertEquals("12 Residency Road, Bengaluru", text(profile, R.id.np_profile_painter_address_txt));
        assertEquals("0 Stars/0 Reviews", text(profile, R.id.np_profile_rating_txt));
        // The name sits on a pager page, so it is read through pageText, which looks only at
        // visible views in the pager's children.
        assertEquals("Ravi", pageText(profile, R.id.np_profile_person_name_txt));
        // The certificate is the pager's second page; tapping it opens the zoom on its picture.
        press(profile.findViewById(R.id.np_profile_view_pager_dots_next_img));
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.np_profile_images_vp)).getCurrentItem());
        pageView(profile, R.id.np_profile_certificate_img).performClick();
        // Tapping the certificate queues an intent whose ImageUrl extra must end with the
        // certificate's media path.
        String certificate = Host.nextStarted().getStringExtra("ImageUrl");
        assertTrue(certificate, certificate.endsWith("/media/certificate-ravi-2025.png"));

        Activity edit = openEdit(profile);
        // The chips show the festivals already on record, in order.
        assertEquals(List.of("Diwali", "Onam"), chips(edit));
        ((EditText) edit.findViewById(R.id.np_profile_edit_painter_name_edt)).setText("Ravi Shankar");
        press(edit.findViewById(R.id.np_profile_edit_festival_txt));
        Dialog festivals = ShadowDialog.getLatestDialog();
        RecyclerView list = festivals.findViewById(R.id.dia_ca_multi_list_rv);
        // The festival list has no children until it is measured and laid out; child 1 is then
        // tapped and the choice confirmed.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).findViewById(R.id.adp_common_multiple_choose_root_rel).performClick();
        festivals.findViewById(R.id.dia_ca_multi_list_confirm_btn).performClick();
        // After confirming, the newly chosen festival is shown between the two existing ones:
        // Diwali, Pongal, Onam.
        assertEquals(List.of("Diwali", "Pongal", "Onam"), chips(edit));

        // The photo: the chooser, then the crop step, as the person picks a picture.
        File photo = picture(edit, Color.RED);
        press(edit.findViewById(R.id.np_profile_edit_person_crop_img));
        // Answers request code 200, the picture pick, with the red picture's file Uri; the app
        // then starts the crop step with code 203.
        answer(edit, 200, photo);
        IntentForResult crop = startedForResult(edit, 203);
        // The crop request is run as a real activity, and its result code and intent are handed
        // back to the edit screen as the system would.
        Activity cropper = Host.start(crop.intent);
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals("Cropping Image successful", ShadowToast.getTextOfLatestToast());
        // The painter has a PAN number, so the PAN document is asked for too.
        press(edit.findViewById(R.id.btnPanFileUpload));
        // The PAN document pick uses the activity's own SELECT_PAN_PICTURE request code.
        answer(edit, ProfileEditActivity.SELECT_PAN_PICTURE, photo);

        press(edit.findViewById(R.id.np_profile_edit_save_btn));
        // The test fails unless the edit screen finishes within the limit after saving.
        assertTrue(Host.runUntil(edit::isFinishing, 10000));

        // Back on the profile, which reloads the saved details.
        resume(profile);
        assertTrue(Host.runUntil(() -> "Ravi Shankar".equals(pageText(profile, R.id.np_profile_person_name_txt)), 10000));
        pageView(profile, R.id.np_profile_person_img).performClick();
        Intent zoom = Host.nextStarted();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        String photoUrl = zoom.getStringExtra("ImageUrl");
        // The photo URL must point at the local backend's uploads path on the port it listens on.
        assertTrue(photoUrl, photoUrl.startsWith("http://127.0.0.1:" + backend.port() + "/uploads/"));
        // The stored photo must start with the bytes FF D8 FF, the JPEG start marker, so the
        // upload is a JPEG even though the picked file was a PNG.
        try (InputStream in = new URL(photoUrl).openStream()) {
            byte[] head = new byte[3];
            assertEquals(3, in.read(head));
            assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, head);
        }

        // Reopening the edit screen must show the saved name and festivals as the server now
        // returns them.
        Activity again = openEdit(profile);
        assertEquals("Ravi Shankar", text(again, R.id.np_profile_edit_painter_name_edt));
        assertEquals(List.of("Diwali", "Pongal", "Onam"), chips(again));
        // The PAN document is now on record: a later save does not ask for it again.
        ((EditText) again.findViewById(R.id.np_profile_edit_painter_name_edt)).setText("Ravi S");
        // This save sends no PAN document yet still finishes, because a document is already on
        // record.
        press(again.findViewById(R.id.np_profile_edit_save_btn));
        assertTrue(Host.runUntil(again::isFinishing, 10000));
        resume(profile);
        assertTrue(Host.runUntil(() -> "Ravi S".equals(pageText(profile, R.id.np_profile_person_name_txt)), 10000));
    }

    @Test
    public void editChecksTheFieldsBeforeSending() {
        Activity edit = openEdit(openProfile());
        EditText name = edit.findViewById(R.id.np_profile_edit_painter_name_edt);
        EditText dob = edit.findViewById(R.id.np_profile_edit_painter_dob_edt);
        EditText upi = edit.findViewById(R.id.np_register_upi_edt);
        View save = edit.findViewById(R.id.np_profile_edit_save_btn);

        // A PAN number without its document is held back.
        press(save);
        assertEquals(edit.getString(R.string.select_pan_document), ShadowToast.getTextOfLatestToast());
        answerPanDocument(edit);

        // Name and date of birth are required; both are named in one alert.
        name.setText("");
        dob.setText("");
        press(save);
        // Both missing fields are named in one alert: the please_enter string, a space, then the
        // field names joined by a comma and a space.
        assertEquals(edit.getString(R.string.please_enter) + " " + edit.getString(R.string.name_only) + ", "
                + edit.getString(R.string.painter_dob), readAlert());

        // A date of birth in the future is brought back to today; a partial one stays a mask.
        dob.setText("31122999");
        // The field clamps a future date to today in dd/MM/yyyy, so the expected value is computed
        // from the current date.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), dob.getText().toString());
        dob.setText("1204");
        // Four digits fill only the day and month and the year keeps its YYYY mask; on save such a
        // partial date is treated as missing.
        assertEquals("12/04/YYYY", dob.getText().toString());
        name.setText("Ravi");
        press(save);
        assertEquals(edit.getString(R.string.please_enter) + " " + edit.getString(R.string.painter_dob), readAlert());

        // A UPI ID must look like name@bank.
        dob.setText("12041988");
        upi.setText("ravi@1");
        press(save);
        // "ravi@1" fails the UPI format; the error sits on the field and the screen stays open.
        assertEquals(edit.getString(R.string.enter_valid_upi_id), upi.getError().toString());
        assertFalse(edit.isFinishing());

        // Married shows the anniversary and children fields.
        View anniversary = edit.findViewById(R.id.np_profile_edit_anniversary_children_lin);
        assertEquals(View.GONE, anniversary.getVisibility());
        press(edit.findViewById(R.id.np_profile_edit_marital_status_rel));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dia_ca_list_view);
        // Entry 1 of the marital status list is the married string, and choosing it turns the
        // anniversary and children block from GONE to VISIBLE.
        shadowOf(choices).performItemClick(1);
        assertEquals(edit.getString(R.string.married), text(edit, R.id.np_profile_edit_marital_status_txt));
        assertEquals(View.VISIBLE, anniversary.getVisibility());
    }

    private Activity openProfile() {
        // logIn and openMenu come from AppTestBase; the menu's profile entry must queue a
        // ProfileActivity intent.
        Activity menu = openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD));
        press(menu.findViewById(R.id.np_menu_profile_lin));
        Intent next = Host.nextStarted();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        Activity profile = Host.start(next);
        // A non-empty rating text is the sign that the profile data has arrived.
        assertTrue(Host.runUntil(() -> !text(profile, R.id.np_profile_rating_txt).isEmpty(), 10000));
        return profile;
    }

    private Activity openEdit(Activity profile) {
        // The toolbar settings icon on the profile opens the edit screen.
        press(profile.findViewById(R.id.np_app_tool_setting_img));
        Intent next = Host.nextStarted();
        assertEquals(ProfileEditActivity.class.getName(), next.getComponent().getClassName());
        return Host.start(next);
    }

    /** A shown view of the profile's pager pages (page 0 shows the photo, page 1 the certificate). */
    private static View pageView(Activity profile, int id) {
        // A ViewPager keeps several pages as children. Each page is searched for the id and the
        // first visible match is returned, or null if there is none.
        ViewPager pager = profile.findViewById(R.id.np_profile_images_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return v;
            }
        }
        return null;
    }

    private static String pageText(Activity profile, int id) {
        View v = pageView(profile, id);
        // Returns an empty string rather than null when no page shows the view, so it can sit
        // inside the equals checks used in waits.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static List<String> chips(Activity edit) {
        // Each chip is a view group whose first child is the TextView with the festival name.
        ViewGroup chips = edit.findViewById(R.id.np_profile_chip_lin);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) chips.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return names;
    }

    /** The picture that a person picks: a small image file on the device. */
    private static File picture(Activity activity, int colour) throws Exception {
        // The file name includes the colour value, so pictures of different colours are kept
        // apart. The 40x40 bitmap is filled with that colour and saved as a PNG.
        File file = new File(activity.getCacheDir(), "picked-" + colour + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void answer(Activity activity, int requestCode, File picked) {
        // Takes the intent the activity started for that request code and sends back RESULT_OK
        // with the file's Uri as the data.
        IntentForResult started = startedForResult(activity, requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    private static void answerPanDocument(Activity edit) {
        // Wraps the checked exception from picture in an AssertionError so that callers need no
        // throws clause.
        try {
            press(edit.findViewById(R.id.btnPanFileUpload));
            answer(edit, ProfileEditActivity.SELECT_PAN_PICTURE, picture(edit, Color.BLUE));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The person comes back to the screen: it pauses and resumes. */
    private static void resume(Activity activity) {
        // Calls onPause and then onResume through the instrumentation, which makes the screen
        // reload without being recreated.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
    }
}
