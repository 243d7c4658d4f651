package com.mivotor.app.painter.scan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivotor.app.backend.BackendServer;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;

import org.junit.After;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

/**
 * What the order tests share: a phone-sized screen (the scan screen's list needs the height), the
 * home screen once it shows the painter, dialogs and list rows as a person sees them, and a
 * backend replacement started on a changed copy of its data file.
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class OrderTestBase extends AppTestBase {

    /**
     * Lets the main looper run what a failed test left in it: ButterKnife's clicks stay off until
     * a posted task turns them on again, and a looper reset drops it.
     */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the sample painter in and waits until home shows their points. */
    protected Activity home() {
        Activity home = logIn(PAINTER_MOBILE, PAINTER_PASSWORD);
        TextView points = home.findViewById(R.id.np_home_rewards_points_txt);
        assertTrue(Host.runUntil(() -> !points.getText().toString().equals("0"), 10000));
        return home;
    }

    /** A person's tap: the screen has settled since the last one, as ButterKnife lets one click through a looper turn. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
    }

    /** The message of the alert that the action brings up; the person closes it. */
    protected static String alertAfter(Runnable action) {
        int before = ShadowDialog.getShownDialogs().size();
        action.run();
        assertTrue(Host.runUntil(() -> ShadowDialog.getShownDialogs().size() > before
                && ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1).findViewById(R.id.dia_ca_message_txt) != null, 10000));
        Dialog alert = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        String message = ((TextView) alert.findViewById(R.id.dia_ca_message_txt)).getText().toString();
        tap(alert.findViewById(R.id.dia_ca_yes_btn));
        return message;
    }

    /** The latest shown dialog that has the view, once there is one. */
    protected static Dialog shown(int viewId) {
        assertTrue(Host.runUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(viewId) != null), 10000));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(viewId) != null)
                .reduce((a, b) -> b).get();
    }

    /** The text of a view in a shown row of a list. */
    protected static String row(RecyclerView list, int position, int viewId) {
        assertTrue(Host.runUntil(() -> list.getChildCount() > position, 5000));
        return ((TextView) list.getChildAt(position).findViewById(viewId)).getText().toString();
    }

    protected static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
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

    /** Restarts the backend replacement on a copy of its data file with the change made. */
    protected void restartBackend(Consumer<JsonObject> change) throws Exception {
        JsonObject data;
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend-data.json"),
                StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        change.accept(data);
        File file = File.createTempFile("backend-data", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        backend.stop();
        System.setProperty("backend.data", file.getPath());
        try {
            backend = BackendServer.start(0);
        } finally {
            System.clearProperty("backend.data");
        }
        System.setProperty("app.server.url", "http://127.0.0.1:" + backend.port() + "/");
    }
}
