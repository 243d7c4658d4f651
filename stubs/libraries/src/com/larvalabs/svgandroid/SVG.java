// Stand-in for svg-android (com.larvalabs.svgandroid), which no registry here serves: the
// parsing and drawing are handed on to AndroidSVG (com.caverock:androidsvg-aar), and this class
// wraps the Picture that it draws.
package com.larvalabs.svgandroid;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

/**
 * A parsed SVG image, drawn into a Picture.
 */
public class SVG {

    private final Picture picture;

    SVG(Picture picture) {
        this.picture = picture;
    }

    /** A drawable that draws the image. */
    public PictureDrawable createPictureDrawable() {
        return new PictureDrawable(picture);
    }
}
