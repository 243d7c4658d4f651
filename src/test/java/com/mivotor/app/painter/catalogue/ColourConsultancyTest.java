/*
 * Drives the colour consultancy form opened from the painter's menu. One test fills every field,
 * picks a colour through the code lookup, attaches three gallery photos and sends the form, then
 * finds a second request in the same week refused by a toast. The other test submits empty, bad
 * and partial entries and reads each field error, the photo alert and the discard prompt.
 * tapConsultancy, chooseColour and addPhoto are the shared steps, and each one waits with
 * Host.runUntil for the asynchronous outcome instead of assuming it has already come. The menu
 * field holds the menu screen, so a test must set it before it calls tapConsultancy.
 */
package com.mivotor.app.painter.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.color.ColourConsultancyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ColourConsultancyTest extends AppTestBase {

    /**
     * Set by each test from openMenu before its first tapConsultancy, so the second tap in the
     * weekly test goes back to the same menu screen.
     */
    private Activity menu;

    /** Taps the menu's consultancy row; the screen that opens once the weekly count has come, or null. */
    private Activity tapConsultancy() {
        // Cleared so that only a toast raised by this tap can end the wait below; an older toast
        // would stop the wait at once and make the method return null.
        ShadowToast.reset();
        idle();
        // Drains the queue of started intents, so the intent read after the tap is the one this
        // tap started and not one left over from login or an earlier photo pick.
        while (Host.nextStarted() != null) {
            // screens started before (the gallery, the permission request) are not looked at here
        }
        menu.findViewById(R.id.np_menu_consultancy_lin).performClick();
        // A one-element array lets the lambda below hand the started intent back out, because a
        // plain local could not be assigned inside it.
        Intent[] next = new Intent[1];
        // Stops at whichever comes first, a started screen or a toast. On the second tap in the
        // weekly test nothing starts and the once-a-week toast shows, so the wait ends with
        // next[0] still null.
        Host.runUntil(() -> (next[0] = Host.nextStarted()) != null || ShadowToast.shownToastCount() > 0, 10000);
        // Only a started intent becomes a running screen; an outcome with only a toast gives null,
        // which the weekly test asserts.
        return next[0] == null ? null : Host.start(next[0]);
    }

    /**
     * Types the first four characters of a colour code, waits for the colours that the lookup
     * suggests, types the rest of the code and picks the one suggestion left.
     */
    private static void chooseColour(Activity form, int codeId, String colourCode) {
        AutoCompleteTextView code = form.findViewById(codeId);
        code.requestFocus();
        // Four characters are enough to start the lookup. For B2003 this types B200, which in the
        // shared data matches B2001 to B2003, so the popup opens with several suggestions.
        code.setText(colourCode.substring(0, 4));
        // The popup shows only once suggestions have come back, so this is the wait for the lookup
        // reply.
        assertTrue(Host.runUntil(code::isPopupShowing, 10000));
        code.setText(colourCode);
        // The full code must narrow the suggestions to exactly one, so that index 0 below is the
        // wanted colour and not just the first of several.
        assertTrue(Host.runUntil(() -> code.isPopupShowing() && code.getAdapter().getCount() == 1, 10000));
        code.setListSelection(0);
        // Completion puts the chosen suggestion into the field; the assert checks that it equals
        // the code that was typed.
        code.performCompletion();
        assertEquals(colourCode, code.getText().toString());
    }

    /** Taps a photo slot, chooses the gallery (granting camera and storage when asked) and picks the image. */
    private void addPhoto(Activity form, int slot, File image) {
        RecyclerView slots = form.findViewById(R.id.np_colour_upload_images_rv);
        // Lets the slot list lay out first, because getChildAt returns only children that have
        // been laid out.
        idle();
        slots.getChildAt(slot).performClick();
        // Item 1 of the chooser is Gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);   // Camera, Gallery
        ShadowActivity shadow = shadowOf(form);
        // Again a one-element array, so the lambda can keep the gallery pick once it has been
        // seen.
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // Polls the intents started for a result. A permission request may come first and is
        // answered in place; the loop ends only when the gallery pick has been seen.
        assertTrue(Host.runUntil(() -> {
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                // The system asks the person, who grants camera and storage.
                String[] asked = next.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                // Grants every permission that was asked for in the shadow application, so the
                // form's own check after the callback finds them granted.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                // new int[asked.length] is all zeros, which is PERMISSION_GRANTED for each name,
                // so the form is told that every permission was granted.
                form.onRequestPermissionsResult(next.requestCode, asked, new int[asked.length]);
            } else if (next != null && Intent.ACTION_PICK.equals(next.intent.getAction())) {
                pick[0] = next;
            }
            return pick[0] != null;
        }, 5000));
        // The pick must target the media store's external images, which is the gallery and not the
        // camera.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick[0].intent.getData());
        // Answers the pick as if the gallery had returned the temporary image's file URI.
        shadow.receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /**
     * Writes a real 40 by 30 PNG, so the picked file holds a valid image and not an empty file;
     * the file is deleted when the JVM exits.
     */
    private static File sitePhoto() throws Exception {
        File file = File.createTempFile("site", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void aRequestWithPhotosIsKeptAndASecondOneInTheWeekIsRefused() throws Exception {
        menu = openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD));
        Activity form = tapConsultancy();
        assertNotNull(form);
        assertEquals(ColourConsultancyActivity.class, form.getClass());

        type(form, R.id.np_colour_project_name_edt, "Lake View Villa");
        type(form, R.id.np_colour_litres_edt, "120");
        type(form, R.id.np_colour_customer_name_edt, "Anita Rao");
        type(form, R.id.np_colour_customer_mobile_edt, "9812345678");
        chooseColour(form, R.id.np_colour_preference_one_body_code_auto_txt, "B2003");
        // Choosing the code fills the name field of the same preference from the lookup.
        assertEquals("Sky Mist", ((EditText) form.findViewById(R.id.np_colour_preference_one_body_name_edt)).getText().toString());
        File photo = sitePhoto();
        // Exactly three photos, one per slot; the other test shows that the form refuses fewer.
        for (int slot = 0; slot < 3; slot++) {
            addPhoto(form, slot, photo);
        }
        idle();
        form.findViewById(R.id.np_colour_submit_btn).performClick();

        // The form closes itself once the send succeeds, so isFinishing is the signal that the
        // whole send is over.
        assertTrue(Host.runUntil(form::isFinishing, 10000));
        assertEquals("Colour consultancy request sent.", ShadowToast.getTextOfLatestToast());
        // Keeps only uploaded files whose names contain consultancy-1-, and exactly the three
        // photos must be among them.
        List<String> kept = backend.uploadedFiles().stream().filter(f -> f.contains("consultancy-1-")).collect(Collectors.toList());
        assertEquals(3, kept.size());

        // The same menu and a second tap: no screen is started, only the toast is shown.
        assertEquals(null, tapConsultancy());
        assertEquals("You can request a colour consultancy only once a week", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormIsCheckedBeforeItIsSent() throws Exception {
        menu = openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD));
        Activity form = tapConsultancy();

        idle();
        // Adding a second preference while the first is empty is refused with a toast, and the
        // second preference row stays hidden.
        form.findViewById(R.id.np_colour_preference_one_add_btn).performClick();
        assertEquals("Colour Preference 1 is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.np_colour_preference_two_lin).getVisibility());
        AutoCompleteTextView code = form.findViewById(R.id.np_colour_preference_one_body_code_auto_txt);
        code.requestFocus();
        // ZZ99 matches no colour, so the lookup answers with a toast instead of a popup.
        code.setText("ZZ99");
        assertTrue(Host.runUntil(() -> "No colour code found".equals(ShadowToast.getTextOfLatestToast()), 10000));

        idle();
        // Submitting the empty form reports all four text fields at once, and then the photo
        // alert.
        form.findViewById(R.id.np_colour_submit_btn).performClick();
        assertEquals("Please enter the project name", error(form, R.id.np_colour_project_name_edt));
        assertEquals("Please enter the emulsion litres", error(form, R.id.np_colour_litres_edt));
        assertEquals("Please enter the customer name", error(form, R.id.np_colour_customer_name_edt));
        assertEquals("Please enter the customer mobile number", error(form, R.id.np_colour_customer_mobile_edt));
        assertEquals("Please upload three images of the site", threePhotosAlert());

        type(form, R.id.np_colour_project_name_edt, "Lake View Villa");
        // 99 is one below the 100 litre minimum, and 98123 has five digits instead of ten.
        type(form, R.id.np_colour_litres_edt, "99");
        type(form, R.id.np_colour_customer_name_edt, "Anita Rao");
        type(form, R.id.np_colour_customer_mobile_edt, "98123");
        File photo = sitePhoto();
        for (int slot = 0; slot < 3; slot++) {
            addPhoto(form, slot, photo);
        }
        idle();
        form.findViewById(R.id.np_colour_submit_btn).performClick();
        // A field that now passes has its error cleared, so the error reads back as null.
        assertEquals(null, error(form, R.id.np_colour_project_name_edt));
        assertEquals("The emulsion must be at least 100 litres", error(form, R.id.np_colour_litres_edt));
        assertEquals("Please enter a valid 10-digit mobile number", error(form, R.id.np_colour_customer_mobile_edt));

        // Two photos of three: the form is not sent.
        type(form, R.id.np_colour_litres_edt, "150");
        type(form, R.id.np_colour_customer_mobile_edt, "9812345678");
        idle();
        ((RecyclerView) form.findViewById(R.id.np_colour_upload_images_rv)).getChildAt(2).performClick();
        // Item 2 of the slot's chooser is Remove, which empties the third slot and leaves two of
        // the three photos.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);   // Camera, Gallery, Remove
        idle();
        form.findViewById(R.id.np_colour_submit_btn).performClick();
        assertEquals("Please upload three images of the site", threePhotosAlert());
        // The condition is never true, so this only lets queued work run for the full limit; an
        // empty upload list afterwards then means nothing was sent, not merely that nothing was
        // sent yet.
        Host.runUntil(() -> false, 500);
        assertTrue(backend.uploadedFiles().isEmpty());
        assertTrue(!form.isFinishing());

        // Leaving a form with entries asks first.
        idle();
        // The toolbar's menu image leaves the screen, but with entries made it shows a prompt
        // instead of finishing at once.
        form.findViewById(R.id.np_app_tool_menu_img).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("You have made changes. Do you want to discard them?",
                ((TextView) ask.findViewById(R.id.dia_gift_message_txt)).getText().toString());
        assertTrue(!form.isFinishing());
        // Pressing this button of the prompt closes the form, as the assert after it checks.
        ask.findViewById(R.id.dia_gift_no_btn).performClick();
        assertTrue(form.isFinishing());
    }

    /** The message of the form's photo alert (dialog_custom_alert_color_consultany), closed after reading. */
    private static String threePhotosAlert() {
        String message = alertText();
        // Closes the alert, so that the next submit's alert becomes the latest dialog and the same
        // check can be run again.
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ca_yes_btn).performClick();
        return message;
    }
}
