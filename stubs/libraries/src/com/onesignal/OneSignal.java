// Stand-in for the OneSignal push SDK, which no registry here serves: no push service is
// reached. It keeps a player id for the install (a random UUID made on initWithContext and kept
// in a SharedPreferences file of its own) and holds the handlers that the app gives it.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The static entry point the app calls from AppController, SplashActivity, LoginActivity,
 * RegisterActivity and HomeActivity.
 */
public final class OneSignal {

    private static final String TAG = "OneSignal";
    private static final String PREFS_NAME = "onesignal_stand_in";
    private static final String KEY_PLAYER_ID = "player_id";

    private static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
    private static String playerId;
    private static OSNotificationOpenedHandler openedHandler;
    private static OSNotificationWillShowInForegroundHandler foregroundHandler;

    private OneSignal() {
    }

    /** How much the stand-in writes to logcat; NONE writes nothing. */
    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    /** Called when the user taps a push. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /** Called when a push arrives while the app is in the foreground. */
    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    /**
     * The first level is for logcat; the second (on-screen alerts) is taken and not used, as the
     * stand-in shows no alerts.
     */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        OneSignal.logCatLevel = logCatLevel;
    }

    /** Reads the install's player id, or makes and keeps a new one on the first start. */
    public static void initWithContext(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_PLAYER_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_PLAYER_ID, id).apply();
        }
        playerId = id;
        log("initWithContext, player id " + id);
    }

    /** The app id would name the app at the push service; the stand-in only logs it. */
    public static void setAppId(String appId) {
        log("setAppId " + appId);
    }

    /** No push service, so no permission is asked for. */
    public static void promptForPushNotifications() {
        log("promptForPushNotifications");
    }

    /** The install's state, or null before initWithContext. */
    public static OSDeviceState getDeviceState() {
        return playerId == null ? null : new OSDeviceState(playerId);
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(
            OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    /**
     * Stands for the push service delivering a tap on a push with the given additional data:
     * hands it to the opened handler that the app set, if any. Call it on the main thread.
     */
    public static void notificationOpened(JSONObject additionalData) {
        OSNotificationOpenedHandler handler = openedHandler;
        if (handler != null) {
            handler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        }
    }

    static void log(String message) {
        if (logCatLevel != LOG_LEVEL.NONE) {
            Log.v(TAG, message);
        }
    }
}
