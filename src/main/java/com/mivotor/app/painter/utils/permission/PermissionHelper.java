package com.mivotor.app.painter.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivotor.app.painter.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and asks for runtime permissions.
 */
public class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when every permission is granted.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions not yet granted, with request code
     * AppConstants.APP_PERMISSIONS_KEY.CAMERA_CODE. Returns true when all were granted already,
     * false when a request was made; its result arrives in onRequestPermissionsResult.
     */
    public static Boolean checkAndRequestPermissions(Activity activity, String[] permissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(activity, permission)) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[0]),
                AppConstants.APP_PERMISSIONS_KEY.CAMERA_CODE);
        return false;
    }

    /**
     * Opens this app's page in the system settings, where permanently denied permissions can be
     * granted by hand.
     */
    public static void navigateToPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
