package com.mivotor.app.painter.scan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * What the order tests share: a phone-sized screen (the scan screen's list needs the height), the
 * home screen once it shows the painter, and alerts and list rows as a person sees them.
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class OrderTestBase extends AppTestBase {

    /** Logs the sample painter in and waits until home shows their points. */
    protected Activity home() {
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        TextView points = home.findViewById(R.id.np_home_rewards_points_txt);
        assertTrue(Host.runUntil(() -> !points.getText().toString().equals("0"), 10000));
        return home;
    }

    /** A person's tap: the screen has settled since the last one, as ButterKnife lets one click through a looper turn. */
    protected static void tap(View view) {
        idle();
        assertTrue(view.performClick());
    }

    /**
     * The message of the alert that the action brings up; the person closes it. The alert is the
     * latest dialog since the action that holds a message, not the latest of all.
     */
    protected static String alertAfter(Runnable action) {
        int before = ShadowDialog.getShownDialogs().size();
        action.run();
        assertTrue(Host.runUntil(() -> alertSince(before) != null, 10000));
        Dialog alert = alertSince(before);
        String message = text(alert, R.id.dia_ca_message_txt);
        tap(alert.findViewById(R.id.dia_ca_yes_btn));
        return message;
    }

    private static Dialog alertSince(int before) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= before; i--) {
            if (shown.get(i).findViewById(R.id.dia_ca_message_txt) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The text of a view in a shown row of a list. */
    protected static String row(RecyclerView list, int position, int viewId) {
        assertTrue(Host.runUntil(() -> list.getChildCount() > position, 5000));
        return text(list.getChildAt(position), viewId);
    }

    /** The system brings an activity back to the front when the one above it finishes. */
    protected static void backTo(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
    }
}
