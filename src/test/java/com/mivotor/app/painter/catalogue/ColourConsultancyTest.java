package com.mivotor.app.painter.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.color.ColourConsultancyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ColourConsultancyTest extends AppTestBase {

    private Activity menu;

    /** Taps the menu's consultancy row; the screen that opens once the weekly count has come, or null. */
    private Activity tapConsultancy() {
        ShadowToast.reset();
        CatalogueSteps.idle();
        while (Host.nextStarted() != null) {
            // screens started before (the gallery, the permission request) are not looked at here
        }
        menu.findViewById(R.id.np_menu_consultancy_lin).performClick();
        Intent[] next = new Intent[1];
        Host.runUntil(() -> (next[0] = Host.nextStarted()) != null || ShadowToast.shownToastCount() > 0, 10000);
        return next[0] == null ? null : Host.start(next[0]);
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Types a colour code, waits for the colours that the lookup suggests and picks one of them. */
    private static void chooseColour(Activity form, int codeId, String typed, String colourCode) {
        AutoCompleteTextView code = form.findViewById(codeId);
        code.requestFocus();
        code.setText(typed);
        assertTrue(Host.runUntil(code::isPopupShowing, 10000));
        for (int i = 0; i < code.getAdapter().getCount(); i++) {
            if (colourCode.equals(code.getAdapter().getItem(i))) {
                code.setListSelection(i);
                code.performCompletion();
            }
        }
        assertEquals(colourCode, code.getText().toString());
    }

    /** Taps a photo slot, chooses the gallery (granting camera and storage when asked) and picks the image. */
    private void addPhoto(Activity form, int slot, File image) {
        RecyclerView slots = form.findViewById(R.id.np_colour_upload_images_rv);
        CatalogueSteps.idle();
        slots.getChildAt(slot).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);   // Camera, Gallery
        ShadowActivity shadow = shadowOf(form);
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        assertTrue(Host.runUntil(() -> {
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                // The system asks the person, who grants camera and storage.
                String[] asked = next.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                form.onRequestPermissionsResult(next.requestCode, asked, new int[asked.length]);
            } else if (next != null && Intent.ACTION_PICK.equals(next.intent.getAction())) {
                pick[0] = next;
            }
            return pick[0] != null;
        }, 5000));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick[0].intent.getData());
        shadow.receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static File sitePhoto() throws Exception {
        File file = File.createTempFile("site", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void aRequestWithPhotosIsKeptAndASecondOneInTheWeekIsRefused() throws Exception {
        menu = CatalogueSteps.openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD));
        Activity form = tapConsultancy();
        assertNotNull(form);
        assertEquals(ColourConsultancyActivity.class, form.getClass());

        type(form, R.id.np_colour_project_name_edt, "Lake View Villa");
        type(form, R.id.np_colour_litres_edt, "120");
        type(form, R.id.np_colour_customer_name_edt, "Anita Rao");
        type(form, R.id.np_colour_customer_mobile_edt, "9812345678");
        chooseColour(form, R.id.np_colour_preference_one_body_code_auto_txt, "B200", "B2002");
        assertEquals("Royal Navy", ((EditText) form.findViewById(R.id.np_colour_preference_one_body_name_edt)).getText().toString());
        File photo = sitePhoto();
        for (int slot = 0; slot < 3; slot++) {
            addPhoto(form, slot, photo);
        }
        CatalogueSteps.idle();
        form.findViewById(R.id.np_colour_submit_btn).performClick();

        assertTrue(Host.runUntil(form::isFinishing, 10000));
        assertEquals("Colour consultancy request sent.", ShadowToast.getTextOfLatestToast());
        List<String> kept = backend.uploadedFiles().stream().filter(f -> f.contains("consultancy-1-")).collect(Collectors.toList());
        assertEquals(3, kept.size());

        assertEquals(null, tapConsultancy());
        assertEquals("You can request a colour consultancy only once a week", ShadowToast.getTextOfLatestToast());
    }
}
