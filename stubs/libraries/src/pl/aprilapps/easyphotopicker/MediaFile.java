// Stand-in for the EasyImage picker library (pl.aprilapps.easyphotopicker), which no registry
// here serves: one picked image, copied to a file of the app.
package pl.aprilapps.easyphotopicker;

import java.io.File;

/**
 * A picked image, as the app's copy of it.
 */
public class MediaFile {

    private final File file;

    MediaFile(File file) {
        this.file = file;
    }

    /** The app's copy of the image, in its cache dir. */
    public File getFile() {
        return file;
    }
}
