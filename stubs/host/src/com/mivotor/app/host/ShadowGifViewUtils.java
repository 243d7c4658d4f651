// Stand-in for the native GIF decoder of android-gif-drawable, which can't load on the JVM:
// a Robolectric shadow of pl.droidsonroids.gif.GifViewUtils, named in robolectric.properties.
package com.mivotor.app.host;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * GifImageView asks GifViewUtils.setResource to load a GIF resource through the native decoder.
 * Answering false makes the view load the resource as a plain ImageView does.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
