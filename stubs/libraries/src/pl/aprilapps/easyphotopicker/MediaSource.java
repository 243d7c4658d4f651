// Stand-in for the EasyImage picker library (pl.aprilapps.easyphotopicker), which no registry
// here serves: where a picked image came from.
package pl.aprilapps.easyphotopicker;

/**
 * The stand-in picks from the gallery only.
 */
public enum MediaSource {
    GALLERY
}
