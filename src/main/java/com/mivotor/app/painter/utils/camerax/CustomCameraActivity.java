package com.mivotor.app.painter.utils.camerax;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.EnumUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import java.io.File;

/**
 * Takes one photo with the device camera app into a file of the app's image folder. On success the
 * result holds the file's Uri under EnumUtils.FileUriParam; a cancelled or failed capture returns
 * RESULT_CANCELED.
 */
public class CustomCameraActivity extends Activity {

    private static final String STATE_PHOTO_PATH = "photoPath";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the camera is already open; only the target file is restored.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_PHOTO_PATH) != null) {
            photoFile = new File(savedInstanceState.getString(STATE_PHOTO_PATH));
            return;
        }
        openCamera();
    }

    private void openCamera() {
        // The same shared-storage file as the app's other camera paths, which a camera app can
        // write to.
        Uri photoUri = new CommonUtils(this).getOutputMediaFileUri(1);
        photoFile = new File(photoUri.getPath());

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        try {
            startActivityForResult(cameraIntent, AppConstants.CUSTOM_CAMERA_CODE);
        } catch (ActivityNotFoundException e) {
            AppLog.e("Camera app not found", e);
            finishWith(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_PHOTO_PATH, photoFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != AppConstants.CUSTOM_CAMERA_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && photoFile != null && photoFile.exists()) {
            finishWith(Uri.fromFile(photoFile));
        } else {
            AppLog.i("Camera capture cancelled");
            finishWith(null);
        }
    }

    /**
     * A null Uri means no photo.
     */
    private void finishWith(Uri photoUri) {
        if (photoUri != null) {
            Intent result = new Intent();
            result.putExtra(EnumUtils.FileUriParam.toString(), photoUri);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
