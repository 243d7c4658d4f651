package com.mivotor.app.painter.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mivotor.app.backend.BackendServer;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.menu.MenuActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Consumer;

/** Steps that the catalogue tests share: the menu from the home screen, picking from a dialog list, the backend on changed data. */
final class CatalogueSteps {

    private CatalogueSteps() {
    }

    /** The menu, opened from the home screen once it shows the painter's points. */
    static Activity openMenu(Activity home) {
        TextView points = home.findViewById(R.id.np_home_rewards_points_txt);
        assertTrue(Host.runUntil(() -> points.getText().toString().equals("1,200"), 10000));
        home.findViewById(R.id.np_app_tool_menu_img).performClick();
        Activity menu = Host.start(Host.nextStarted());
        assertEquals(MenuActivity.class, menu.getClass());
        return menu;
    }

    /** Taps the row of a dialog's list that shows the text; false if the dialog has no such row. */
    static boolean pick(Dialog dialog, int listId, String text) {
        ListView list = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(listId);
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.performItemClick(row, i, list.getAdapter().getItemId(i));
            }
        }
        return false;
    }

    /** The message of the app's alert (dialog_custom_alert) shown last. */
    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.dia_ca_message_txt)).getText().toString();
    }

    /** Lets the main looper run what is due, as between two taps of a person (ButterKnife takes one tap a turn). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stops the backend replacement and starts another on a copy of its data file changed as
     * given; the app is pointed at the new one.
     */
    static BackendServer restartBackend(BackendServer backend, Consumer<JsonObject> change) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(CatalogueSteps.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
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
        return backend;
    }

    /** A JSON object of key, value pairs. */
    static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }
}
