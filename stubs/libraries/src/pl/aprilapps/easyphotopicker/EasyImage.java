// Stand-in for the EasyImage picker library (pl.aprilapps.easyphotopicker), which no registry
// here serves: opening the gallery starts the system's ACTION_GET_CONTENT for an image, and its
// result is copied into a file in the app's cache dir and handed to the Callbacks.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The image picker that ManualOrderActivity builds and calls.
 */
public class EasyImage {

    /** The request code of openGallery's intent; results with other codes are left alone. */
    private static final int REQUEST_PICK_GALLERY = 7458;

    private EasyImage() {
    }

    /** Opens the gallery; the answer comes to the activity's onActivityResult. */
    public void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_GALLERY);
    }

    /**
     * Hands a result of openGallery to the callbacks: a picked image as a file (onMediaFilesPicked),
     * a cancel (onCanceled), or what went wrong (onImagePickerError). Other request codes are
     * ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     Callbacks callbacks) {
        if (requestCode != REQUEST_PICK_GALLERY) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callbacks.onCanceled(MediaSource.GALLERY);
        } else if (resultCode == Activity.RESULT_OK) {
            Uri uri = data != null ? data.getData() : null;
            if (uri == null) {
                callbacks.onImagePickerError(new IOException("No image in the gallery's result"),
                        MediaSource.GALLERY);
                return;
            }
            File file;
            try {
                file = copyToCache(activity, uri);
            } catch (IOException e) {
                callbacks.onImagePickerError(e, MediaSource.GALLERY);
                return;
            }
            callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)}, MediaSource.GALLERY);
        }
    }

    /** Copies the content at uri into a new file in the cache dir, named by its image type. */
    private static File copyToCache(Context context, Uri uri) throws IOException {
        String type = context.getContentResolver().getType(uri);
        String extension = type != null && type.startsWith("image/") ? type.substring(6) : "jpg";
        File file = File.createTempFile("picked_", "." + extension, context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    /** What the picker reports back to the app. */
    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    /**
     * Builds the picker. The chooser, gallery-folder and multiple-choice options are for pickers
     * the stand-in does not have (it opens the gallery alone, for one image), so they are taken
     * and not used.
     */
    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setChooserTitle(String chooserTitle) {
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copyImagesToPublicGalleryFolder) {
            return this;
        }

        public Builder setChooserType(ChooserType chooserType) {
            return this;
        }

        public Builder setFolderName(String folderName) {
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            return this;
        }

        public EasyImage build() {
            return new EasyImage();
        }
    }
}
