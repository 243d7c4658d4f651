// Stand-in for svg-android (com.larvalabs.svgandroid), which no registry here serves: hands the
// parsing on to AndroidSVG (com.caverock:androidsvg-aar).
package com.larvalabs.svgandroid;

import android.content.res.Resources;

import com.caverock.androidsvg.SVGParseException;

/**
 * Reads SVG images, as CommonUtils.setSVGImage calls it.
 */
public final class SVGParser {

    private SVGParser() {
    }

    /**
     * Parses the SVG file of a raw resource and draws it.
     *
     * @throws IllegalArgumentException when the resource is not a valid SVG
     */
    public static SVG getSVGFromResource(Resources resources, int resId) {
        try {
            return new SVG(com.caverock.androidsvg.SVG.getFromResource(resources, resId).renderToPicture());
        } catch (SVGParseException e) {
            throw new IllegalArgumentException("Resource " + resId + " is not a valid SVG", e);
        }
    }
}
