/*
 * Uploads one local file as a multipart POST and offers two bitmap helpers for grayscale
 * conversion and size capping. The constructor stores the target URL and the file path. Sending
 * then reads the file from that path, wraps it in a progress-reporting multipart entity and posts
 * it synchronously on the calling thread. It logs the response and swallows every exception, so
 * callers get no result or error back. The bitmap helpers share no state with the upload.
 */
package com.mivotor.app.painter.utils.custom_class;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.Image;
import android.util.Log;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

public class FileUpload {
    String postUrl = "";
    String image_name = "";
    String sdcardPath = "";
    Bitmap myBitmap = null;
    byte[] byteArray = null;
    Image image = null;
    String file_Name;
    /**
     * Set from the multipart content length just before the request runs; the progress listener
     * divides by it.
     */
    long totalSize;

    public FileUpload(String url, String image_name, String sdcardPath) {
        try {
            this.postUrl = url;
            this.image_name = image_name;
            this.file_Name = image_name;
            this.sdcardPath = sdcardPath;
        } catch (Exception e) {
            Log.i("HttpFileUpload", "URL Malformatted");
        }
    }

    /**
     * The file_Name argument only labels progress logs. The uploaded file always comes from
     * sdcardPath, and woid and empid are only printed after a 200 response.
     */
    public void Sending(final String file_Name, String woid, String empid) {
        this.file_Name = file_Name;
        try {
            Log.e("fSnd", "Starting Http File Sending to URL");

            HttpClient clnt = new DefaultHttpClient();
            BasicHttpContext ctx = new BasicHttpContext();

            HttpPost post = new HttpPost(postUrl);

            try {
                CustomMultiPartEntity multipart = new CustomMultiPartEntity(new CustomMultiPartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {
                        // Percent is bytes sent over totalSize: 512 of 2048 bytes logs 25.
                        Log.e("MultiPartEntity ", " " + file_Name + " Uploading Progress : " + (int) ((num / (float) (totalSize)) * 100));
                    }
                });
                Log.e("fSnd", "sdcardPath location : " + sdcardPath);
                File f = new File(sdcardPath);
                File file = new File(f.getPath());
                FileBody fileBody = new FileBody(file);
                multipart.addPart("file", fileBody);
                // Must run before execute so the listener sees the real total instead of zero.
                totalSize = multipart.getContentLength();
                post.setEntity(multipart);
                HttpResponse response = clnt.execute(post, ctx);



                // Reads the response body fully into a string, which consumes the entity stream.
                String result = EntityUtils.toString(response.getEntity());
                Log.e("fSnd", "File Sent, PDF Upload Hit Response: " + response.getStatusLine().getStatusCode());
                Log.e("fSnd", "File Sent, PDF Upload Hit Response: " + response.getEntity());
                Log.e("fSnd", "File Sent,PDF Upload Hit Response: " + result);

                if (response.getStatusLine().getStatusCode() == 200) {
                    System.out.println("printurl"+"http://203.0.113.10/ImageService/HajjCorrective/"+woid+"/"+empid);
                }

            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("ERRRRRR"+e);
            } finally {
                // Shuts the connection manager down whether or not the request failed, so each
                // call's client is released.
                clnt.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            Log.e("fSnd", "IO error: " + e.getMessage(), e);
        }

    }

    /**
     * The output is RGB_565, so any alpha channel in the source is dropped.
     */
    public Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix(new float[]{
                0.5f, 0.5f, 0.5f, 0f, 0,
                0.5f, 0.5f, 0.5f, 0f, 0,
                0.5f, 0.5f, 0.5f, 0f, 0,
                0f, 0f, 0f, 1f, 0,
                0f, 0f, 0f, 0f, 0, 1f, 0});
        // Saturation 0 makes the matrix map every pixel to a gray of matching luminance.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio. For example,
     * 400x200 with maxSize 100 gives ratio 2 and a 100x50 result.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        float ratio = (float) image.getWidth() / image.getHeight();

        int width;
        int height;
        // landscape images are bounded by width, portrait ones by height
        if (ratio > 1) {
            width = maxSize;
            height = (int) (maxSize / ratio);
        } else {
            height = maxSize;
            width = (int) (maxSize * ratio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
