/*
 * Collects app-wide helpers for screens: dialogs and toasts, keyboard and network checks, date and
 * number formatting, image and Base64 conversion, media file paths, input validation and status
 * text. Instance methods work through the Context given to the constructor. They keep the current
 * toast, progress dialog and loading dialog in fields, so the matching dismiss method on the same
 * instance closes what the show method opened. The date helpers chain together: formattedDate3
 * calls getCurrentDate, checkDate and comparedDate to choose between a time-of-day format and a
 * date format. Many methods catch their own exceptions and return a fallback such as an empty
 * string, null, zero or false instead of throwing.
 */
package com.mivotor.app.painter.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PictureDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGParser;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.home.activity.notification.NotificationActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Instances are made per Context, and the dialog and toast fields belong to one instance, so a
 * dialog shown through one CommonUtils cannot be dismissed through another.
 */
public class CommonUtils {

    /**
     * Read from the application context when the instance is created, so AppController's context
     * must already be available; setGradientColors uses these resources for display metrics and
     * dimensions.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * Dialogs, toasts and the progress dialog are built on this context, and Dialog windows need
     * an Activity context to be displayed.
     */
    private Context mContext;
    /**
     * Holds the latest toast from showToast or showLongToast so that dismissToast can cancel it;
     * showCustomToast uses its own local toast, which this field never tracks.
     */
    private Toast toast;
    /**
     * clDialog and clMessage_txt are shared by showLoadingAlert, changeLoadingDialogMsg and
     * dismissLoadingDialog.
     */
    private Dialog clDialog;
    private TextView clMessage_txt;
    /**
     * Set by showProgressDialog and cleared by dismissProgress.
     */
    private android.app.ProgressDialog mProgressDialog;
    /**
     * Binary size units, each 1024 times the previous one, so M is 1,048,576 bytes;
     * convertToStringRepresentation divides by them from largest to smallest.
     */
    public static final long K = 1024; //KB
    private static final long M = K * K; //MB
    private static final long G = M * K; //GB
    private static final long T = G * K; //TB

    public CommonUtils(Context mContext) {
        this.mContext = mContext;
    }

