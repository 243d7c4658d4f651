// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo), which no registry
// here serves: only the option values that the app passes to CropImage.activity(...).
package com.theartofdev.edmodo.cropper;

/**
 * Holds the crop option types; the stand-in shows no crop view.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /** Whether guide lines are drawn over the crop window. */
    public enum Guidelines {
        ON
    }

    /** The crop window's shape. */
    public enum CropShape {
        RECTANGLE
    }
}
