// Stand-in for Firebase Crashlytics, which no registry here serves: nothing is sent anywhere;
// what the app hands it is written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * The crash reporter that AppController, BLogin and BForgot call.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Logs a caught exception that the app reports. */
    public void recordException(Throwable throwable) {
        Log.e(TAG, "recordException", throwable);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "setCrashlyticsCollectionEnabled " + enabled);
    }
}
