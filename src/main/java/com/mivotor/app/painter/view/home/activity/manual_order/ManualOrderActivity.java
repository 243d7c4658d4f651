/*
 * Lets a painter submit a manual order made of one typed barcode or QR code plus a photo of that
 * code. The screen builds its views, loads the painter and store ids from saved user details, and
 * asks ManualOrderPresenter whether manual orders are allowed; a refusal shows a blocking dialog
 * that closes the screen. The photo comes from CustomCameraActivity or the EasyImage gallery
 * picker, is compressed, checked for format and size, rotated and kept as Base64 in
 * barcode_image_base64. On submit, validateSubmit must pass before the presenter posts the order.
 * The presenter reads the form back through the IManualOrderListener getters and reports results
 * through the two response callbacks.
 */
package com.mivotor.app.painter.view.home.activity.manual_order;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderPermissionResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.manual_order.IManualOrderListener;
import com.mivotor.app.painter.presentation.presenter.home.manual_order.ManualOrderPresenter;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.CompressDocument.CompressDocument;
import com.mivotor.app.painter.utils.EnumUtils;
import com.mivotor.app.painter.utils.camerax.CustomCameraActivity;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.utils.permission.PermissionHelper;
import com.mivotor.app.painter.view.database.SharedPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Acts as the IManualOrderListener for its presenter, so the presenter pulls form values through
 * the getters below and pushes server results back through manualOrderResponse and
 * checkIfManualOrderEnabledResponse.
 */
public class ManualOrderActivity extends AppCompatActivity implements IManualOrderListener {
  private Context currentCon;
  private SharedPreference sharedPreference;
  private CommonUtils commonUtils;

  @BindView(R.id.np_app_tool_phone_img)
  ImageView tool_phone_img;
  @BindView(R.id.np_app_tool_menu_img)
  ImageView tool_back_img;
  @BindView(R.id.np_app_tool_notify_img)
  ImageView tool_notify_img;
  @BindView(R.id.np_app_tool_setting_img)
  ImageView tool_setting_img;
  @BindView(R.id.np_app_tool_add_new_img)
  ImageView tool_add_new_img;
  @BindView(R.id.np_app_tool_title_txt)
  TextView tool_title_txt;

  @BindView(R.id.edtAmoBarcodes)
  EditText edtAmoBarcodes;
  @BindView(R.id.btnAmoSubmit)
  Button btnAmoSubmit;
  @BindView(R.id.btnManualOrderPhoto)
  Button btnManualOrderPhoto;
  private static final int CAMERA_REQUEST = 1337;
  private static final int GALLERY_REQUEST = 1;

  @BindView(R.id.manualOrderImageClose)
  ImageView manualOrderImageClose;
  @BindView(R.id.uploadManualImageCard)
  CardView uploadManualImageCard;
  @BindView(R.id.uploadImageItemSrc)
  ImageView uploadImageItemSrc;

  /**
   * An empty barcode_image_base64 means no photo is attached, and validateSubmit rejects the form
   * in that state; image_type holds the file extension of the last accepted image, such as "jpg".
   */
  public String barcode_image_base64 = "", image_type = "";
  private EasyImage easyImage;
  /**
   * Resolved once from the application context when the activity object is built, so strings come
   * from application resources rather than from this activity's context.
   */
  private final Resources res = AppController.getContext().getResources();
  @BindView(R.id.tlAmoBarcodes)
  TextInputLayout tlAmoBarcodes;
  @BindView(R.id.uploadBarOrQrText)
  TextView uploadBarOrQrText;

