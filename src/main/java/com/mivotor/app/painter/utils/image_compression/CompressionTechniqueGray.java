package com.mivotor.app.painter.utils.image_compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo for upload: it is scaled down to at most MAX_SIDE pixels on its longer side,
 * optionally turned to grayscale, and saved as a JPEG copy in the app's files dir (folder
 * AppConstants.IMAGE_DIRECTORY_NAME). The original file is left as it is.
 */
public class CompressionTechniqueGray {

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 70;

    private final Context context;

    public CompressionTechniqueGray(Context context) {
        this.context = context;
    }

    /**
     * Same as compressFile.
     */
    public File gC(File imageFile, boolean isGray) {
        return compressFile(imageFile, isGray);
    }

    /**
     * Returns the compressed copy, or null when the file can't be read as an image or written.
     */
    public File compressFile(File imageFile, boolean isGray) {
        try {
            Bitmap bitmap = decodeScaled(imageFile);
            if (bitmap == null) {
                AppLog.e("Compression: not an image -> " + imageFile);
                return null;
            }
            if (isGray) {
                bitmap = toGrayscale(bitmap);
            }

            File directory = new File(context.getFilesDir(), AppConstants.IMAGE_DIRECTORY_NAME);
            if (!directory.exists() && !directory.mkdirs()) {
                AppLog.e("Compression: can't create " + directory);
                return null;
            }
            File compressedFile = new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(compressedFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);
            } finally {
                outputStream.close();
            }
            AppLog.i("Compressed Image Size : " + compressedFile.length() / 1024 + " KB");
            return compressedFile;
        } catch (IOException | RuntimeException e) {
            AppLog.e("Compression Exception : " + e);
            return null;
        }
    }

    /**
     * Decodes with a power-of-two sample size, so a large photo is never loaded at full size, and
     * scales the result to at most MAX_SIDE on its longer side.
     */
    private static Bitmap decodeScaled(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        // The sample size only halves, so the last step down to MAX_SIDE is a scale.
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            float ratio = (float) MAX_SIDE / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        return bitmap;
    }

    private static Bitmap toGrayscale(Bitmap source) {
        Bitmap grayBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayBitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(source, 0, 0, paint);
        return grayBitmap;
    }
}
