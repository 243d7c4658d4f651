// Stand-in for the EasyImage picker library (pl.aprilapps.easyphotopicker), which no registry
// here serves: the chooser kinds that the app names when it builds the picker.
package pl.aprilapps.easyphotopicker;

/**
 * Which sources a chooser would offer; the stand-in has no chooser, so these are only names.
 */
public enum ChooserType {
    CAMERA_AND_DOCUMENTS, CAMERA_AND_GALLERY
}
