/*
 * Drives the scan screen end to end without a camera: `read` posts a decode-succeeded message
 * straight to the scanner view's private result handler. The screen then handles each code as if
 * the camera had read it. One test picks a store, adds a QR code and a barcode, closes the order,
 * and follows the points to home and the history. The other covers refusals: a QR code in barcode
 * mode is ignored, unknown and used codes bring alerts, and a code scanned twice in one order
 * brings a toast.
 */
package com.mivotor.app.painter.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.order_history.OrderHistoryActivity;
import com.mivotor.app.painter.view.home.activity.scan.ScanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class ScanTest extends OrderTestBase {

    @Test
    public void scannedCodesBecomeAnOrderWhosePointsHomeAndHistoryShow() {
        Activity home = home();
        // The starting balance is checked here so that the later 1,290 can only come from this
        // order.
        assertEquals("1,200", text(home, R.id.np_home_rewards_points_txt));
        Activity scan = openScan(home, R.id.qr_id);

        // The store: a pincode, then a store of that area.
        tap(scan.findViewById(R.id.np_scan_change_store_txt));
        Dialog storeDialog = awaitDialogWith(R.id.dia_loc_store_location_edt);
        AutoCompleteTextView location = storeDialog.findViewById(R.id.dia_loc_store_location_edt);
        // Typing part of a pincode fetches suggestions; the wait ends once their popup shows.
        location.setText("5600");
        assertTrue(Host.runUntil(location::isPopupShowing, 10000));
        location.setListSelection(1);
        // `performCompletion` takes the selected suggestion (index 1), which loads the stores of
        // that area into a list dialog.
        location.performCompletion();
        ListView stores = awaitDialogWith(R.id.dia_ca_list_view).findViewById(R.id.dia_ca_list_view);
        assertEquals(2, stores.getCount());
        // Position 1 of the two stores is chosen; the submit button then sets it as the order's
        // store.
        stores.performItemClick(null, 1, 1);
        tap(storeDialog.findViewById(R.id.dia_loc_store_submit_btn));
        assertEquals("Store: Colour World Traders", text(scan, R.id.np_scan_store_name_txt));

        read(scan, "QRINT10004", BarcodeFormat.QR_CODE);
        RecyclerView list = scan.findViewById(R.id.np_scan_list_rv);
        // The scan list gets its adapter only once the first code is accepted, so both the adapter
        // and its count are awaited.
        assertTrue(Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 10000));
        assertEquals("Silk Touch Emulsion", row(list, 0, R.id.scan_list_qr_name_txt));
        // The row shows the points the backend gives QRINT10004.
        assertEquals("40", row(list, 0, R.id.scan_list_qr_points_txt));
        // the play button brings the camera back for the next code
        tap(scan.findViewById(R.id.np_scan_play_pause_fab));
        // The play button makes the scanner view visible again, so the next read reaches a live
        // scanner.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.np_scan_barcode_scanner).getVisibility());
        read(scan, "EXT10001", BarcodeFormat.QR_CODE);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        // The second code is appended below the first, keeping scan order.
        assertEquals("Weather Guard", row(list, 1, R.id.scan_list_qr_name_txt));

        tap(scan.findViewById(R.id.np_scan_close_order_btn));
        assertTrue(Host.runUntil(scan::isFinishing, 10000));
        // The toast total is the sum of the rows: 40 + 50 = 90.
        assertEquals("Order placed: 90 points added.", ShadowToast.getTextOfLatestToast());

        backTo(home);
        // The home balance refreshes after `backTo`: 1,200 + 90 = 1,290, shown with a thousands
        // separator.
        assertTrue(Host.runUntil(() -> text(home, R.id.np_home_rewards_points_txt).equals("1,290"), 10000));
        tap(home.findViewById(R.id.np_home_history_table_lin));
        Intent next = Host.nextStarted();
        assertEquals(OrderHistoryActivity.class.getName(), next.getComponent().getClassName());
        Activity history = Host.start(next);
        RecyclerView orders = history.findViewById(R.id.np_order_history_rv);
        assertTrue(Host.runUntil(() -> orders.getAdapter() != null, 10000));
        // The new order's two products come first, before the seeded order of November.
        assertEquals(4, orders.getAdapter().getItemCount());
        // The new order carries today's date, which places it before the seeded order.
        assertEquals(java.time.LocalDate.now().toString(), row(orders, 0, R.id.np_adp_order_history_date_txt));
        assertEquals("Silk Touch Emulsion", row(orders, 0, R.id.np_adp_order_history_product_txt));
        assertEquals("Weather Guard", row(orders, 1, R.id.np_adp_order_history_product_txt));
        // Row 1 has its own points, 50, which together with row 0's 40 makes the 90 of the toast.
        assertEquals("50", row(orders, 1, R.id.np_adp_order_history_points_txt));
        // Row 2 starts the seeded order, after the new order's two rows.
        assertEquals("2026-11-02", row(orders, 2, R.id.np_adp_order_history_date_txt));
    }

    @Test
    public void unknownUsedRepeatedAndOtherKindCodesAreRefused() {
        // The barcode choice puts the screen in barcode mode, which decides which formats are
        // accepted.
        Activity scan = openScan(home(), R.id.barcode_id);
        RecyclerView list = scan.findViewById(R.id.np_scan_list_rv);

        // A QR code read while scanning barcodes is passed over: nothing is looked up.
        read(scan, "QRINT10004", BarcodeFormat.QR_CODE);
        // The data field still shows its "Barcode" text, so the QR read neither looked anything up
        // nor filled the field.
        assertEquals("Barcode", text(scan, R.id.np_scan_data_edt));

        assertEquals("This code is not valid.", alertAfter(() -> read(scan, "NOSUCH1", BarcodeFormat.CODE_128)));
        // After each handled code, the barcode image is tapped before the next read, as the test
        // does throughout.
        tap(scan.findViewById(R.id.np_scan_barcode_img_rel));
        assertEquals("This code has already been used.", alertAfter(() -> read(scan, "INT10003", BarcodeFormat.CODE_128)));
        // Neither refused code added a row, so the list never got an adapter.
        assertNull(list.getAdapter());

        tap(scan.findViewById(R.id.np_scan_barcode_img_rel));
        read(scan, "INT10001", BarcodeFormat.CODE_128);
        assertTrue(Host.runUntil(() -> list.getAdapter() != null, 10000));
        tap(scan.findViewById(R.id.np_scan_barcode_img_rel));
        read(scan, "INT10001", BarcodeFormat.CODE_128);
        // A repeat of a code already in this order is caught with a toast, not an alert, and is
        // not added again.
        assertTrue(Host.runUntil(() -> "This code has already been scanned".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** From home's new order, the QR or barcode choice opens the scan screen. */
    private static Activity openScan(Activity home, int choice) {
        // Only the camera permission is needed here; granting it first keeps a permission request
        // from coming between the taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(home.findViewById(R.id.np_home_new_order_lin));
        tap(awaitDialogWith(choice).findViewById(choice));
        Intent next = Host.nextStarted();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        return Host.start(next);
    }

    /** Hands the scanner's callback a decoded code, as the scanner view does when its camera reads one. */
    private static void read(Activity scan, String text, BarcodeFormat format) {
        CompoundBarcodeView view = scan.findViewById(R.id.np_scan_barcode_scanner);
        try {
            // `resultHandler` is a private field of the scanner view's class and is read by
            // reflection; this couples the test to that class's internals.
            Field handler = view.getBarcodeView().getClass().getDeclaredField("resultHandler");
            handler.setAccessible(true);
            // The result carries only the text and format: raw bytes, result points and source
            // image are null, which the screen's callback is expected not to read.
            BarcodeResult result = new BarcodeResult(new Result(text, null, null, format), null);
            // The message uses the library's `zxing_decode_succeeded` id with the result as its
            // object, the same message the decoder sends after a read.
            Message.obtain((Handler) handler.get(view.getBarcodeView()),
                    com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget();
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test as an assertion, not as a checked
            // exception.
            throw new AssertionError(e);
        }
        // Idling runs the posted message and the screen's response before `read` returns.
        idle();
    }
}
