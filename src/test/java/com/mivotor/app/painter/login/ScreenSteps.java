package com.mivotor.app.painter.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;

import org.robolectric.shadows.ShadowDialog;

/** What a person does on the login, register and forgot screens: press, wait for a dialog, read an alert. */
abstract class ScreenSteps extends AppTestBase {

    /** Presses a view and lets the main looper run, as on a device (ButterKnife's clicks wait for it). */
    static void press(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen, if it holds the given view. */
    static Dialog shownDialogWith(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null ? dialog : null;
    }

    static Dialog awaitDialog(int viewId) {
        assertTrue(Host.runUntil(() -> shownDialogWith(viewId) != null, 10000));
        return shownDialogWith(viewId);
    }

    /** The message of the alert (dialog_custom_alert) on screen, or null. */
    static String alertText() {
        Dialog alert = shownDialogWith(R.id.dia_ca_message_txt);
        return alert == null ? null : ((TextView) alert.findViewById(R.id.dia_ca_message_txt)).getText().toString();
    }
}
