/*
 * Drives the manual-order screen as a painter would: it opens from home through the barcode
 * choice, a code is typed, and a photo of the bill is attached, then submitted. The photo comes
 * either from a gallery that the test builds or from the app's own camera screen. `picture` must
 * run before `pickFromGallery`, because it registers the content provider and the byte stream that
 * the app reads the returned URI from. Success shows as the screen finishing, a toast and a
 * pending row in the history. Refusals show as toasts or an alert while the screen stays open or
 * finishes.
 */
package com.mivotor.app.painter.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.camerax.CustomCameraActivity;
import com.mivotor.app.painter.view.home.activity.manual_order.ManualOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ManualOrderTest extends OrderTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the host runs the app: the picked photo is decoded natively
    public void aCodeWithAPhotoOfTheBillFromTheGalleryBecomesAPendingOrder() throws Exception {
        // `home` returns only once the painter's points are no longer "0", so the later check that
        // the balance is unchanged compares against a loaded value.
        Activity home = home();
        Activity manual = openManualOrder(home);
        ((EditText) manual.findViewById(R.id.edtAmoBarcodes)).setText("EXT10002");
        // A JPEG is accepted, so the preview view becomes visible in place of the upload card.
        pickFromGallery(manual, picture("bill.jpg", "jpg"));
        assertEquals(View.VISIBLE, manual.findViewById(R.id.uploadImageItemSrc).getVisibility());
        tap(manual.findViewById(R.id.btnAmoSubmit));
        // The screen finishing is the only sign that the backend took the order; `runUntil` polls
        // for up to 10000 ms because the reply arrives asynchronously.
        assertTrue(Host.runUntil(manual::isFinishing, 10000));
        assertEquals("Manual order sent for approval.", ShadowToast.getTextOfLatestToast());

        // The order waits for approval: the history lists it as pending, and no points come yet.
        backTo(home);
        // Home is back in front after `backTo`, so its history table can be tapped to start the
        // history screen.
        tap(home.findViewById(R.id.np_home_history_table_lin));
        Activity history = Host.start(Host.nextStarted());
        RecyclerView orders = history.findViewById(R.id.np_order_history_rv);
        assertTrue(Host.runUntil(() -> orders.getAdapter() != null, 10000));
        // Row 0 is the order just sent, and it is listed by the product that code EXT10002 maps
        // to.
        assertEquals("Weather Guard", row(orders, 0, R.id.np_adp_order_history_product_txt));
        assertEquals("pending", row(orders, 0, R.id.np_adp_order_history_status_txt));
        // A pending order adds no points, so home still shows the balance it had before the order.
        assertEquals("1,200", text(home, R.id.np_home_rewards_points_txt));
    }

    @Test
    public void theCodeAndThePhotoAreCheckedBeforeAndByTheBackend() throws Exception {
        // The checks run in a fixed order: empty code first, then the code's format (the hyphen
        // makes "EXT-10002" invalid), then the missing photo. NOSUCH1 passes the local format
        // check, so the last toast here is about the photo.
        Activity manual = openManualOrder(home());
        EditText code = manual.findViewById(R.id.edtAmoBarcodes);
        tap(manual.findViewById(R.id.btnAmoSubmit));
        assertEquals("Please enter the barcode", ShadowToast.getTextOfLatestToast());
        code.setText("EXT-10002");
        tap(manual.findViewById(R.id.btnAmoSubmit));
        assertEquals("Please enter a valid barcode", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCH1");
        tap(manual.findViewById(R.id.btnAmoSubmit));
        assertEquals("Please upload a photo of the barcode", ShadowToast.getTextOfLatestToast());

        // A GIF is not taken; a photo from the camera is.
        pickFromGallery(manual, picture("bill.gif", "gif"));
        // The GIF is refused by the type that `Gallery.getType` reports for a name ending in
        // ".gif".
        assertEquals("This file format is not supported", ShadowToast.getTextOfLatestToast());
        // The upload card still showing means no photo was attached.
        assertEquals(View.VISIBLE, manual.findViewById(R.id.uploadManualImageCard).getVisibility());
        takePhoto(manual);
        assertEquals(View.VISIBLE, manual.findViewById(R.id.uploadImageItemSrc).getVisibility());

        tap(manual.findViewById(R.id.btnAmoSubmit));
        // The local checks pass now, so only the backend can refuse NOSUCH1; its message arrives
        // later, hence the wait.
        assertTrue(Host.runUntil(() -> "The code NOSUCH1 is not valid.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // On a refused code the screen stays open so the painter can correct it.
        assertFalse(manual.isFinishing());
    }

    @Test
    public void aPainterWithoutManualOrdersIsTurnedBack() throws Exception {
        // The backend restarts with the first painter's `manual_order` flag set to false before
        // the login inside `home`.
        restartBackend(data -> data.getAsJsonArray("painters").get(0).getAsJsonObject().addProperty("manual_order", false));
        Activity home = home();
        // A one-element array lets the lambda hand the opened screen out, since a lambda cannot
        // assign a local variable.
        Activity[] manual = new Activity[1];
        // The open runs inside `alertAfter`, so the alert that appears while the screen starts is
        // the one caught and closed.
        assertEquals("Manual order is not available for your account", alertAfter(() -> manual[0] = openManualOrder(home)));
        // Closing that alert leaves the manual-order screen finishing, turning the painter back.
        assertTrue(manual[0].isFinishing());
    }

    /** From home, manual order and the barcode choice; the camera and media were allowed before. */
    private static Activity openManualOrder(Activity home) {
        // Both permissions are granted before the tap so that no permission request comes between
        // the tap and the choice dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        tap(home.findViewById(R.id.lLahManualOrder));
        // Home first shows a choice dialog; tapping its barcode entry is what starts the
        // manual-order screen.
        tap(awaitDialogWith(R.id.barcode_id).findViewById(R.id.barcode_id));
        Intent next = Host.nextStarted();
        assertEquals(ManualOrderActivity.class.getName(), next.getComponent().getClassName());
        return Host.start(next);
    }

    /** The photo card, then Gallery; the host's gallery hands back the picture. */
    private static void pickFromGallery(Activity manual, Uri picture) {
        tap(manual.findViewById(R.id.uploadManualImageCard));
        // Item 1 of the source alert is Gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(manual).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The result hands back the gallery URI as the intent's data, the way a system picker
        // would.
        shadowOf(manual).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** The photo card, then Camera: the app's camera screen, whose photo the host's camera takes. */
    private static void takePhoto(Activity manual) throws IOException {
        tap(manual.findViewById(R.id.uploadManualImageCard));
        // Item 0 of the source alert is Camera, which opens the app's own camera screen instead of
        // a system app.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult open = shadowOf(manual).getNextStartedActivityForResult();
        // The manual screen must ask for the camera result under request code 109; the same intent
        // is used at the end to deliver the result back.
        assertEquals(109, open.requestCode);
        Activity camera = Host.start(open.intent);
        assertEquals(CustomCameraActivity.class, camera.getClass());

        // On start, the camera screen itself asks the system camera for a capture into a file URI
        // given as `EXTRA_OUTPUT`.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing an 800x600 black JPEG to that path plays the system camera, so the app finds a
        // real file when it gets RESULT_OK.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // Once the capture result arrives, the camera screen finishes with its own result.
        assertTrue(camera.isFinishing());
        // The camera screen's result code and intent are forwarded by hand, as the system would on
        // finish.
        shadowOf(manual).receiveResult(open.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** A picture in the host's gallery. */
    private static Uri picture(String name, String format) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The 800x600 black image is encoded in the requested format, so a ".gif" name also
        // carries GIF bytes.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), format, bytes);
        Uri uri = Uri.parse("content://gallery/" + name);
        // The provider under authority "gallery" answers the type lookup; the stream supplier
        // below provides the content.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));
        return uri;
    }

    /** The host's gallery, as far as the picker asks it: a picture's type, by its name. */
    public static class Gallery extends ContentProvider {
        @Override
        public String getType(Uri uri) {
            // Only the name decides the type: "bill.gif" gives image/gif and any other path gives
            // image/jpeg.
            return uri.getPath().endsWith(".gif") ? "image/gif" : "image/jpeg";
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started; the remaining methods return null
            // or 0 because the picker only asks for the type.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
