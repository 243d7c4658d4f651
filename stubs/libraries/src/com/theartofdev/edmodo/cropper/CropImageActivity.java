// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo), which no registry
// here serves: the crop screen is not rebuilt. This activity shows nothing and finishes at once,
// handing the image it was given back unchanged as the crop result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Started by CropImage.ActivityBuilder.start; answers RESULT_OK with the image's Uri, or
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE when it was given no image.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) {
            CropImage.ActivityResult result = new CropImage.ActivityResult(null,
                    new IllegalArgumentException("No image to crop"), 1);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                    new Intent().putExtra(CropImage.EXTRA_RESULT, result));
        } else {
            CropImage.ActivityResult result = new CropImage.ActivityResult(source, null, 1);
            setResult(RESULT_OK, new Intent().setData(source).putExtra(CropImage.EXTRA_RESULT, result));
        }
        finish();
    }
}
