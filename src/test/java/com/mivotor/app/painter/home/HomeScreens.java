package com.mivotor.app.painter.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivotor.app.backend.BackendServer;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the home-area tests share: the backend replacement reached as another client would (to
 * set up what other people or screens would have done), and the ways a person reaches a shown
 * dialog or popup menu.
 */
final class HomeScreens {

    private HomeScreens() {
    }

    /**
     * Taps a view and lets the main looper run what is due, as between two taps of a person
     * (ButterKnife ignores a second tap until then).
     */
    static void tap(View view) {
        view.performClick();
        Host.runUntil(() -> true, 0);
    }

    /**
     * Waits, as a person would, for the home screen to show the painter's points, i.e. for the
     * painter's details that the other screens read to be loaded.
     */
    static void awaitHomeLoaded(Activity home, String points) {
        TextView shown = home.findViewById(R.id.np_home_rewards_points_txt);
        assertTrue(Host.runUntil(() -> shown.getText().toString().equals(points), 10000));
    }

    /** Waits for the app to start an activity and gives its intent. */
    static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        assertTrue("nothing started", Host.runUntil(() -> (next[0] = Host.nextStarted()) != null, 10000));
        return next[0];
    }

    /** Sends a multipart form of text fields to an endpoint of the backend replacement. */
    static JsonObject postForm(BackendServer backend, String path, String... namesAndValues) {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            body.append("--form\r\nContent-Disposition: form-data; name=\"").append(namesAndValues[i])
                    .append("\"\r\n\r\n").append(namesAndValues[i + 1]).append("\r\n");
        }
        body.append("--form--\r\n");
        return call(backend, path, body.toString().getBytes(StandardCharsets.UTF_8), "multipart/form-data; boundary=form");
    }

    /** Calls an endpoint of the backend replacement with a JSON body (GET when body is null). */
    static JsonObject call(BackendServer backend, String path, String body) {
        return call(backend, path, body == null ? null : body.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    static JsonObject call(BackendServer backend, String path, byte[] body, String contentType) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/admin/api/" + path).openConnection();
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The latest shown dialog that is still showing and holds the given view, else null. */
    static Dialog shownDialogWith(int viewId) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Waits for a showing dialog that holds the given view. */
    static Dialog awaitDialogWith(int viewId) {
        assertTrue("no dialog with view " + viewId, Host.runUntil(() -> shownDialogWith(viewId) != null, 10000));
        return shownDialogWith(viewId);
    }

    static String text(Dialog dialog, int viewId) {
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }

    /** Taps the item with the given title in the popup menu that is showing. */
    static void tapPopupItem(String title) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            ListView list = findList(windows.getRootView(name));
            if (list == null) {
                continue;
            }
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                    Host.runUntil(() -> true, 0);
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
