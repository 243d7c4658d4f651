package com.mivotor.app.painter.utils.custom_class;

import android.content.Context;
import android.os.StrictMode;

/**
 * Turns on StrictMode for the process. Violations are only written to the log; nothing is killed
 * and no dialog is shown.
 */
public class StrictModeWrapper {

    private StrictModeWrapper() {
    }

    /**
     * The context is not used by the policies; it is taken so the call site reads as app setup.
     */
    public static void init(Context context) {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        AppLog.i("StrictMode enabled (log only) for " + context.getPackageName());
    }
}