  ManualOrderPresenter manualOrderPresenter;
  /**
   * Filled in initUI from the saved user details and handed to the presenter through getPainterId
   * and getStoreId.
   */
  private String painterId = "", storeId = "";
  /**
   * Read from the launching intent's "isBarcodeSelected" extra; it picks the hint, the toast and
   * dialog texts and the code type sent to the server.
   */
  private boolean isBarcodeSelected = false;
  /**
   * Permissions checked and requested below Android Q in uploadManualImage.
   */
  String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
  String pattern = "[a-zA-Z\\d]+";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The order matters: ButterKnife must bind before initUI touches the views, initUI creates the
    // presenter used on the last line, and easyImage must exist before onActivityResult can run.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_manual_order);
    ButterKnife.bind(this);
    initUI();
    setDefaultView();
    initEasyImageLibrary();
    manualOrderPresenter.checkIfManualOrderEnabled();
  }

  @OnClick({R.id.np_app_tool_menu_img, R.id.btnAmoSubmit, R.id.btnManualOrderPhoto, R.id.uploadManualImageCard, R.id.manualOrderImageClose})
  public void onClickListener(View view) {
    // Back arrow closes the screen, submit posts only after validation, the upload card starts the
    // permission and chooser flow, and the close icon drops the attached photo.
    if (view.getId() == R.id.np_app_tool_menu_img) {
      finishCurrentActivity();
    } else if (view.getId() == R.id.btnAmoSubmit) {
      if (validateSubmit())
        manualOrderPresenter.postManualOrder();
    } else if (view.getId() == R.id.uploadManualImageCard) {
      AppLog.i("Click btnManualOrderPhoto");
      uploadManualImage();
    } else if (view.getId() == R.id.manualOrderImageClose) {
      // Restores the empty upload card and clears the Base64 data, so a later submit asks for a
      // new photo.
      manualOrderImageClose.setVisibility(View.GONE);
      uploadManualImageCard.setVisibility(View.VISIBLE);
      uploadImageItemSrc.setVisibility(View.GONE);
      barcode_image_base64 = "";
    }
  }

  public void initEasyImageLibrary() {
    // Create EasyImage object
    easyImage = new EasyImage.Builder(this)
        .setChooserTitle("Pick media")
        .setCopyImagesToPublicGalleryFolder(false)
        .setChooserType(ChooserType.CAMERA_AND_DOCUMENTS)
        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
        .setFolderName("EasyImage sample")
        .allowMultiple(false).build();
  }

  /**
   * Checks run in order and only the first failure is reported: an empty code, then the isValidQR
   * test on the trimmed text, then a missing photo; it returns true only when text is present,
   * isValidQR is false and a photo is attached.
   */
  private Boolean validateSubmit() {
    // Whitespace-only input counts as empty because the text is trimmed before the comparison.
    if (edtAmoBarcodes.getText().toString().trim().equalsIgnoreCase("")) {
      if (isBarcodeSelected)
        commonUtils.showToast(res.getString(R.string.please_enter_barcode));
      else
        commonUtils.showToast(res.getString(R.string.please_enter_qrcode));
    } else if (commonUtils.isValidQR(edtAmoBarcodes.getText().toString().trim())) {
      if (isBarcodeSelected)
        commonUtils.showToast(res.getString(R.string.please_enter_valid_barcode));
      else
        commonUtils.showToast(res.getString(R.string.please_enter_valid_qrcode));
    } else if (!barcode_image_base64.isEmpty()) {
      return true;
    } else {
      if (isBarcodeSelected)
        commonUtils.showToast(res.getString(R.string.please_upload_barcode));
      else
        commonUtils.showToast(res.getString(R.string.please_upload_qrcode));
    }
    return false;
  }

  private Boolean requestPermissions() {
    return PermissionHelper.checkAndRequestPermissions(this, permissions);
  }

  private void openGallery() {
    easyImage.openGallery(this);
  }

  private void openCamera() {
    // Request code 109 must match the check in onActivityResult, which reads the captured image
    // Uri from the result extras.
    Intent cameraIntent = new Intent(this, CustomCameraActivity.class);
    startActivityForResult(cameraIntent, 109);
  }

  private void uploadImagesDialog() {
    AppLog.i("upload Images Dialog");
    // Items are matched back by their visible text in the click handler, so the labels here and
    // there must come from the same string resources.
    ArrayList<String> listItems = new ArrayList<>();
    listItems.add(res.getString(R.string.camera));
    listItems.add(res.getString(R.string.gallery));
    final CharSequence[] itemsList = listItems.toArray(new CharSequence[listItems.size()]);
    AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
    builder.setTitle(res.getString(R.string.add_photo));
    builder.setCancelable(true);
    builder.setItems(itemsList, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item, so index 0 opens the camera and index 1 the
        // gallery.
        if (itemsList[which].equals(ManualOrderActivity.this.res.getString(R.string.camera))) {
          AppLog.i("Select Camera");
          openCamera();
        } else if (itemsList[which].equals(ManualOrderActivity.this.res.getString(R.string.gallery))) {
          AppLog.i("Select Gallery");
          openGallery();
        }
      }
    });
    builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.show();
  }

  /**
   * From Android Q on, only camera and media location are required; on older versions the storage
   * read, storage write and camera set in permissions is required. When they are already granted
   * the chooser opens at once, otherwise an explanation dialog is shown first.
   */
  private void uploadManualImage() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      String[] permission = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION};
      if (PermissionHelper.checkPermissions(this, permission)) {
        uploadImagesDialog();
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
        builder.setTitle(res.getString(R.string.need_multiple_permissions));
        if (isBarcodeSelected)
          builder.setMessage(res.getString(R.string.permission_barcode));
        else
          builder.setMessage(res.getString(R.string.permission_qrcode));
        builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Dexter runs the system request; the chooser opens only if every permission is
            // granted, and a permanent denial sends the user to the app's settings screen instead,
            // since the system dialog can no longer appear.
            Dexter.withContext(currentCon)
                .withPermissions(permission)
                .withListener(new MultiplePermissionsListener() {
                  @Override
                  public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                      uploadImagesDialog();
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                      PermissionHelper.navigateToPermissionSettings(ManualOrderActivity.this);
                    }
                  }

                  @Override
                  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // Continues straight to the system prompt instead of showing a separate
                    // rationale, because the explanation dialog has already been shown.
                    permissionToken.continuePermissionRequest();
                  }
                })
                .check();
            // Closes the explanation dialog while the Dexter request runs.
            dialog.cancel();
          }
        });
        builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        });
        builder.show();
      }
    } else {
      if (PermissionHelper.checkPermissions(ManualOrderActivity.this, permissions)) {
        uploadImagesDialog();
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
        builder.setTitle(res.getString(R.string.need_multiple_permissions));
        if (isBarcodeSelected)
          builder.setMessage(res.getString(R.string.permission_barcode));
        else
          builder.setMessage(res.getString(R.string.permission_qrcode));
        builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Same flow as the Android Q branch, but it requests the wider permissions array.
            Dexter.withContext(currentCon)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                  @Override
                  public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                      uploadImagesDialog();
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                      PermissionHelper.navigateToPermissionSettings(ManualOrderActivity.this);
                    }
                  }

                  @Override
                  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                  }
                })
                .check();
            dialog.cancel();
          }
        });
        builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        });
        builder.show();
      }
    }
  }

  private boolean checkPermissionAbove30() {
    return (Environment.isExternalStorageManager() && PermissionHelper.checkPermission(this, Manifest.permission.CAMERA));
  }

  private void setDefaultView() {
    // Reuses the shared toolbar: sets the title, turns the menu icon into a back arrow and hides
    // the icons this screen does not use.
    tool_title_txt.setText(res.getString(R.string.manual_order));
    tool_back_img.setImageResource(R.drawable.ic_back_arrow);
    tool_notify_img.setVisibility(View.GONE);
    tool_phone_img.setVisibility(View.GONE);
    tool_setting_img.setVisibility(View.GONE);
    tool_add_new_img.setVisibility(View.GONE);
  }

  private void finishCurrentActivity() {
    finish();
    overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
  }

  private void initUI() {
    // getExtras is assumed non-null here, so this screen must be started with an intent that
    // carries extras; a missing "isBarcodeSelected" key reads as false, which selects the QR
    // texts.
    isBarcodeSelected = getIntent().getExtras().getBoolean("isBarcodeSelected");
    if (!isBarcodeSelected) {
      // Only the QR case changes the upload label; the barcode case keeps the label from the
      // layout.
      tlAmoBarcodes.setHint(res.getString(R.string.sms_qrcode_hint_));
      uploadBarOrQrText.setText(res.getString(R.string.upload_qrcode));
    } else {
      tlAmoBarcodes.setHint(res.getString(R.string.sms_barcode_hint_));
    }
    currentCon = this;
    commonUtils = new CommonUtils(this);
    sharedPreference = new SharedPreference();
    // The presenter keeps this activity as its listener and context, so it must be created before
    // onCreate calls checkIfManualOrderEnabled.
    manualOrderPresenter = new ManualOrderPresenter(this, currentCon);
    String userDetailResponse = sharedPreference.getUserDetailResponse();
    // The saved user details are stored as JSON; Gson rebuilds the model so the painter and store
    // ids can be read from its user data.
    UserDetailsResponseModel userDetailsResponseModel = new Gson().fromJson(userDetailResponse,
        UserDetailsResponseModel.class);
    painterId = userDetailsResponseModel.getUserData().getId();
    storeId = userDetailsResponseModel.getUserData().getStore_id();

    // Plain single-line text input.
    edtAmoBarcodes.setInputType(InputType.TYPE_CLASS_TEXT);
    edtAmoBarcodes.setMaxLines(1);
  }

  @Override
  public String getPainterId() {
    return painterId;
  }

  @Override
  public String getStoreId() {
    return storeId;
  }

  @Override
  public String getLineItems() {
    // The trimmed code text is sent as the order's line items, the same value validateSubmit
    // checked.
    return edtAmoBarcodes.getText().toString().trim();
  }

  @Override
  public String getManualUploadImg() {
    return barcode_image_base64;
  }

  @Override
  public String getImageType() {
    return image_type;
  }

  @Override
  public String getCodeType() {
    // Maps the selected mode to the server value: barcode mode gives "bar_code", QR mode gives
    // "qr_code".
    return isBarcodeSelected ? "bar_code" : "qr_code";
  }

  @Override
  public void manualOrderResponse(ManualOrderResponseModel responseModel) {
    // A null response is ignored; otherwise the server message is shown, passed through cutNull
    // first, and the screen closes only when the order succeeded.
    if (responseModel != null) {
      commonUtils.showToast(CommonUtils.cutNull(responseModel.getMessage()));
      if (responseModel.isSuccess())
        finishCurrentActivity();
    }
  }

  @Override
  public void checkIfManualOrderEnabledResponse(ManualOrderPermissionResponseModel responseModel) {
    // Three outcomes: success with data and manual orders on leaves the form usable; success with
    // manual orders off shows the disabled text; a failure or missing data shows the server's own
    // message. The latter two block the screen through openRestrictedDialog.
    if (responseModel != null) {
      if (responseModel.isSuccess() && responseModel.getData() != null) {
        if (!responseModel.getData().isIs_manual_order())
          openRestrictedDialog(res.getString(R.string.manual_order_disabled));
      } else {
        openRestrictedDialog(responseModel.getMessage());
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles the result of the custom camera started with request code 109; the image Uri travels
    // in the extras under the key from EnumUtils.FileUriParam.
    if (resultCode == Activity.RESULT_OK && requestCode == 109 && data != null && data.getExtras() != null) {
      captureAndPickImageFromDeviceCamera((Uri) data.getExtras().getParcelable(EnumUtils.FileUriParam.toString()));
    }

    // Handle the image
    easyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
          @Override
          public void onImagePickerError(Throwable error, MediaSource source) {
          }

          @Override
          public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
            captureAndPickImageFromDeviceAndGallery(imageFiles, data);
          }

          @Override
          public void onCanceled(MediaSource source) {
          }
        }

    );
  }

  /**
   * Gallery path: takes the first picked file, compresses it, accepts only jpg, jpeg or png of at
   * most 4 whole megabytes, stores it as Base64 and shows the preview. Any failure ends in a retry
   * toast and leaves the previous state as it was.
   */
  public void captureAndPickImageFromDeviceAndGallery(MediaFile[] imageFiles, Intent data) {
    File documentFile = null;
    Uri documentUri = null;
    try {
      // Only the first file is used; the builder sets allowMultiple(false).
      documentFile = new File(imageFiles[0].getFile().getPath());
      documentUri = Uri.parse(documentFile.toString());
    } catch (Exception e) {
      commonUtils.showToast(res.getString(R.string.please_try_again));
    }
    // Stops when the first step failed; the toast has already been shown.
    if (documentFile == null || documentUri == null)
      return;
    try {
      Log.i("getFileSize", "" + new File(documentUri.getPath()).length());
      CompressDocument helperClass = new CompressDocument(documentUri, this);
      File compressDocument = helperClass.DocumentFileReturn();
      String filename = compressDocument.getName();
      long fileSizeInBytes = compressDocument.length();
      Log.i("compressDocument", "" + fileSizeInBytes);
      // Integer division truncates: 5,138,022 bytes / 1,048,576 = 4.9, stored as 4, which still
      // passes the "<= 4" check below, so files just under 5 MB are accepted.
      long fileSizeInMb = fileSizeInBytes / (1024 * 1024);
      Log.i("compressDocument 1024", "" + fileSizeInMb);
      // Takes the text after the last dot, so "IMG_1.jpeg" gives "jpeg"; a name with no dot gives
      // lastIndexOf -1 plus 1 = 0, the whole name, which then fails the format check.
      String imageFormat = filename.substring((filename.lastIndexOf(".") + 1));
      Log.i("imageFormat", "" + imageFormat);
      if (imageFormat.equalsIgnoreCase("jpg") || imageFormat.equalsIgnoreCase("jpeg") || imageFormat.equalsIgnoreCase("png")) {
        if (fileSizeInMb <= 4) {
          // The file is encoded, decoded to a bitmap, passed with its path to
          // rotateImageIfRequired and encoded again, so the Base64 sent matches the bitmap in the
          // preview.
          barcode_image_base64 = CommonUtils.convertToBase64(compressDocument.getPath());
          image_type = imageFormat;
          Log.i("image_type", "" + image_type);
          Bitmap bitmap = CommonUtils.convertBase64ToBMap(barcode_image_base64);
          //-- To rotate the Document Image
          Bitmap rotateDocumentImage = CommonUtils.rotateImageIfRequired(compressDocument.getAbsolutePath(), bitmap);
          barcode_image_base64 = CommonUtils.bitmapToBase64(rotateDocumentImage);
          //-- To Set Image in Image View
          uploadImageItemSrc.setImageBitmap(rotateDocumentImage);
          // Swaps the upload card for the preview and its close icon, the reverse of the
          // close-icon handler in onClickListener.
          uploadImageItemSrc.setVisibility(View.VISIBLE);
          uploadManualImageCard.setVisibility(View.GONE);
          manualOrderImageClose.setVisibility(View.VISIBLE);
        } else {
          commonUtils.showToast(res.getString(R.string.file_size_is_too_long));
        }
      } else {
        commonUtils.showToast(res.getString(R.string.file_format_not_supported));
      }
    } catch (Exception e) {
      commonUtils.showToast(res.getString(R.string.please_try_again));
    }
  }

  /**
   * Camera path: the same compress, format, size and rotation steps as the gallery path, starting
   * from the Uri returned by CustomCameraActivity.
   */
  public void captureAndPickImageFromDeviceCamera(Uri selectedImageUri) {
    try {
      Log.i("getFileSize", "" + new File(selectedImageUri.getPath()).length());
      CompressDocument helperClass = new CompressDocument(selectedImageUri, this);
      File compressDocument = helperClass.DocumentFileReturn();
      String fileName = compressDocument.getName();
      long fileSizeInBytes = compressDocument.length();
      Log.i("compressDocument", "" + fileSizeInBytes);
      // Same truncating megabyte count as the gallery path: anything under 5 MB yields at most 4
      // and passes.
      long fileSizeInMb = fileSizeInBytes / (1024 * 1024);
      Log.i("compressDocument 1024", "" + fileSizeInMb);
      Log.i("encodedImage", "" + barcode_image_base64);
      // Same extension rule as the gallery path: the text after the last dot, or the whole name
      // when there is none.
      String imageFormat = fileName.substring((fileName.lastIndexOf(".") + 1));
      Log.i("imageFormat", "" + imageFormat);
      if (imageFormat.equalsIgnoreCase("jpg") || imageFormat.equalsIgnoreCase("jpeg") || imageFormat.equalsIgnoreCase("png")) {

        if (fileSizeInMb <= 4) {
          // If the compressed file is missing or unreadable, nothing changes and no message is
          // shown.
          if (compressDocument.exists() && compressDocument.canRead()) {
            //-- Base64 Convert
            barcode_image_base64 = CommonUtils.convertToBase64(compressDocument.getPath());
            //-- Base 64 to Bitmap
            Bitmap bitmap = CommonUtils.convertBase64ToBMap(barcode_image_base64);
            //-- To rotate the Document Image
            Bitmap rotateDocumentImage = CommonUtils.rotateImageIfRequired(compressDocument.getAbsolutePath(), bitmap);
            //-- Convert the rotated Bitmap back to Base64
            barcode_image_base64 = CommonUtils.bitmapToBase64(rotateDocumentImage);
            //-- To Store the Image Type
            image_type = imageFormat;
            Log.i("image_type", "" + image_type);
            //-- To Set Image in Image View
            uploadImageItemSrc.setImageBitmap(rotateDocumentImage);
            uploadImageItemSrc.setVisibility(View.VISIBLE);
            uploadManualImageCard.setVisibility(View.GONE);
            manualOrderImageClose.setVisibility(View.VISIBLE);
          }
        } else {
          commonUtils.showToast(res.getString(R.string.file_size_is_too_long));
        }

      } else {
        commonUtils.showToast(res.getString(R.string.file_format_not_supported));
      }
    } catch (Exception e) {
      // Any failure, including a null Uri, is logged and reported with a retry toast.
      Log.i("Exception", "" + e.getMessage());
      commonUtils.showToast(res.getString(R.string.please_try_again));
    }
  }

  /**
   * To show alert dialog custom
   *
   * @param message - message for alert
   */

  public void openRestrictedDialog(String message) {
    // Builds a non-cancelable dialog, so the back key and outside taps cannot dismiss it; both the
    // yes button and the close icon dismiss it and close the activity, so the screen cannot stay
    // in use after a refusal.
    try {
      /*----------------------------ALERT DIALOG INITIALIZATION  ------------------------------*/

      final Dialog caDialog = new Dialog(currentCon);
      caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // The transparent window background lets the custom layout's own shape show instead of the
      // default dialog frame.
      caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      caDialog.setCancelable(false);
      caDialog.setContentView(R.layout.dialog_custom_alert);

      /*----------------------------defined widgets ------------------------------*/
      TextView messageTxt = caDialog.findViewById(R.id.dia_ca_message_txt);
      Button yesButton = caDialog.findViewById(R.id.dia_ca_yes_btn);
      ImageView closeImg = caDialog.findViewById(R.id.dia_ca_close_img);

      /*----------------------------set intial value ------------------------------*/
      messageTxt.setText(message);
      /*----------------------------onClick listener ------------------------------*/
      yesButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          caDialog.dismiss();
          // Dismissing before finishing keeps the dialog window from outliving the activity that
          // owns it.
          finishCurrentActivity();
        }
      });

      closeImg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          caDialog.dismiss();
          finishCurrentActivity();
        }
      });

      /*----------------------------show alert------------------------------*/
      caDialog.show();
      // The width and height are applied after show, when the dialog window exists, and make the
      // dialog span the full screen width with height fitting its content.
      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      Window window = caDialog.getWindow();
      lp.copyFrom(window.getAttributes());
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(lp);
    } catch (Exception e) {
      // Any failure while building or showing the dialog is only logged, so the screen stays open.
      AppLog.e("show Alert some thing wrong : " + e);
    }
  }
}