    /*show alert to user*/
    public void showAlert(String msg) {
        try {
            // A fresh dialog is built on each call with no field reference, so only its own
            // buttons close it; setCancelable(false) stops the back press from dismissing it.
            final Dialog caDialog = new Dialog(mContext);
            caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            caDialog.setCancelable(false);
            caDialog.setContentView(R.layout.dialog_custom_alert);
            TextView message_txt = (TextView) caDialog.findViewById(R.id.dia_ca_message_txt);
            Button yes_btn = (Button) caDialog.findViewById(R.id.dia_ca_yes_btn);
            ImageView close_img = (ImageView) caDialog.findViewById(R.id.dia_ca_close_img);
            message_txt.setText(msg);
            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caDialog.dismiss();
                }
            });
            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caDialog.dismiss();
                }
            });

            // The window attributes are copied and overridden after show(), so the dialog spans
            // the full screen width while its height wraps the content.
            caDialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = caDialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            AppLog.e("show Alert some thing wrong : " + e);
        }
    }

    /**
     * Shows the message in the custom toast layout using the passed context instead of mContext.
     */
    public void showCustomToast(Context context, String message){
        LayoutInflater li = LayoutInflater.from(context);
        View layout = li.inflate(R.layout.custom_toast_layout, null);
        TextView text = (TextView) layout.findViewById(R.id.custom_toast_message);
        text.setText(message);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
    
    /*show Toast method*/
    public void showToast(String msg) {
        try {
            // Replaces the tracked toast, so dismissToast can only reach the newest one.
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.BOTTOM, 0, 0);
            toast.show();
        } catch (Exception e) {
            AppLog.e("show Toast some thing wrong : " + e);
        }
    }

    /*show Long Toast method*/
    public void showLongToast(String msg) {
        try {
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.BOTTOM, 0, 0);
            toast.show();
        } catch (Exception e) {
            AppLog.e("show Toast some thing wrong : " + e);
        }
    }

    /*dismiss Toast*/
    public void dismissToast() {
        // Cancels only the most recent toast from showToast or showLongToast, and does nothing if
        // none was shown.
        try { if(toast != null) { toast.cancel(); } } catch(Exception e){ AppLog.i("Toast Exception "+ e); };
    }

    /*show Progress method*/
    public ProgressDialog showProgressDialog(String message) {
        // The dialog is configured here but not shown, so the caller must show the returned
        // instance. A dialog that is still showing is dismissed and cleared first. If construction
        // throws, the method returns whatever the field already held, which may be null or an
        // older dialog.
        try {
            if(mProgressDialog != null && mProgressDialog.isShowing()){
                dismissProgress();
            }
            mProgressDialog = new android.app.ProgressDialog(mContext);
            mProgressDialog.setMessage(message);
            // Neither the back press nor a touch outside closes it, so it stays until
            // dismissProgress runs or the returned dialog is dismissed directly.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            AppLog.e("Progress Dialog some thing wrong : " + e);
        }

        return mProgressDialog;
    }

    /*Empty Check method*/
    public static String cutNull(Object value) {
        String result = "";
        // Null, blank input and the literal text null (in any case, with any surrounding spaces)
        // all map to an empty string. Other values return their untrimmed toString, so "  a "
        // stays "  a ".
        if (value != null && !value.toString().trim().equalsIgnoreCase("") && !value.toString().trim().equalsIgnoreCase("null")) {
            result = value.toString();
        }
        return result;
    }

    /*hide Key Board*/
    public void hideKeyBoard(View view) {
        // Uses the view's window token, so the view must be attached to the window that owns the
        // keyboard.
        InputMethodManager keyWrite = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        keyWrite.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) AppController.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already visible this call
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /*Null Check method*/
    public boolean nullCheck(String value) {
        // Returns true for null, empty input, whitespace-only input and the text null in any case;
        // the value is trimmed first, so " NULL " counts as empty.
        boolean empty = false;
        if (value != null)
            value = value.trim();

        try {
            if (value == null) {
                empty = true;
            } else if (TextUtils.isEmpty(value)) {
                empty = true;
            } else if ("null".equalsIgnoreCase(value)) {
                empty = true;
            } else if (value.length() <= 0) {
                empty = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("Null Check error", e);
        }

        return empty;
    }

    /*dismiss progress method*/
    public void dismissProgress() {
        // Once the field is null, repeated calls do nothing; clearing the field lets
        // showProgressDialog build a new dialog next time.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /*check Network Availability*/
    public boolean isNetworkAvailable() {
        // Reports online when any network from getAllNetworkInfo is CONNECTED; both version
        // branches run the same check and differ only in what they log.
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) AppController.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (int i = 0; i < networkInfo.length; i++) {
                        // Logs the type of every network examined until a connected one is found.
                        AppLog.i("Network State : " + networkInfo[i].getTypeName());
                        if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            isOnline = true;
                            break;
                        }
                    }
                }
            } else {
                NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (NetworkInfo currentNetworkInfo : networkInfo) {

                        if (currentNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            AppLog.i("NETWORK_NAME: " + currentNetworkInfo.getTypeName());
                            isOnline = true;
                            break;
                        }
                    }
                }
            }
        }
        return isOnline;
    }

    /*update Language*/
    public void updateLanguage(Context context, String language) {
        // This also sets the JVM default locale, which every SimpleDateFormat and String.format
        // created afterwards in this class uses for its text and separators.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /*set SVG Image*/
    public void setSVGImage(ImageView currentView, int currentRaw) {
        // Parses the raw SVG resource on each call; the resulting PictureDrawable is drawn on a
        // view switched to a software layer.
        SVG svg = SVGParser.getSVGFromResource(mContext.getResources(), currentRaw);
        PictureDrawable drawable = svg.createPictureDrawable();
        currentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        currentView.setImageDrawable(drawable);
    }

    /*set SVG Background Image*/
    public void setSVGBg(SVG svg, View view) {
        // Only ImageView targets receive the drawable, stretched with FIT_XY; for any other view
        // only the layer type changes to software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            ((android.widget.ImageView) view).setAdjustViewBounds(true);
            ((android.widget.ImageView) view).setImageDrawable(svg.createPictureDrawable());
        }
    }

    /*calculate Percentage method*/
    public double calculatePercentage(double beginVal, double endVal) {
        // Returns -1.0 when endVal is zero; otherwise it returns the share capped at 100. For
        // example, 150 of 200 gives 75.0 and 300 of 200 gives 100.0. Negative results are not
        // floored.
        double result = -1.0;
        if(endVal !=0) {
            result = Math.min((beginVal / endVal) * 100, 100);
        }

        return result;
    }

    /*format Double Value to String*/
    public String formatDoubleToString(double value) {
        String val = "";
        // Whole numbers print without decimals and other numbers print rounded to two places: 3.0
        // gives "3" and 3.14159 gives "3.14". String.format uses the default locale, so the
        // decimal separator follows it.
        if (value == (long) value) {
            try {
               val = String.format("%d", (long) value);
            } catch(Exception e){
              val = value +"";
           }
        } else {
            try {
                val = String.format("%.2f", value);
            } catch(Exception e){
                val = value +"";
            }
        }

        return val;
    }

    /*parse string to Double*/
    public Double parseDouble(String value) {
        // Null, blank or unparseable input yields 0.0 instead of an exception, so a real zero
        // cannot be told apart from a failure.
        double num = 0.0;
        try {
            num = Double.parseDouble(value);
        } catch (Exception e) {
        }

        return num;
    }

    /*get Formatted Date From String*/
    public String formattedDateFromString(String date) {
        String formattedDate = "";
        // Turns yyyy-MM-dd HH:mm:ss input into dd-MM-yyyy with dashes. On failure it returns an
        // empty string, whereas formattedDate and formattedDate2 return null.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date newDate = formatter.parse(date);
            if (newDate != null) {
                formattedDate = formatter2.format(newDate);
            }
        } catch (ParseException e) {
            AppLog.e("formatted Date ParseException : " + e);
        } catch (Exception e) {
            AppLog.e("formatted Date ParseException : " + e);
        }

        return formattedDate.trim();
    }

    /*get Formatted Date From String*/
    public String formattedDate(String fdate) {
        // Converts dd/MM/yyyy input to yyyy-MM-dd; formattedDate2 performs the reverse conversion.
        DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = null;
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            formattedDate = targetFormat.format(originalFormat.parse(fdate));
        } catch (ParseException e) {
            AppLog.e("formatted Date ParseException : " + e);
        } catch (Exception e) {
            AppLog.e("formatted Date ParseException : " + e);
        }

        return formattedDate;
    }

    /*get Formatted Date From String*/
    public String formattedDate2(String fdate) {
        // Reads yyyy-MM-dd and writes dd/MM/yyyy, returning null when parsing fails.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = null;
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            formattedDate = targetFormat.format(originalFormat.parse(fdate));
        } catch (ParseException e) {
            AppLog.e("formatted Date 2 ParseException : " + e);
        } catch (Exception e) {
            AppLog.e("formatted Date 2 Exception : " + e);
        }

        return formattedDate;
    }

    /*get Formatted Date From String*/
    public String formattedDate3(String fdate) {
        String formattedDate = null;
        String sdate = getCurrentDate();
        // val is new when the day of fdate is today or later, and old when it is earlier. An
        // unparseable fdate makes checkDate return null, comparedDate then keeps new, and the
        // parse below fails, so the method returns null.
        String val = comparedDate(checkDate(fdate), sdate);
        SimpleDateFormat targetFormat = null;
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Timestamps from today or later show only the 12-hour time with an AM/PM marker; earlier
        // ones show only the date.
        if(!nullCheck(val) && "new".equalsIgnoreCase(val)){
            targetFormat = new SimpleDateFormat("hh:mm:ss aa");
        } else {
            targetFormat = new SimpleDateFormat("dd/MM/yyyy");
        }
        try {
            formattedDate = targetFormat.format(originalFormat.parse(fdate));
        } catch (ParseException e) {
            AppLog.e("formatted Date 3 ParseException : " + e);
        } catch (Exception e) {
            AppLog.e("formatted Date 3 Exception : " + e);
        }
        return formattedDate;
    }

    /*get Formatted Date From String*/
    public String formattedDate4(String fdate) {
        String formattedDate = null;
        String sdate = getCurrentDate();
        // The comparison result is discarded here, and the output format below does not depend on
        // it.
        comparedDate(checkDate(fdate), sdate);
        SimpleDateFormat targetFormat = null;
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Writes the date and the 12-hour time separated by five spaces.
        targetFormat = new SimpleDateFormat("dd/MM/yyyy     hh:mm:ss aa");
        try {
            formattedDate = targetFormat.format(originalFormat.parse(fdate));
        } catch (ParseException e) {
            AppLog.e("formatted Date 4 ParseException : " + e);
        } catch (Exception e) {
            AppLog.e("formatted Date 4 Exception : " + e);
        }

        return formattedDate;
    }

    /*Get Current Date*/
    public String getCurrentDate() {
        CharSequence current_date = "";
        try {
            // The main path formats today as yyyy-MM-dd through Calendar. If that throws, the
            // Android DateFormat helper tries again, and an empty string is the last fallback.
            final long now = System.currentTimeMillis();
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(now);
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            current_date = formatter.format(cal.getTime());
        } catch (Exception e) {
            try {
                current_date = android.text.format.DateFormat.format("yyyy-MM-dd", new Date());
            } catch (Exception e1) {
                AppLog.i("CurrentDate Inner Exception : " + e1);
                current_date = "";
            }
            AppLog.i("CurrentDate Exception : " + e);
        }

        return current_date.toString();
    }

    /*check Date Format*/
    public String checkDate(String fdate) {
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = null;
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Drops the time part, taking yyyy-MM-dd HH:mm:ss in and giving yyyy-MM-dd out, or
            // null when parsing fails; its result feeds comparedDate in formattedDate3 and
            // formattedDate4.
            formattedDate = format2.format(originalFormat.parse(fdate));
        } catch (ParseException e) {
            AppLog.e("compared Date ParseException : " + e);
        } catch (Exception e) {
            AppLog.e("compared Date Exception : " + e);
        }
        return formattedDate;
    }

    /*compared Two Date values*/
    public String comparedDate(String date1, String date2) {
        // Starts as new and changes to old only when date1 parses to a day before date2. Equal
        // days, later days and any parse failure, including a null date1, all return new.
        String dateVale = "new";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date dateEnd = format.parse(date1);
            java.util.Date dateStart = format.parse(date2);
            if (dateEnd.compareTo(dateStart) < 0) {
                AppLog.i("date2 is Greater than date1");
                dateVale = "old";
            }
        } catch (ParseException e) {
            AppLog.e("compared Date ParseException : " + e);
        } catch (Exception e) {
            AppLog.e("compared Date Exception : " + e);
        }
        return dateVale;
    }

    /*convert Bitmap To Base64 Format*/
    public String convertBitmapToBase64(Bitmap bitmap) {
        String encodedImage;
        // Copies the raw pixel memory rather than an encoded image file, so the size of the result
        // follows width times height times bytes per pixel; bitmapToBase64 produces a JPEG
        // instead.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getAllocationByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        encodedImage = Base64.encodeToString(buffer.array(), Base64.DEFAULT);
        // An empty encoding comes back as an empty string.
        if (nullCheck(encodedImage)) {
            encodedImage = "";
        }

        return encodedImage;
    }

    public Uri getOutputMediaFileUri(int type) {
        // getOutputMediaFile returns null for an unknown type or a folder it cannot create, and
        // that null goes straight into Uri.fromFile.
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * returning image / video
     */
    private File getOutputMediaFile(int type) {

        // External sdcard location
        String path = Environment.getExternalStorageDirectory().toString();
        // Files go in a fixed folder at the root of external storage. mkdir is tried first and
        // mkdirs only if the folder still does not exist; the method returns null when both fail.
        File mediaStorageDir = new File(path, "AOS_SalesAPP");

        mediaStorageDir.mkdir();

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                AppLog.d("NP_IMAGES Oops! Failed create "
                        + "NP_IMAGES" + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = getDateTime();
        // Names use getDateTime's stamp, which includes colons and milliseconds, so two calls
        // within the same millisecond get the same path.
        File mediaFile;
        // type 1 is an image, type 2 a video
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /*convert Base64 to Bitmap Format*/
    public Bitmap convertBase64ToBitmap(String str) {
        // The literal FileServer (in any case) is treated as a marker with no image and returns
        // null; str must be non-null because it is compared before decoding.
        if (!str.equalsIgnoreCase("FileServer")) {
            byte[] bytArray = Base64.decode(str, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytArray, 0, bytArray.length);
            Bitmap bmp = null;
            try {
                // Resizes to 200 by 200 pixels with filtering, so non-square images are stretched;
                // any exception during scaling returns null.
                bmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            } catch (Exception e) {
                bmp = null;
                return null;
            }
            return bmp;
        } else {
            return null;
        }
    }

    //convert image url to base64 format
    public static String convertToBase64(String imagePath) {
        byte[] data = null;
        try {
            // Reads the whole file into memory in 8 KB chunks before encoding. The encoded string
            // is about four thirds of the file size plus the line breaks that Base64.DEFAULT adds,
            // so a 3 KB file gives roughly 4 KB of text.
            FileInputStream in = new FileInputStream(imagePath);

            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = in.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                // A read error partway through the file is only printed; the bytes read so far are
                // still encoded and returned.
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                // Running out of memory on a large file returns an empty string, and so does a
                // missing file below.
                e.printStackTrace();
                in.close();
                return "";
            }
            data = output.toByteArray();
            in.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        return base64;
    }

    /*get Resize Bitmap*/
    public static Bitmap getResizedBitmap(Bitmap bm, File imagefile) {
        int rotate = 0;
        try {
            // Missing or unreadable EXIF data leaves rotate at 0, so the bitmap is only scaled.
            ExifInterface exif = new ExifInterface(imagefile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            Log.v("", "Exif orientation: " + orientation);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each scale factor works out to 0.5 whatever the size: with width 1000, (1000 / 2) / 1000
        // = 0.5.
        int width = bm.getWidth();
        int height = bm.getHeight();
        // scale to half of the original size
        float scaleWidth = ((float) width / 2) / width;
        float scaleHeight = ((float) height / 2) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();

        // Rotation is applied before scaling, and createBitmap sizes the output to the transformed
        // bounds. A 1000 by 800 bitmap rotated 90 degrees comes back 400 wide and 500 tall.
        matrix.postRotate(rotate);
        matrix.postScale(scaleWidth, scaleHeight);
        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        // The input bitmap is recycled here, so callers must not use bm after this method returns.
        bm.recycle();

        return resizedBitmap;
    }

    /*open Notification Screen*/
    public void openNotificationScreen(Activity activity) {
        // Starts NotificationActivity from mContext, then applies the slide-in animation through
        // the given activity, which must be the launching activity for overridePendingTransition
        // to affect this transition.
        mContext.startActivity(new Intent(mContext, NotificationActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
    }

    /*Get DateTime method*/
    public String getDateTime() {
        CharSequence date = "";
        try {
            // create a calendar
            final long now = System.currentTimeMillis();
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(now);
            // The stamp includes milliseconds and colons, and getOutputMediaFile uses it directly
            // in file names.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS");
            date = formatter.format(cal.getTime());
        } catch (Exception e) {
            try {
                date = android.text.format.DateFormat.format("yyyy-MM-dd_HH:mm:ss.SSS", new Date());
            } catch (Exception e1) {
                AppLog.i("Inner Exception : " + e1);
                date = "";
            }
            AppLog.i("Exception : " + e);
        }
        return date.toString();
    }

    /*Show Loading Alert*/
    public void showLoadingAlert(String msg) {
        try {
            // Any loading dialog that is still showing is closed first, so clDialog tracks at most
            // one dialog per instance.
            dismissLoadingDialog();
            clDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            clDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            clDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            clDialog.setCancelable(false);
            clDialog.setContentView(R.layout.dialog_app_custom_loading);
            clMessage_txt = (TextView) clDialog.findViewById(R.id.dia_app_cl_message_txt);
            clMessage_txt.setText(msg + "...");
            // The message text is set but its view is hidden, so only the rest of the layout is
            // visible; changeLoadingDialogMsg updates this same hidden view.
            clMessage_txt.setVisibility(View.GONE);
            clDialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = clDialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            AppLog.e("show Loading Alert some thing wrong : " + e);
        }
    }

    /*change Loading Dialog Message value*/
    public void changeLoadingDialogMsg(String msg) {
        try {
            if (clDialog != null && clDialog.isShowing()) {
                // Acts only while the dialog is showing, and appends the ellipsis the same way
                // showLoadingAlert does.
                clMessage_txt.setText(msg + "...");
            }
        } catch (Exception e) {
            AppLog.i("Change Loading Dialog Message Exception " + e);
        }
    }

    /*dismiss Loading Dialog*/
    public void dismissLoadingDialog() {
        try {
            // clDialog is cleared only when the dialog was showing; a dialog that is no longer
            // showing stays in the field until the next showLoadingAlert replaces it.
            if (clDialog != null && clDialog.isShowing()) {
                clDialog.dismiss();
                clDialog = null;
            }
        } catch (Exception e) {
            AppLog.i("Custom Loading Dialog Exception " + e);
        }
    }

    public void setGradientColors(View currentView, int red, int green, int blue) {
        try {
            // Builds a solid rectangle fill from the RGB values, with a gray border and rounded
            // corners, and sets it as the view background.
            GradientDrawable right_green = new GradientDrawable();
            right_green.setColor(Color.rgb(red, green, blue));
            right_green.setShape(GradientDrawable.RECTANGLE);
            // 1 dp is converted to pixels by screen density and the int cast truncates, so density
            // 2.0 gives 2 px and density 1.5 gives 1 px.
            right_green.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()),
                    ContextCompat.getColor(mContext, R.color.order_gray));
            right_green.setCornerRadius(res.getDimension(R.dimen._8sdp));
            currentView.setBackgroundDrawable(right_green);
        } catch (Exception e) {
            AppLog.i("set Gradient Colors : " + e);
        }
    }

    public String comparedTwoDate(String date1, String date2) {
        // Returns Success when date1 is the same day as date2 or earlier in dd/MM/yyyy. It returns
        // Failed when date1 is later or either string fails to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dateVale = "Failed";
        try {
            Date d1=sdf.parse(date1);
            Date d2=sdf.parse(date2);
            if (d1.compareTo(d2) == 0) {
                AppLog.i("date2 is Greater than date1 Or date2 is Equal date1");
                dateVale = "Success";
            } else if(d1.compareTo(d2) < 0){
                AppLog.i("date2 is Greater than date1 Or date2 is Equal date1");
                dateVale = "Success";
            }
        } catch (ParseException e) {
            AppLog.e("compared Two Date ParseException : " + e);
        } catch (Exception e) {
            AppLog.e("compared Two Date Exception : " + e);
        }
        return dateVale;
    }
    //number Format Change
    public String pointValidationFormat(String formatPoints){
        String cnv_later_text = formatPoints;
        try {
            // Formats the value as US currency, strips the dollar sign and drops the decimals, so
            // 1234567.89 becomes $1,234,567.89, then 1,234,567.89, then 1,234,567. The currency
            // format rounds to two places first, so 1234.999 ends as 1,235. Unparseable input
            // comes back unchanged.
            cnv_later_text = NumberFormat.getCurrencyInstance(Locale.US).format(Double.valueOf(formatPoints)).replace("$", "");
            String[] strings = (cnv_later_text).split("\\.");
            cnv_later_text = strings[0];
        } catch (Exception e){
            AppLog.e("Points Comma Format Exception : "+e);
        }

        return cnv_later_text;
    }

    public void openPlayStore() {
        AppLog.i("openPlayStore");
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an Activity; the URI opens this app's store listing page.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mivotor.app.painter"));
        AppController.getContext().startActivity(i);
    }

    public String getIDFromLIST(ArrayList<String> list_name_ar, ArrayList<String> list_id_ar, String edit_text) {

        String id = "";
        AppLog.i("List EdiText Name : " + edit_text);
        // The name and id lists are parallel, so the id at the index of a matching name is
        // returned. The loop has no break, so when several names match the last one wins. List
        // names are trimmed but edit_text is not, and no match returns an empty string.
        for (int i = 0; i < list_name_ar.size(); i++) {
            if ((list_name_ar.get(i)).trim().equalsIgnoreCase(edit_text)) {
                id = list_id_ar.get(i);
                AppLog.i("Selected List Name : " + list_name_ar.get(i) + ", EditText :  " + edit_text);
                AppLog.i("Selected List ID : " + list_id_ar.get(i));
            } else {
                AppLog.i("Non Selected List Name : " + list_name_ar.get(i));
            }
        }

        return id;
    }

    public static String resizeBase64Image(String base64image) {
        // The decoded size is logged through getSizeOfBase64String before any other work; input
        // that decodes to zero bytes throws there, because convertToStringRepresentation rejects
        // sizes below 1.
        Log.e("bytesSizeAxisPostImage", getSizeOfBase64String(base64image));
        //logic to resize image
        byte[] encodeByte = Base64.decode(base64image.getBytes(), Base64.NO_WRAP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        Bitmap image = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, options);
        // Images no larger than 400 in both dimensions come back as the same string; larger ones
        // are scaled so that the longer side is 400, keeping the aspect ratio, and re-encoded as
        // JPEG at quality 50 with NO_WRAP.
        if (image.getHeight() <= 400 && image.getWidth() <= 400) {
            return base64image;
        }
        // For example, a 1600 by 800 image gives a scale of 400 / 1600 = 0.25, so it becomes 400
        // by 200.
        float scale = 400f / Math.max(image.getWidth(), image.getHeight());
        Bitmap resizedImage = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale),
                Math.round(image.getHeight() * scale), false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resizedImage.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] reducedBytes = stream.toByteArray();
        System.gc();
        return Base64.encodeToString(reducedBytes, Base64.NO_WRAP);
    }

    public static String getSizeOfBase64String(final String base64Str) {
        // Reports the decoded byte count rather than the string length, so a 4000-character string
        // without padding decodes to 3000 bytes and is shown as 2.9 KB.
        byte[] decode = Base64.decode(base64Str.getBytes(), Base64.NO_WRAP);
        return convertToStringRepresentation(decode.length);
    }

    /**
     * Converts a long value into a human readable string.
     *
     * @param value the long value to be converted
     * @return the computed human readable string
     */
    public static String convertToStringRepresentation(final long value){
        // Tries the units from largest to smallest and formats with the first divider that is not
        // above the value, so 1536 gives 1.5 KB and 512 gives 512 B. Values below 1 throw, so the
        // loop always reaches a unit and result is never left null.
        final long[] dividers = new long[] { T, G, M, K, 1 };
        final String[] units = new String[] { "TB", "GB", "MB", "KB", "B" };
        if(value < 1)
            throw new IllegalArgumentException("Invalid file size: " + value);
        String result = null;
        for(int i = 0; i < dividers.length; i++){
            final long divider = dividers[i];
            if(value >= divider){
                result = format(value, divider, units[i]);
                break;
            }
        }
        return result;
    }

    /**
     * Formats a long value into a human readable string.
     *
     * @param value the long value to be converted
     * @param divider the divider value; used to compute the unit value
     * @param unit the unit value
     * @return a concatenated string representing the number and unit
     */
    private static String format(final long value, final long divider, final String unit){
        // Uses grouping and one optional decimal, so 1,000,000 bytes is 976.5625 KB and prints as
        // 976.6 KB; for bytes the divider is 1 and the value is used as it stands.
        final double result = divider > 1 ? (double) value / (double) divider : (double) value;
        return new DecimalFormat("#,##0.#").format(result) + " " + unit;
    }

    public static Bitmap rotateImageIfRequired(String selectedImage, Bitmap image) {
        try {
            ExifInterface ei = new ExifInterface(selectedImage);
            // Only the three rotation orientations produce a new bitmap; any other value,
            // including missing EXIF data, returns the same instance.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    return image;
            }
            // The rotated copy uses filtering, and unlike getResizedBitmap this method does not
            // recycle the original; an IOException while reading EXIF also returns the original.
            Bitmap newimage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
            return newimage;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public static Bitmap convertBase64ToBMap(String base64img) {
        Bitmap bmp = null;
        byte[] bytesArray;
        try {
            // Returns null for bad Base64, because the decode throws and the exception is caught,
            // and also for bytes that do not form an image, where decodeByteArray returns null.
            bytesArray = Base64.decode(base64img, Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(bytesArray, 0,
                    bytesArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    public static String bitmapToBase64(Bitmap bitmapPicture) {
        final String encodedString;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // Encodes the bitmap as JPEG at full quality; Base64.DEFAULT inserts line breaks, unlike
        // the NO_WRAP output of resizeBase64Image.
        bitmapPicture.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encodedString = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedString;
    }

    /*validation for PAN number*/
    public Boolean isOnlyNumberORLetters(String PAN) {
        // Returns true when the value does not match the pattern, so true signals a rejected
        // value, and the other regex validators below invert their result the same way. The
        // pattern needs five uppercase letters, four digits and then one uppercase letter, as in
        // ABCDE1234F.
        return !isRegexValidation("[A-Z]{5}[0-9]{4}[A-Z]{1}", PAN);
    }

    /*validation for Aadhar number*/
    public Boolean isValidAadhaarNumber(String str){
        // Also inverted: the result is false only for exactly 12 characters that are all digits,
        // and true for any other length or any non-digit. A null str throws.
        boolean result = true;
        if(str.length() != 12) {
            result = true;
        } else if (!str.matches("\\d+")) {
            result = true;
        } else{
            result = false;
        }

        return result;
    }

    /*validation for Passport number*/
    public Boolean isValidPassportNumber(String PAN) {
        // Accepts forms like A2345678: one letter other than Q, X or Z in either case, then a
        // digit from 1 to 9, a digit, an optional space, four digits and finally a digit from 1 to
        // 9. The matches result is inverted.
        return !isRegexValidation("^[A-PR-WYa-pr-wy][1-9]\\d\\s?\\d{4}[1-9]$", PAN);
    }

    /*validation for Account number*/
    public Boolean isAccountValid(String account) {
        // An input of 9 to 18 digits passes and returns false; anything else returns true.
        return !isRegexValidation("^[0-9]{9,18}$", account);
    }

    /*validation for IFSC number*/
    public Boolean isAccountIFSC(String ifsc) {
        // Expects eleven characters: four uppercase letters, a literal 0, then six uppercase
        // letters or digits, as in ABCD0123456.
        return !isRegexValidation("^[A-Z]{4}0[A-Z0-9]{6}$", ifsc);
    }

    /*validation for name*/
    public Boolean isValidName(String name) {
        // Words made only of letters and separated by single spaces pass. Leading, trailing or
        // double spaces, and any digit or punctuation, make the method return true.
        return !isRegexValidation("^[a-zA-Z]+(\\s[a-zA-Z]+)*$", name);
    }

    /*validation for QR code*/
    public Boolean isValidQR(String qrString) {
        // Up to 16 letters or digits pass, and the empty string passes too because the count
        // starts at 0.
        return !isRegexValidation("^[a-zA-Z0-9]{0,16}$", qrString);
    }

    /*regex validation*/
    public Boolean isRegexValidation(String regex, String value){
        // matches() requires the whole value to fit the pattern, not just part of it; the pattern
        // is compiled on every call, and a null value throws.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /*check whether the server version is newer than the build version*/
    public Boolean isAppNeedsUpdate() {
        Boolean update = false;
        try {
            // Both versions are compared as decimal numbers, so 1.2 against 1.3 gives true; a
            // parse failure in either version leaves the result false.
            if(Double.parseDouble(AppConstants.BUILD_VERSION) < Double.parseDouble(AppConstants.SERVER_VERSION)) {
                update = true;
            } else {
                update = false;
            }
        } catch (Exception e){

        }

        return update;
    }

    /*KYC status message*/
    public static String checkKYCStatus(String value) {
        String status = "";
        try {
            // Three approval spellings match, case-insensitively after trimming. A null value
            // throws inside the try and yields an empty string, and so does any unknown status.
            if(value.trim().equalsIgnoreCase("approved") || value.trim().equalsIgnoreCase("Approved By Depot") || value.trim().equalsIgnoreCase("depot_approved")) {
                status = "KYC details are verified";
            } else if(value.trim().equalsIgnoreCase("waiting_for_approval")){
                status = "KYC details are waiting for approval";
            } else if(value.trim().equalsIgnoreCase("declined")){
                status = "KYC details are declined";
            } else {
                status = "";
            }
        } catch (Exception e){

        }

        return status;
    }

    /*Bank details status message*/
    public static String checkBankStatus(String value) {
        String status = "";
        try {
            // Accepts approved and depot_approved but not Approved By Depot; its waiting status is
            // bank_details_waiting_for_approval rather than the waiting_for_approval used in
            // checkKYCStatus.
            if(value.trim().equalsIgnoreCase("approved") || value.trim().equalsIgnoreCase("depot_approved")) {
                status = "Bank details are verified";
            } else if(value.trim().equalsIgnoreCase("bank_details_waiting_for_approval")){
                status = "Bank details are waiting for approval";
            } else if(value.trim().equalsIgnoreCase("declined")){
                status = "Bank details are declined";
            } else {
                status = "";
            }
        } catch (Exception e){

        }

        return status;
    }

   /*check whether the status is approved*/
    public static boolean checkApprovedStatus(String value) {
        boolean isApproved = false;
        try {
            // Uses the same three approval spellings as checkKYCStatus, and a null value returns
            // false.
            if(value.trim().equalsIgnoreCase("approved") || value.trim().equalsIgnoreCase("Approved By Depot") || value.trim().equalsIgnoreCase("depot_approved")) {
                isApproved = true;
            } else {
                isApproved = false;
            }
        } catch (Exception e){
            isApproved = false;
        }

        return isApproved;
    }

    //Parse String value to int
    public int convertStringToInt(String stringValue){
        int intValue = 0;
        try {
            // Null, decimals such as 2.5 and values beyond the int range all return 0, because
            // Integer.parseInt throws NumberFormatException for each of them.
            intValue = Integer.parseInt(stringValue);
        } catch (NumberFormatException e){

        }
        return intValue;
    }


}// CommonUtils class end
