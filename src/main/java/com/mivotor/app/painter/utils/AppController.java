/*
 * Sets up process-wide services when the app starts. attachBaseContext installs MultiDex before
 * onCreate runs. onCreate then publishes the instance and application context through static
 * fields and starts OneSignal push, saving the player id if one is already known. It then applies
 * StrictMode settings and turns on Crashlytics collection. getInstance and getContext return null
 * until onCreate has run.
 */
package com.mivotor.app.painter.utils;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.utils.custom_class.StrictModeWrapper;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.lang.reflect.Method;

public class AppController extends MultiDexApplication {

    public static final String TAG = AppController.class.getSimpleName();
    public static final String PREFER_NAME = "CGS_NIPPON_PAINTER";

    public static AppController appController;
    private static Context sContext;
    private SharedPreference sharedPreference;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        appController = this;
        sContext = getApplicationContext();
        sharedPreference = new SharedPreference();

        // The first level controls logcat output and the second the in-app alert level, so logging
        // is verbose but no alert dialogs appear.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // OneSignal Initialization
        OneSignal.initWithContext(this);

        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // promptForPushNotifications will show the native Android notification permission prompt.
        OneSignal.promptForPushNotifications();

        // Registration runs asynchronously, so on a first launch the device state or its user id
        // may still be missing.
        OSDeviceState device = OneSignal.getDeviceState();
        // The player id is kept only when the device state already has one. StrictMode and
        // Crashlytics are set up on every launch.
        if (device != null && device.getUserId() != null) {
            String playerId = device.getUserId();
            sharedPreference.setOneSignalPlayerId(playerId);
            AppLog.d("playerId: " + playerId);
        }

        // Throwable is caught so that a StrictMode setup failure does not stop application start.
        try {
            StrictModeWrapper.init(this);
        } catch (Throwable e) {
            AppLog.e("StrictMode ... cc. Punting...");
        }

        // Turn off the StrictMode crash on exposed file:// URIs
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        // Called through reflection because the method is hidden from the public
                        // SDK. If the lookup or the call fails, the stack trace is printed and
                        // start continues.
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                Log.v("StrictMode", "... cc. Punting...");
            }
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context exists when the secondary dex
        // files are loaded.
        MultiDex.install(this);
    }

    public static synchronized AppController getInstance() {
        return appController;
    }

    public static Context getContext() {
        return sContext;
    }

}
