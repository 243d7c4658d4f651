/*
 * Compresses the image whose path the given Uri holds into a JPEG file at quality 50 using the
 * Compressor library, and returns that file, or null if compression throws an IOException.
 */
package com.mivotor.app.painter.utils.CompressDocument;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class CompressDocument
{

    Context context;
    Uri fileUri;

    public CompressDocument(Uri fileUri, Context context)
    {
        this.fileUri = fileUri;
        this.context = context;
    }

    public File DocumentFileReturn()
    {
        File compressedFile = null;
        // The Uri's path component is used directly as a filesystem path, so the Uri must point at
        // a local file.
        File documentFIle = new File(fileUri.getPath());
        try
        {
            // JPEG quality runs from 0 to 100, so 50 trades visible detail for a smaller file.
            compressedFile = new Compressor(context)
                    .setQuality(50)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .compressToFile(documentFIle);

        }
        catch (IOException e)
        {
            // a failed compression yields null
        }

        return compressedFile;
    }
}
