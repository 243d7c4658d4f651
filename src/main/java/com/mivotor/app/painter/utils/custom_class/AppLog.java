package com.mivotor.app.painter.utils.custom_class;

import android.util.Log;

/**
 * The app's logger. Every message goes to logcat under the one tag below, so the whole app can be
 * followed with a single logcat filter.
 */
public class AppLog {

    public static final String TAG = "PainterApp";

    private AppLog() {
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * Logs the message with the stack trace of the throwable.
     */
    public static void e(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
