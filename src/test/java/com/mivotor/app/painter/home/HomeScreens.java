package com.mivotor.app.painter.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivotor.app.backend.BackendServer;
import com.mivotor.app.host.Host;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the home-area tests share: the backend replacement reached as another client would (to
 * set up what other people or screens would have done), and the screen the app starts.
 */
final class HomeScreens {

    private HomeScreens() {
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
}
