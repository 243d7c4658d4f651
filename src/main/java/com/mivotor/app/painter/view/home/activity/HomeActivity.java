/*
 * Drives the home screen: it reads the stored login and user-detail JSON, builds presenters that
 * call back into this activity through its listener interfaces, and sends the user on to scanning,
 * manual orders, order history, rewards and notification details. Startup follows a chain. When
 * online, the inactive-user check runs first, and its callback either logs the user out or calls
 * validateUserId to fetch user details. callToNext then fills in the name and points, asks for a
 * missing UPI ID, requests the scheme GIF banner and, when a global flag asks for it, reloads the
 * order-history preview. A redemption dialog steps through the pending items by index and can
 * attach a cropped photo as a base64 data URI. A 30-second handler loop, EventBus events and
 * OneSignal handlers keep the notification badge current.
 */
package com.mivotor.app.painter.view.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationDataResponse;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDataResponse;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserUpiDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.SchemeGifResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.order_history.IGetRedemptionListener;
import com.mivotor.app.painter.presentation.ilistener.home.order_history.IOrderHistoryListener;
import com.mivotor.app.painter.presentation.ilistener.home.order_history.RedemptionListAdapters;
import com.mivotor.app.painter.presentation.ilistener.home.scheme.ISchemeGifListener;
import com.mivotor.app.painter.presentation.ilistener.notification.INotificationStatusListener;
import com.mivotor.app.painter.presentation.ilistener.user_detail.IUpiListener;
import com.mivotor.app.painter.presentation.ilistener.user_detail.IUserDetailsListener;
import com.mivotor.app.painter.presentation.presenter.home.order_history.OrderHistoryPresenter;
import com.mivotor.app.painter.presentation.presenter.home.scheme.SchemeGifPresenter;
import com.mivotor.app.painter.presentation.presenter.notification.NotificationPresenter;
import com.mivotor.app.painter.presentation.presenter.user_detail.UserDetailsPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.CustomDialogUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.utils.custom_class.CircleImageView;
import com.mivotor.app.painter.utils.custom_class.custom_font.ButtonWithFont;
import com.mivotor.app.painter.utils.custom_class.custom_font.EditTextWithFont;
import com.mivotor.app.painter.view.base.HideKeyboardActivity;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.manual_order.ManualOrderActivity;
import com.mivotor.app.painter.view.home.activity.menu.MenuActivity;
import com.mivotor.app.painter.view.home.activity.notification.NotificationDetailsActivity;
import com.mivotor.app.painter.view.home.activity.order_history.OrderHistoryActivity;
import com.mivotor.app.painter.view.home.activity.reward.RedeemHistoryActivity;
import com.mivotor.app.painter.view.home.activity.reward.RewardListActivity;
import com.mivotor.app.painter.view.home.activity.scan.ScanActivity;
import com.mivotor.app.painter.view.home.adapter.OrderHistoryListAdapter;
import com.onesignal.OneSignal;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements seven listener interfaces so the presenters can do two things: pull request values
 * (user id, store, depot, device id, UPI text, paging fields) through getters, and push results
 * back through the setter-style callbacks declared here.
 */
public class HomeActivity extends AppCompatActivity implements IOrderHistoryListener, IUserDetailsListener, IGetRedemptionListener, CustomDialogUtils.CustomDialogClickListener, IUpiListener, ISchemeGifListener, INotificationStatusListener {
    private final String TAG = HomeActivity.class.getSimpleName();
    public static final int SELECT_PICTURE = 1;
    /**
     * Static reference to the most recently created instance. closeActivity uses it to finish the
     * screen from outside, and onDestroy compares against it so an older instance does not clear
     * the OneSignal handler that a newer one installed.
     */
    public static Activity activityHome;
    private Context currentCon;
    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;

    /**
     * Taken from the application context when the instance is built, not from this activity. Every
     * localized string in this class is resolved through it.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * Starts as "en-IN" and is overwritten by getLanguage in onCreate and by the language dialog
     * choices.
     */
    private String sLanguage = "en-IN";
    private UserDetailsPresenter userDetailsPresenter;
    private NotificationPresenter notificationPresenter;
    /**
     * Private preferences file that records whether the camera permission has already been
     * requested once. checkMultiplePermission uses it to tell a first request apart from a
     * permanent denial.
     */
    private SharedPreferences permissionStatus;
    /**
     * Parsed once in onCreate from the stored login JSON. It supplies the user id and the display
     * name used by validateUserId, validateUserIdForRedemption, getUserId_2 and changeLanguage.
     */
    private LoginResponseModel loginInfo;
    // View
    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_menu_img;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    @BindView(R.id.np_welcome_total_txt)
    TextView lan_total_txt;
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;
    @BindView(R.id.np_home_new_order_txt)
    TextView lan_new_order_txt;
    @BindView(R.id.np_home_order_history_txt)
    TextView lan_order_history_txt;
    @BindView(R.id.np_home_date_txt)
    TextView lan_date_txt;
    @BindView(R.id.np_home_scheme_txt)
    TextView lan_scheme_txt;
    @BindView(R.id.np_home_product_pack_txt)
    TextView lan_product_pack_txt;
    @BindView(R.id.np_home_points_txt)
    TextView lan_points_txt;

    @BindView(R.id.np_welcome_name_txt)
    TextView welcome_name_txt;
    @BindView(R.id.np_home_rewards_points_txt)
    TextView rewards_points_txt;
    @BindView(R.id.np_home_history_table_lin)
    LinearLayout table_lin;
    private OrderHistoryListAdapter orderHistoryListAdapter;
    @BindView(R.id.np_home_order_history_rv)
    RecyclerView order_history_rv;
    @BindView(R.id.np_home_no_data_txt)
    TextView no_data_txt;
    /**
     * Replaced with a fresh list on every order-history response, so it never accumulates rows
     * across fetches.
     */
    private List<OrderHistoryDataResponse> orderHistoryDataList;
    // API call Objects
    private OrderHistoryPresenter orderHistoryPresenter;
    /**
     * Latest redemption list delivered by the presenter. The dialog and the "received" request
     * both index into its data with incrementCountRedemptionDetails.
     */
    private RedemptionListDataResponseModel redemptionListDataResponseModel;
    RedemptionListAdapters redemptionListAdapters;
    /**
     * Kept as a field because the confirmation dialog and the received-response callback both
     * dismiss it, and both run outside the method that builds it.
     */
    Dialog caDialogRedemptions;
    /**
     * Position of the redemption item currently on screen. It is reset to 0 whenever a new list
     * arrives or a receipt is confirmed, and it only moves forward through "not received".
     */
    int incrementCountRedemptionDetails = 0;
    /**
     * Names the action proceedAfterPermission should run once permissions are held: "CAMERA",
     * "GALLERY" or "CROP_IMAGE". An empty value means nothing is pending.
     */
    String choose = "";
    /**
     * Guards the UPI prompt so callToNext shows it at most once while it is pending. Cancelling
     * the prompt clears it, which lets the next callToNext ask again.
     */
    Boolean openAlert = false;
    /**
     * True while a scheme-GIF request is in flight. Both the success callback and the error
     * callback clear it, so a later callToNext can request again.
     */
    Boolean isGifLoading = false;
    /**
     * Set when the GIF dialog is first shown, so the banner appears at most once for each instance
     * of this activity.
     */
    Boolean isGifOpened = false;
    /**
     * Becomes true after the inactive-user check passes. From then on, onResume re-fetches user
     * details each time the screen returns to the foreground.
     */
    Boolean isInactiveStatusFetched = false;
    private boolean sentToSettings = false;
    /**
     * Request codes matched in onActivityResult for camera and gallery results. Both are distinct
     * from the cropper's codes 200 and 203.
     */
    private final int REQUEST_IMAGE_CAMERA = 777;
    private final int REQUEST_IMAGE_GALLERY = 888;
    /**
     * Path of the JPEG written by selectedGalleryImage. It is assigned even when writing the file
     * failed.
     */
    private String filePath = "";
    CustomDialogUtils customDialogUtils;
    private SchemeGifPresenter schemeGifPresenter;
    /**
     * Index 0 is the camera and index 1 is storage read. checkMultiplePermission requires both,
     * and it uses the camera entry as the key for its "already asked" flag.
     */
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Photo attached to the current redemption item, as a "data:image/jpeg;base64," string. It is
     * empty when no photo is chosen and is cleared whenever the dialog moves to the next item.
     */
    String kyc_document_file_base64 = "";
    /**
     * Rebound each time the redemption dialog is rebuilt. The photo result and the reset both draw
     * into whichever dialog is current.
     */
    CircleImageView imageViewUploadPhoto;
    /**
     * Text typed into the UPI dialog. getUpi returns it when the presenter posts the UPI details.
     */
    String userEnterUpi = "";
    private Uri fileUri;
    /**
     * Image URI pulled from any successful activity result. It is passed to the cropper when the
     * pick-image chooser (code 200) returns.
     */
    private Uri mCropImageUri;
    /**
     * Store and depot ids copied from the stored user details by setUserPrefs. They stay empty if
     * that JSON is absent or cannot be parsed.
     */
    private String depotId = "";
    private String storeId = "";

    /**
     * Created without an explicit Looper, so it binds to the thread that builds the activity,
     * which is the main thread. The polling runnable therefore runs there.
     */
    private final Handler handlerNotificationStatus = new Handler();
    /**
     * Fetches the count, then reposts itself 30000 ms later. Polling continues every 30 seconds
     * until onDestroy removes the callback. The first run is posted immediately from onCreate.
     */
    private final Runnable taskNotificationStatus = new Runnable() {
        @Override
        public void run() {
            notificationPresenter.getNewNotifications();
            handlerNotificationStatus.postDelayed(this, 30000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before initUI and changeLanguage, which read the @BindView fields.
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference();
        String response = sharedPreference.getLoginResponse();
        // The login JSON saved at sign-in is the only source for the user id and name at this
        // point, before any network call.
        loginInfo = new Gson().fromJson(response, LoginResponseModel.class);
        currentCon = this;
        activityHome = this;
        commonUtils = new CommonUtils(this);
        // Each of the four presenters receives this activity as its callback target, so the
        // listener methods below are how their results arrive.
        permissionStatus = getSharedPreferences("permissionProfileStatus", MODE_PRIVATE);
        customDialogUtils = new CustomDialogUtils(this, this);
        orderHistoryPresenter = new OrderHistoryPresenter(this, this, currentCon);
        userDetailsPresenter = new UserDetailsPresenter(this, currentCon, this);
        schemeGifPresenter = new SchemeGifPresenter(this, currentCon);
        notificationPresenter = new NotificationPresenter(this, currentCon);
        // Runs after the presenters are created, because redirectToNotificationDetail calls
        // notificationPresenter.
        initUI();
        getLanguage();
        // Starts the 30-second notification poll right away rather than after the first delay.
        handlerNotificationStatus.post(taskNotificationStatus);
        setUserPrefs();
        // Installs the OneSignal handlers. onDestroy removes the opened handler only if this
        // instance is still the static current one.
        setNotificationOpenedHandler();
        setNotificationWillShowInForegroundHandler();

        // When online, the inactive-user check goes first, and its callback isInactiveUserResponse
        // continues to validateUserId. When offline, validateUserId runs directly, and
        // invokeApiCall then shows the network message and the no-data text.
        if (commonUtils.isNetworkAvailable()) {
            schemeGifPresenter.getInactiveUserStatus();
        } else {
            validateUserId();
        }
    }

    /**
     * Reads store and depot ids from the cached user-details JSON. Any failure, such as a missing
     * or unparsable response, is swallowed and leaves both ids at their previous values.
     */
    public void setUserPrefs() {
        try {
            UserDetailsResponseModel userDetailsResponseModel = new Gson().fromJson(sharedPreference.getUserDetailResponse(), UserDetailsResponseModel.class);
            storeId = userDetailsResponseModel.getUserData().getStore_id();
            depotId = userDetailsResponseModel.getUserData().getDepot_id();
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets global version constants that other parts of the app read, adjusts toolbar icon
     * visibility, and then handles any notification passed in the launch intent.
     */
    private void initUI() {
        AppConstants.BUILD_VERSION = "2.5";
        AppConstants.SERVER_VERSION = AppConstants.PAINTER_SERVER_VERSION;

        tool_menu_img.setVisibility(View.VISIBLE);
        tool_setting_img.setVisibility(View.VISIBLE);
        tool_phone_img.setImageResource(R.drawable.ic_phone);
        tool_add_new_img.setVisibility(View.GONE);

        // If this activity was launched from a notification with item extras, the detail screen
        // opens on top of home immediately.
        redirectToNotificationDetail();
    }

    /**
     * Maps the stored language code to the value kept in sLanguage. Five codes map to themselves;
     * "en", an empty value and any unknown code all give "en-IN". For example, "te" gives "te",
     * while "fr" or "" gives "en-IN".
     */
    private void getLanguage() {
        String code = SharedPreference.getSharedPreferences(this).getString("com.mivotor.app.painter.Application.Language", "");
        AppLog.i("Language from SharedPreference -> " + code);
        if ("en".equals(code)) {
            sLanguage = "en-IN";
        } else if ("ta".equals(code)) {
            sLanguage = "ta";
        } else if ("te".equals(code)) {
            sLanguage = "te";
        } else if ("kn".equals(code)) {
            sLanguage = "kn";
        } else if ("ml".equals(code)) {
            sLanguage = "ml";
        } else if ("hi".equals(code)) {
            sLanguage = "hi";
        } else {
            sLanguage = "en-IN";
        }
    }

    /**
     * One handler for seven clickable views, dispatched on view id. Unlisted ids fall through the
     * switch and do nothing.
     */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img, R.id.np_app_tool_phone_img, R.id.np_app_tool_setting_img, R.id.np_home_new_order_lin, R.id.np_home_history_table_lin, R.id.lLahManualOrder})
    public void homeBtn(View view) {
        switch (view.getId()) {
            case R.id.np_home_new_order_lin:
                AppLog.i("Click New Scan");
                // A new scan checks the camera permission first. The QR/barcode choice dialog
                // opens only if the permission is already held at the moment of the tap.
                checkScanPermission();
                break;
            case R.id.np_home_history_table_lin:
                AppLog.i("Click Order history table");
                // The -1 position is only logged. showFullHistory opens the full list only when
                // the home preview currently has rows.
                showFullHistory(-1);
                break;
            case R.id.lLahManualOrder:
                // A manual order goes straight to the QR/barcode choice without the camera
                // permission check, and the choice then opens ManualOrderActivity instead of
                // ScanActivity.
                openNewOrManualOrderDialog(true);
                break;
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Home Menu");
                startActivity(new Intent(this, MenuActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.stable);
                break;
            case R.id.np_app_tool_setting_img:
                AppLog.i("Click Home Setting");
                // Popup anchored to the settings icon. Sign-out is routed through the confirmation
                // dialog (whereFrom 2), not performed directly.
                PopupMenu popup = new PopupMenu(this, tool_setting_img);
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_rewards:
                                AppLog.i("Select rewards");
                                openRewardsActivity();
                                return true;
                            case R.id.item_reward_history:
                                AppLog.i("Select Redeem History");
                                openRedeemHistory();
                                return true;
                            case R.id.item_sign_out:
                                AppLog.i("Select Sign out");
                                showExitDialog(2);
                                return true;
                        }
                        // Any other menu item is also reported as handled, so the event is
                        // consumed without action.
                        return true;
                    }
                });
                popup.show();
                break;
            case R.id.np_app_tool_phone_img:
                AppLog.i("Click Home Phone");
                callCustomerCare();
                break;
            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Home Notify");
                commonUtils.openNotificationScreen(this);
                break;
        }
    }


    /**
     * On API 23 and above the camera permission is requested with code 103 when missing. Below 23,
     * install-time permissions apply and the dialog opens at once.
     */
    private void checkScanPermission() {
        AppLog.i("check Scan Permission");
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 103);
            } else {
                openNewOrManualOrderDialog(false);
            }
        } else {
            openNewOrManualOrderDialog(false);
        }
    }

    /**
     * The boolean travels as the "isBarcodeSelected" extra. The choice dialog passes false for the
     * QR option and true for the barcode option.
     */
    private void callScanActivity(boolean isBarcode) {
        AppLog.i("call Scan Activity " + isBarcode);
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("isBarcodeSelected", isBarcode);
        currentCon.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
    }

    /**
     * Unlike a scan, a manual order requires a network connection; without one, only a toast is
     * shown.
     */
    private void callManualOrderActivity(boolean isBarcode) {
        if (commonUtils.isNetworkAvailable()) {
            Intent intent = new Intent(this, ManualOrderActivity.class);
            intent.putExtra("isBarcodeSelected", isBarcode);
            currentCon.startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
        } else {
            commonUtils.showToast(res.getString(R.string.check_network));
        }
    }

    private void showSettingDialog() {
        AppLog.i("show Setting Dialog");
        final List<CharSequence> itemsList = new ArrayList<>();
        itemsList.add(res.getString(R.string.rewards));
        itemsList.add(res.getString(R.string.reward_history));
        itemsList.add(res.getString(R.string.sign_out));

        final CharSequence[] items = itemsList.toArray(new CharSequence[itemsList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(res.getString(R.string.settings));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals(res.getString(R.string.rewards))) {
                    AppLog.i("Select rewards");
                    openRewardsActivity();
                } else if (items[which].equals(res.getString(R.string.reward_history))) {
                    AppLog.i("Select Redeem History");
                    openRedeemHistory();
                } else if (items[which].equals(res.getString(R.string.sign_out))) {
                    AppLog.i("Select Sign out");
                    sharedPreference.clearLogin(currentCon);
                    finish();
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
     * Opens the redemption history screen only when online; otherwise it shows the network toast.
     */
    private void openRedeemHistory() {
        AppLog.i("open Redeem History Activity");
        if (commonUtils.isNetworkAvailable()) {
            currentCon.startActivity(new Intent(this, RedeemHistoryActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
        } else {
            commonUtils.showToast(res.getString(R.string.check_network));
        }
    }

    /**
     * Same network gate as openRedeemHistory, used for the rewards list.
     */
    private void openRewardsActivity() {
        AppLog.i("open Rewards List Activity");
        if (commonUtils.isNetworkAvailable()) {
            currentCon.startActivity(new Intent(this, RewardListActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
        } else {
            commonUtils.showToast(res.getString(R.string.check_network));
        }
    }

    private void openLanguageDialog() {
        AppLog.i("open Language Dialog");
        final List<CharSequence> itemsList = new ArrayList<>();
        itemsList.add(res.getString(R.string.lan_english));
        itemsList.add(res.getString(R.string.lan_tamil));
        itemsList.add(res.getString(R.string.lan_telugu));
        itemsList.add(res.getString(R.string.lan_kannada));
        itemsList.add(res.getString(R.string.lan_malayalam));
        itemsList.add(res.getString(R.string.lan_hindi));

        final CharSequence[] items = itemsList.toArray(new CharSequence[itemsList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
        builder.setTitle(res.getString(R.string.language_title));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals(res.getString(R.string.lan_english))) {
                    AppLog.i("Select English");
                    storeLanguage("en");
                    sLanguage = "en-IN";
                } else if (items[which].equals(res.getString(R.string.lan_tamil))) {
                    AppLog.i("Select Tamil");
                    storeLanguage("ta");
                    sLanguage = "ta";
                } else if (items[which].equals(res.getString(R.string.lan_telugu))) {
                    AppLog.i("Select telugu");
                    storeLanguage("te");
                    sLanguage = "te";
                } else if (items[which].equals(res.getString(R.string.lan_kannada))) {
                    AppLog.i("Select kannada");
                    storeLanguage("kn");
                    sLanguage = "kn";
                } else if (items[which].equals(res.getString(R.string.lan_malayalam))) {
                    AppLog.i("Select malayalam");
                    storeLanguage("ml");
                    sLanguage = "ml";
                } else if (items[which].equals(res.getString(R.string.lan_hindi))) {
                    AppLog.i("Select hindi");
                    storeLanguage("hi");
                    sLanguage = "hi";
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
     * Converts "en-IN" (compared case-insensitively) to the stored form "en", so "EN-in" is saved
     * as "en". It then persists the code, updates the app locale and rewrites the screen texts. A
     * null code throws at equalsIgnoreCase, and in callToNext that skips the rest of its try
     * block.
     */
    private void storeLanguage(String languageCode) {
        AppLog.i("store Language : " + languageCode);
        if (languageCode.equalsIgnoreCase("en-IN")) {
            languageCode = "en";
        }
        SharedPreference.setLanguage(currentCon, languageCode);
        commonUtils.updateLanguage(currentCon, languageCode);
        changeLanguage(); // call language change
    }

    /**
     * Applies the localized strings to the home screen views.
     */
    private void changeLanguage() {
        // Each string is re-read through res after a locale change. If any step throws, for
        // example because login data is absent, the later views keep their old text.
        AppLog.i("change Language");
        try {
            tool_title_txt.setText(res.getString(R.string.home));
            // The name here comes from the login response. callToNext overwrites this text right
            // after with the name from user details.
            welcome_name_txt.setText(res.getString(R.string.order_welcome) + " " + loginInfo.getLoginData().getName());
            lan_total_txt.setText(res.getString(R.string.total_earned_points));
            lan_new_order_txt.setText(res.getString(R.string.new_order));
            lan_order_history_txt.setText(res.getString(R.string.order_history));
            lan_date_txt.setText(res.getString(R.string.date));
            lan_scheme_txt.setText(res.getString(R.string.scheme));
            lan_product_pack_txt.setText(res.getString(R.string.product));
            lan_points_txt.setText(res.getString(R.string.points));
            no_data_txt.setText(res.getString(R.string.no_data_found));
        } catch (Exception e) {
            AppLog.e("change Language Exception");
        }
    }

    /**
     * Fetches user details only when the login id is present. When offline, invokeApiCall shows
     * the network message instead of calling the presenter.
     */
    private void validateUserId() {
        AppLog.i("validate UserId");
        if (!commonUtils.nullCheck(loginInfo.getLoginData().getId())) {
            invokeApiCall(1, 0); // User Detail Api
        }
    }

    /**
     * Both flags must be false before the request is made: no request is pending and no dialog has
     * been shown. isGifLoading is set after the call so duplicate triggers from repeated
     * callToNext calls are ignored until a response or error clears it.
     */
    private void checkInitialBanner() {
        try {
            if (!isGifOpened && !isGifLoading) {
                schemeGifPresenter.preGifSchemeApiCall();
                isGifLoading = true;
            }
        } catch (Exception e) {
            AppLog.e("preGifSchemeApiCall Exception : " + e);
        }
    }

    /**
     * The login id is parsed as an int to key the redemption request. A non-numeric id throws
     * NumberFormatException here.
     */
    private void validateUserIdForRedemption() {
        AppLog.i("validate UserId");
        if (!commonUtils.nullCheck(loginInfo.getLoginData().getId())) {
            // Redemption List Api
            invokeApiCall(3, Integer.parseInt(loginInfo.getLoginData().getId()));
        }
    }

    /**
     * Selects the API by number: 1 is user details, 2 is order history, and 3 is the redemption
     * list keyed by the given user id. Any other number does nothing when online. When offline,
     * every request is replaced by a toast, and the history list is swapped for the network
     * message.
     */
    private void invokeApiCall(final int whichApi, final int key) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (commonUtils.isNetworkAvailable()) {
            //call user Details Api
            if (1 == whichApi) {
                userDetailsPresenter.preUserDetailsApiCall();
            } else {
                if (2 == whichApi)
                    orderHistoryPresenter.preOrderHistoryApiCall();
                else if (3 == whichApi)
                    orderHistoryPresenter.preRedemptionListApiCall(key, 1);
            }
        } else {
            failureAction(res.getString(R.string.check_network), true);
            order_history_rv.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
        }
    }

    /**
     * Presenters read the logged-in user's id through this accessor.
     */
    @Override
    public String getUserId_2() {
        return loginInfo.getLoginData().getId();
    }

    /**
     * Returns null rather than throwing when the cached user-details JSON is missing or fails to
     * parse.
     */
    @Override
    public UserDataResponse getUserProfileDetails() {
        try {
            UserDetailsResponseModel userDetailsResponseModel = new Gson().fromJson(sharedPreference.getUserDetailResponse(), UserDetailsResponseModel.class);
            return userDetailsResponseModel.getUserData();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Ignores null or blank counts. Otherwise it stores the count globally and posts an EventBus
     * event with id 0. Every registered subscriber, this activity included, then refreshes its
     * badge through onEventBusDataEvent.
     */
    @Override
    public void setNotificationStatus(String notification) {
        if (notification != null && !notification.trim().isEmpty()) {
            AppConstants.NOTIFICATION_COUNT = notification;
            EventBusData eventBusData = new EventBusData();
            eventBusData.setId(0);
            eventBusData.setNotificationCount(notification);
            EventBus.getDefault().post(eventBusData);
        }
    }

    @Override
    public void setNotificationError() {

    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public String getDepotId() {
        return depotId;
    }

    /**
     * The stored OneSignal player id is handed to presenters as the device identifier.
     */
    @Override
    public String getDeviceId_2() {
        return CommonUtils.cutNull(sharedPreference.getOneSignalPlayerId());
    }

    /**
     * Presenter hook that starts the redemption-list fetch for the logged-in user.
     */
    @Override
    public void callNextCallRedemption() {
        validateUserIdForRedemption();
    }

    /**
     * Continues the startup chain once user details are cached. It re-reads the JSON, requests the
     * banner, applies the server's language code (which rewrites the texts), shows the name and
     * points, prompts for a missing UPI ID, and sets the badge.
     */
    @Override
    public void callToNext() {
        UserDetailsResponseModel userDetailsResponseModel = new Gson().fromJson(sharedPreference.getUserDetailResponse(), UserDetailsResponseModel.class);
        checkInitialBanner();
        try {
            storeLanguage(userDetailsResponseModel.getUserData().getLanguage_code());
            // Placed after storeLanguage, because changeLanguage sets this same view from the
            // login name. Writing it here keeps the user-details name on screen.
            welcome_name_txt.setText(res.getString(R.string.order_welcome) + " " + userDetailsResponseModel.getUserData().getName());
            rewards_points_txt.setText(commonUtils.pointValidationFormat(userDetailsResponseModel.getUserData().getTotal_accrued_points()));
            // A painter without a UPI ID is asked for one, once until the dialog is cancelled.
            if (!openAlert && commonUtils.nullCheck(userDetailsResponseModel.getUserData().getUpi_id())) {
                openAlert = true;
                customDialogUtils.showCustomAlertUpi(1);
            }
            // The badge is hidden for a missing count or "0". Showing it also clears
            // REFRESH_NOTIFICATION_COUNT_UI, so onResume will not hide it again.
            if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) || "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                tool_notification_ic.setVisibility(View.GONE);
            } else {
                AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
                tool_notification_ic.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppLog.e("User Name or points Exception : " + e);
        } finally {
            // In finally so the history refresh still happens when the user-details block throws.
            // The flag is cleared first, so one request to refresh yields exactly one fetch.
            if (AppConstants.LOCAL_KEY.REFRESH_ORDER_HISTORY) {
                AppConstants.LOCAL_KEY.REFRESH_ORDER_HISTORY = false;
                invokeApiCall(2, 0); // Order History Api
            }
        }
    }

    /**
     * Waits 100 ms, then preloads the URL with Glide into a throwaway target, using full disk
     * caching. The dialog opens only after the image is ready, so its own load of the same URL can
     * come from cache. The isGifOpened check stops a second dialog if the ready callback fires
     * again.
     */
    public void validateGifDialog(final String path) {
        new Handler(Looper.myLooper()).postDelayed(() -> Glide.with(getApplicationContext()).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (!isGifOpened) {
                    isGifOpened = true;
                    showGifDialog(path);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }), 100);
    }

    /**
     * Shows a non-cancellable notice that the installed version is old. The yes button opens the
     * store listing and closes the notice; the close icon only dismisses it.
     */
    @Override
    public void appVersionUpdated() {
        try {

            final Dialog caDialog;
            caDialog = new Dialog(currentCon);
            caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            caDialog.setCancelable(false);
            caDialog.setContentView(R.layout.dialog_custom_alert);

            TextView message_txt = caDialog.findViewById(R.id.dia_ca_message_txt);
            Button yes_btn = caDialog.findViewById(R.id.dia_ca_yes_btn);
            ImageView close_img = caDialog.findViewById(R.id.dia_ca_close_img);

            message_txt.setText(res.getString(R.string.old_version));

            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonUtils.openPlayStore();
                    caDialog.dismiss();
                }
            });
            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caDialog.dismiss();
                }
            });
            caDialog.show();
            // Window attributes are copied, widened to match the parent and reapplied after
            // show(). The other dialogs in this class use the same sizing pattern.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = caDialog.getWindow();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

        } catch (Exception e) {
            AppLog.e("show Alert some thing wrong : " + e);
        }
    }

    /**
     * The same failure message is shown as a toast or as a modal alert, depending on isToast.
     */
    @Override
    public void failureAction(String errorMsg, final boolean isToast) {
        if (isToast) {
            commonUtils.showToast(errorMsg);
        } else {
            commonUtils.showAlert(errorMsg);
        }
    }

    /**
     * Clears the loading flag first so a failed or empty response still allows a retry. The dialog
     * path is taken only for a successful response with non-blank data, and the URL is trimmed
     * before use.
     */
    @Override
    public void setSchemeGifImage(SchemeGifResponseModel responseModel) {
        isGifLoading = false;
        if (responseModel.isSuccess() && responseModel.getData() != null && !responseModel.getData().trim().isEmpty()) {
            validateGifDialog(responseModel.getData().trim());
        }
    }

    /**
     * Clearing the flag lets the next callToNext request the banner again.
     */
    @Override
    public void errorGifImage() {
        isGifLoading = false;
    }

    /**
     * A non-blank message for a logged-in user signs the user out: the message is shown, the
     * stored user is cleared and the language resets to English. Otherwise the check is recorded
     * as passed and user details are fetched.
     */
    @Override
    public void isInactiveUserResponse(String extra) {
        if (!extra.trim().isEmpty() && sharedPreference.isUserLoggedIn()) {
            commonUtils.showLongToast(extra.trim());
            sharedPreference.clearCurrentUser(currentCon);
            SharedPreference.setLanguage(currentCon, "en");
            commonUtils.updateLanguage(currentCon, "en");
        } else {
            isInactiveStatusFetched = true;
            validateUserId();
        }
    }

    /**
     * A null or empty data list shows the no-data text in place of the list. A non-empty one shows
     * the list and rebinds the adapter. Visibility of the list is what showFullHistory later
     * checks.
     */
    @Override
    public void setOrderHistoryList(OrderHistoryResponseModel orderHistoryResponseModel) {
        AppLog.i("set Order History List After Api call success");
        orderHistoryDataList = new ArrayList<>();
        if (orderHistoryResponseModel.getData() != null && orderHistoryResponseModel.getData().size() > 0) {
            order_history_rv.setVisibility(View.VISIBLE);
            no_data_txt.setVisibility(View.GONE);

            orderHistoryDataList = orderHistoryResponseModel.getData();
            updateList(orderHistoryDataList);
        } else {
            order_history_rv.setVisibility(View.GONE);
            no_data_txt.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.no_data_found));
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, rather than updating the existing
     * adapter in place.
     */
    private void updateList(final List<OrderHistoryDataResponse> orderList) {
        AppLog.i("update List");
        orderHistoryListAdapter = new OrderHistoryListAdapter(orderList, this, "HomeOrderList");
        order_history_rv.setAdapter(orderHistoryListAdapter);
        order_history_rv.setItemAnimator(new DefaultItemAnimator());
        order_history_rv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Visibility of the home list is used as the signal that history exists, so the full history
     * opens only after a fetch has returned rows. The pos argument is only logged.
     */
    public void showFullHistory(final int pos) {
        AppLog.i("show Full History -> " + pos);
        if (commonUtils.isNetworkAvailable()) {
            if (order_history_rv.getVisibility() == View.VISIBLE) {
                invokeFullOrderHistory();
            } else {
                failureAction(res.getString(R.string.no_order_history_at_time), true);
            }
        } else {
            failureAction(res.getString(R.string.check_network), true);
        }
    }

    /**
     * Checks the network again before launching the full history screen.
     */
    private void invokeFullOrderHistory() {
        AppLog.i("Open Full Order History");
        if (commonUtils.isNetworkAvailable()) {
            currentCon.startActivity(new Intent(this, OrderHistoryActivity.class));
            overridePendingTransition(R.anim.slide_in_down, R.anim.stable);
        } else {
            commonUtils.showToast(res.getString(R.string.check_network));
        }
    }

    /**
     * Registration here is paired with unregister in onStop. EventBus rejects registering the same
     * subscriber twice, so the two calls must stay balanced.
     */
    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Each return to the foreground reapplies texts in the current locale. After the first
     * inactive check has passed, it re-fetches user details so points and the badge stay current.
     * A pending REFRESH_NOTIFICATION_COUNT_UI flag forces the badge hidden after the normal
     * update.
     */
    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        changeLanguage(); // call language change
        if (isInactiveStatusFetched) {
            validateUserId();
        }
        try {
            getNewNotifications();
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                tool_notification_ic.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLog.e("Notification count Exception : " + e);
        }
    }

    @Override
    protected void onPause() {
        AppLog.i("onPause");
        super.onPause();
    }

    /**
     * Unregistering here stops badge events while the screen is not visible. onResume recomputes
     * the badge when the screen returns.
     */
    @Override
    protected void onStop() {
        AppLog.i(TAG + " onStop");
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the 30-second poll so the runnable no longer references this instance. The OneSignal
     * opened handler is cleared only when this instance is still the static current one, which
     * leaves a newer instance's handler in place.
     */
    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        super.onDestroy();
        handlerNotificationStatus.removeCallbacks(taskNotificationStatus);
        if (activityHome == this) {
            OneSignal.setNotificationOpenedHandler(null);
        }
    }

    /**
     * Resets the redemption index so the next dialog starts at the first item.
     */
    public void updateRedemptionCount() {
        incrementCountRedemptionDetails = 0;
    }

    /**
     * Back is intercepted to show the exit confirmation (whereFrom 1), not to finish immediately.
     */
    @Override
    public void onBackPressed() {
        showExitDialog(1);
    }


    /**
     * Code 103 serves both the scan permission request and the camera-plus-storage request; a
     * denial shows the camera toast. Code 102 goes to callCustomerCare whatever the grant results
     * are. Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLog.i(" CAMERA PERMISSION GRANTED ");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 100);
                } else {
                    commonUtils.showToast(res.getString(R.string.denied_camera));
                }
                break;
            case 102:
                callCustomerCare();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. A device without a dialer raises ActivityNotFoundException, which is logged.
     */
    private void callCustomerCare() {
        AppLog.i("Phone Call to Acme Customer Care");
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + "1800 000 0000"));
            startActivityForResult(callIntent, 2);
        } catch (ActivityNotFoundException activityNotFoundException) {
            AppLog.e("CALL TO ACME NOT FOUND EXCEPTION ", activityNotFoundException);
        } catch (Exception e) {
            AppLog.e("CALL TO ACME EXCEPTION ", e);
        }
    }

    /**
     * The QR tile passes false and the barcode tile passes true. isManual decides whether that
     * flag goes to the manual-order screen or the scan screen. The dialog cannot be cancelled by
     * back or an outside tap; only a tile or the close icon dismisses it.
     */
    private void openNewOrManualOrderDialog(boolean isManual) {
        final Dialog hDialog;
        hDialog = new Dialog(this);
        hDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hDialog.setCancelable(false);
        hDialog.setContentView(R.layout.dialog_code);
        LinearLayout qr_lin = (LinearLayout) hDialog.findViewById(R.id.qr_id);
        LinearLayout bar_code_lin = (LinearLayout) hDialog.findViewById(R.id.barcode_id);
        ImageView close_img = (ImageView) hDialog.findViewById(R.id.dia_gift_close_img_code);
        qr_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isManual) {
                    callManualOrderActivity(false);
                } else {
                    callScanActivity(false);
                }
                hDialog.dismiss();
            }
        });
        bar_code_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isManual) {
                    callManualOrderActivity(true);
                } else {
                    callScanActivity(true);
                }
                hDialog.dismiss();
            }
        });
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hDialog.dismiss();
            }
        });
        hDialog.show();
        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Window window = hDialog.getWindow();
        Params.copyFrom(window.getAttributes());
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(Params);
    }

    /**
     * Unlike the other dialogs, this one is cancellable and is sized before show(). Glide shows a
     * placeholder while loading and a fallback drawable if the load fails.
     */
    final void showGifDialog(String gifUrl) {
        final Dialog hDialog = new Dialog(this);
        hDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hDialog.setCancelable(true);
        hDialog.setContentView(R.layout.open_image_dialog);
        ImageView open_gif_image = (ImageView) hDialog.findViewById(R.id.dia_open_image);
        ImageView close_img = (ImageView) hDialog.findViewById(R.id.dia_image_close_img_code);
        Glide.with(getApplicationContext()).load(gifUrl).placeholder(R.drawable.ic_empty_bg_png).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.no_img_vid).into(open_gif_image);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hDialog.dismiss();
            }
        });
        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Window window = hDialog.getWindow();
        Params.copyFrom(window.getAttributes());
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(Params);
        hDialog.show();
    }

    /**
     * whereFrom 1 is the back-press exit: yes opens HideKeyboardActivity and finishes this one.
     * Any other value is sign-out: yes clears the login, resets the language to English and
     * finishes. The same layout serves both cases with a different message.
     */
    private void showExitDialog(final int whereFrom) {
        final Dialog hDialog;
        hDialog = new Dialog(this);
        hDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hDialog.setCancelable(false);
        hDialog.setContentView(R.layout.dialog_accept_gift);
        Button yes_btn = (Button) hDialog.findViewById(R.id.dia_gift_yes_btn);
        Button no_btn = (Button) hDialog.findViewById(R.id.dia_gift_no_btn);
        TextView message_txt = (TextView) hDialog.findViewById(R.id.dia_gift_message_txt);
        ImageView close_img = (ImageView) hDialog.findViewById(R.id.dia_gift_close_img);

        if (whereFrom == 1) {
            message_txt.setText(res.getString(R.string.exit_message));
        } else {
            message_txt.setText(res.getString(R.string.sign_out_message));
        }
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (whereFrom == 1) {
                    startActivity(new Intent(HomeActivity.this, HideKeyboardActivity.class));
                    finish();
                } else {
                    sharedPreference.clearLogin(currentCon);
                    SharedPreference.setLanguage(currentCon, "en");
                    commonUtils.updateLanguage(currentCon, "en");
                    finish();
                }
                hDialog.dismiss();
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hDialog.dismiss();
            }
        });
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hDialog.dismiss();
            }
        });
        hDialog.show();
        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Window window = hDialog.getWindow();
        Params.copyFrom(window.getAttributes());
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(Params);
    }

    /**
     * Confirms that the current redemption item was received. Yes closes this dialog and the list
     * dialog, then posts a request with the typed comment, the attached photo data URI (empty if
     * none), status true and the id of the item at the current index.
     */
    private void showAlertReceivedDialog(EditTextWithFont comment_edt) {
        final Dialog hDialog;
        hDialog = new Dialog(this);
        hDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hDialog.setCancelable(false);
        hDialog.setContentView(R.layout.dialog_accept_gift);
        Button yes_btn = hDialog.findViewById(R.id.dia_gift_yes_btn);

        // Restyles the shared layout's yes button to the received look.
        yes_btn.setBackground(getResources().getDrawable(R.drawable.btn_received_bg));

        Button no_btn = hDialog.findViewById(R.id.dia_gift_no_btn);
        TextView message_txt = hDialog.findViewById(R.id.dia_gift_message_txt);
        ImageView close_img = hDialog.findViewById(R.id.dia_gift_close_img);
        message_txt.setText(res.getString(R.string.received_or_not_received));

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hDialog.dismiss();
                if (caDialogRedemptions != null)
                    caDialogRedemptions.dismiss();
                RedemptionReceivedRequestModel redemptionReceivedRequestModel = new RedemptionReceivedRequestModel();
                redemptionReceivedRequestModel.setComment(comment_edt.getText().toString());
                redemptionReceivedRequestModel.setImage(kyc_document_file_base64);
                redemptionReceivedRequestModel.setStatus(true);
                // Reads the item at incrementCountRedemptionDetails, so the index must still point
                // at the item shown when the dialog opened.
                redemptionReceivedRequestModel.setRedemption_id(redemptionListDataResponseModel.getData().get(incrementCountRedemptionDetails).getId());
                orderHistoryPresenter.preRedemptionReceivedApiCall(redemptionReceivedRequestModel);
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hDialog.dismiss();
            }
        });
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hDialog.dismiss();
            }
        });
        hDialog.show();

        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Window window = hDialog.getWindow();
        Params.copyFrom(window.getAttributes());
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(Params);
    }

    /**
     * Finishes whichever instance is stored in activityHome. If none has been created yet, the
     * resulting exception is caught and only logged.
     */
    public static void closeActivity() {
        try {
            activityHome.finish();
        } catch (Exception e) {
            AppLog.e("Close Home Activity Exception -> " + e);
        }
    }

    /**
     * Stores the list, resets the index to 0 and builds a fresh dialog for the first item. Each
     * call creates a new dialog and rebinds imageViewUploadPhoto to it.
     */
    @Override
    public void getRedemptionListDetails(final RedemptionListDataResponseModel redemptionListDataResponseModel, int size) {
        this.redemptionListDataResponseModel = redemptionListDataResponseModel;
        updateRedemptionCount();
        try {
            caDialogRedemptions = new Dialog(this);
            caDialogRedemptions.requestWindowFeature(Window.FEATURE_NO_TITLE);
            caDialogRedemptions.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            caDialogRedemptions.setCancelable(true);
            // The later call wins, so back presses and outside taps do not close the dialog; only
            // its buttons do.
            caDialogRedemptions.setCancelable(false);
            caDialogRedemptions.setCanceledOnTouchOutside(false);
            caDialogRedemptions.setContentView(R.layout.custom_redemptionlist_layout);

            final TextView textViewTitleMessage = (TextView) caDialogRedemptions.findViewById(R.id.dia_red_message_txt);
            ButtonWithFont btn_red_comment_not_received_btn = (ButtonWithFont) caDialogRedemptions.findViewById(R.id.dia_red_comment_not_received_btn);
            ButtonWithFont dia_red_comment_received_btn = (ButtonWithFont) caDialogRedemptions.findViewById(R.id.dia_red_comment_received_btn);
            imageViewUploadPhoto = caDialogRedemptions.findViewById(R.id.dia_red_upload_photo_img);
            final EditTextWithFont comment_edt = caDialogRedemptions.findViewById(R.id.dia_red_comment_edt);


            btn_red_comment_not_received_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears any photo and comment given for the previous item so neither is
                    // sent with the next one.
                    resetImageInRedemptionList();
                    comment_edt.setText("");
                    // Moves to the next item while one remains, and closes the dialog after the
                    // last. With three items the index goes 0, 1, 2, and "not received" on index 2
                    // (size minus 1) dismisses the dialog.
                    if (incrementCountRedemptionDetails < redemptionListDataResponseModel.getData().size() - 1) {
                        incrementCountRedemptionDetails++;
                        caDialogRedemptions.dismiss();
                        caDialogRedemptions.show();

                        if (redemptionListDataResponseModel.getData().size() > 0) {
                            caDialogRedemptions.show();
                            textViewTitleMessage.setText(redemptionListDataResponseModel.getData().get(incrementCountRedemptionDetails).getReward_name());
                        } else {
                            commonUtils.showAlert(HomeActivity.this.getResources().getString(R.string.please_try_again));
                        }
                    } else {
                        caDialogRedemptions.dismiss();
                    }
                }
            });
            // Receipt is not sent directly; it goes through a yes/no confirmation that also
            // carries the comment box.
            dia_red_comment_received_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAlertReceivedDialog(comment_edt);
                }
            });

            imageViewUploadPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Starts the cropper library's image chooser, whose result comes back with
                        // request code 200 and is then sent to cropping. choose is set after
                        // checkMultiplePermission returns, and proceedAfterPermission waits 100 ms
                        // before reading it, so the "CROP_IMAGE" value is in place by then.
                        CropImage.startPickImageActivity(HomeActivity.this);
                        checkMultiplePermission("CROP_IMAGE");
                        choose = "CROP_IMAGE";
                    } catch (Exception ignored) {

                    }
                }
            });

            // The dialog is shown only for a non-empty list. An empty one is built but never
            // shown.
            if (redemptionListDataResponseModel.getData().size() > 0) {
                caDialogRedemptions.show();
                textViewTitleMessage.setText(redemptionListDataResponseModel.getData().get(incrementCountRedemptionDetails).getReward_name());
            }


            WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
            Window window = caDialogRedemptions.getWindow();
            Params.copyFrom(window.getAttributes());
            Params.width = WindowManager.LayoutParams.MATCH_PARENT;
            Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(Params);

        } catch (Exception e) {
            AppLog.e("show Alert some thing wrong : " + e);
        }
    }

    /**
     * After a confirmed receipt it resets the index and fetches the list again, which builds a new
     * dialog from the first remaining item, then dismisses the old dialog.
     */
    @Override
    public void getRedmptionReceivedResponse(String message) {
        commonUtils.showToast(message);
        updateRedemptionCount();
        validateUserIdForRedemption();
        if (caDialogRedemptions != null)
            caDialogRedemptions.dismiss();
    }

    /**
     * Restores the placeholder image and drops the attached photo, so it is not sent with the next
     * item.
     */
    private void resetImageInRedemptionList() {
        imageViewUploadPhoto.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
        kyc_document_file_base64 = "";
    }

    /**
     * Handles three cases. If both permissions are held, it proceeds. If a rationale should be
     * shown, it explains and then requests with code 103. Otherwise it either requests for the
     * first time or, if a request was made before, sends the user to the app settings screen.
     */
    private void checkMultiplePermission(String whereTo) {
        AppLog.i("check Multiple Permission -> " + whereTo);
        if (ActivityCompat.checkSelfPermission(currentCon, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(currentCon, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED) {
            proceedAfterPermission();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {
            AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
            builder.setTitle(res.getString(R.string.need_multiple_permissions));
            builder.setMessage(res.getString(R.string.profile_need_permissions));
            builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ActivityCompat.requestPermissions(HomeActivity.this, permissionsRequired, 103);
                }
            });
            builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        } else {
            // Having asked before while no rationale is shown now means the user chose not to be
            // asked again, so only the system settings page can grant the permissions.
            if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
                builder.setTitle(res.getString(R.string.need_multiple_permissions));
                builder.setMessage(res.getString(R.string.profile_need_permissions));
                builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 104);
                        commonUtils.showToast("Go to Permissions to Grant Camera and Storage");
                    }
                });
                builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                //just request the permission
                ActivityCompat.requestPermissions(this, permissionsRequired, 103);
                // Recorded right after the first request, so the next denial path leads to
                // settings instead of another request.
                permissionStatus.edit().putBoolean(permissionsRequired[0], true).apply();
            }
        }
    }

    /**
     * Runs the pending action after a 100 ms delay, which gives the caller time to set choose
     * after this method was triggered. Nothing happens when choose is empty.
     */
    private void proceedAfterPermission() {
        AppLog.i("Got all permissions");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!commonUtils.nullCheck(choose)) {
                    sentToSettings = false;
                    if ("CAMERA".equalsIgnoreCase(choose)) {
                        callImageCamera();
                    } else if ("GALLERY".equalsIgnoreCase(choose)) {
                        callImageGallery();
                    } else if ("CROP_IMAGE".equalsIgnoreCase(choose)) {
                        if (mCropImageUri != null && !Uri.EMPTY.equals(mCropImageUri)) {

                        }
                    }
                }
            }
        }, 100);
    }

    /**
     * Compresses to JPEG at quality 50 and writes it under the external storage root with a
     * timestamp name in milliseconds, for example 1700000000000.jpg. filePath is set in finally,
     * so it holds the path even when writing failed.
     */
    private void selectedGalleryImage(Bitmap bitmap) {
        ByteArrayOutputStream bytes;
        bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            AppLog.e("Selected Gallery Image Result IOException : " + e);
        } finally {
            filePath = destination.getPath();
        }
        AppLog.i("image file -->" + filePath);
    }

    /**
     * A null intent skips everything. The bitmap is compressed to JPEG at quality 50 and decoded
     * back for the preview, so the preview shows the same quality that is uploaded. If loading the
     * bitmap fails, the inner catch absorbs the error and the previous photo string stays as it
     * was.
     */
    private void selectImageFromGallery(final Intent data, Uri selectedImage) {
        if (data != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), selectedImage);
                selectedGalleryImage(bitmap);
            } catch (IOException e) {
                AppLog.e("Gallery IOException : " + e);
            } finally {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();

                    bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

                    imageViewUploadPhoto.setImageBitmap(bitmap);

                    // Base64.DEFAULT inserts line breaks into long output. The data-URI prefix is
                    // added after encoding.
                    kyc_document_file_base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    kyc_document_file_base64 = "data:image/jpeg;base64," + kyc_document_file_base64;
                    Log.i("base64Image", "" + kyc_document_file_base64);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On a successful result, the pick-image URI is captured before the request code is examined,
     * because the code-200 chooser path needs it for cropping. The cropper's result (code 203) is
     * checked separately, so its error code still reaches the error toast.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Swallows failures so that results without an image URI fall through to the
                // request-code checks.
                mCropImageUri = CropImage.getPickImageResultUri(this, data);
            } catch (Exception ignored) {
            }
            if (requestCode == REQUEST_IMAGE_GALLERY) {
                selectImageFromGallery(data, null);
            } else if (requestCode == REQUEST_IMAGE_CAMERA) {
            } else if (requestCode == 200) {
                try {
                    startCropImageActivity(mCropImageUri);
                } catch (Exception ignored) {
                }
            } else if (requestCode == 1) {
                // Get the Uri of the selected file
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                        bos.toByteArray();

                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // Code 203 is the cropper's own request code. A successful crop hands the cropped URI to
        // selectImageFromGallery, which fills the preview and the base64 photo.
        if (requestCode == 203) {
            try {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    selectImageFromGallery(data, result.getUri()); //Setting Cropped Image
                    commonUtils.showToast("Cropping Image successful");
                    AppLog.e("Cropping Image SampleSize : " + result.getSampleSize());
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    commonUtils.showToast("Cropping Image error");
                    AppLog.e("Cropping failed: " + result.getError());
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts with a square frame, since both ratio sides use the same dimension, but
     * setFixAspectRatio(false) lets the user reshape it. The result may not be smaller than that
     * dimension on either side, and it returns through onActivityResult with code 203. Failures to
     * launch are swallowed.
     */
    private void startCropImageActivity(Uri imageUri) {
        try {
            CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setFixAspectRatio(false)
                    .setMultiTouchEnabled(false)
                    .setAspectRatio(res.getDimensionPixelOffset(R.dimen._100sdp), res.getDimensionPixelOffset(R.dimen._100sdp))
                    .setMinCropResultSize(res.getDimensionPixelOffset(R.dimen._100sdp), res.getDimensionPixelOffset(R.dimen._100sdp))
                    .start(this);
        } catch (Exception ignored) {
        }
    }

    private void callImageCamera() {
        AppLog.i("call Image Camera");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = commonUtils.getOutputMediaFileUri(1); // create a file to save
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the image file
        startActivityForResult(intent, REQUEST_IMAGE_CAMERA);
    }

    private void callImageGallery() {
        AppLog.i("call Image Gallery");
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, REQUEST_IMAGE_GALLERY);
    }

    /**
     * Reads a Serializable "ItemDetails" extra from the launch intent. When one is present, it
     * clears notifications through the presenter and opens the detail screen at position 0 with
     * the notification flag set.
     */
    public void redirectToNotificationDetail() {
        Bundle ecomNotify = this.getIntent().getExtras();
        if (ecomNotify != null) {
            NotificationDataResponse notify = (NotificationDataResponse) ecomNotify.getSerializable("ItemDetails");
            if (notify != null) {
                Intent intent = new Intent(this, NotificationDetailsActivity.class);
                intent.putExtra("pos", 0);
                intent.putExtra("ItemDetails", notify);
                intent.putExtra("notification", true);
                notificationPresenter.clearNotifications();
                startActivity(intent);
            }
        }
    }

    /**
     * Stores the typed UPI ID before the post, because the presenter reads it back through getUpi.
     * eventType is not examined.
     */
    @Override
    public void onPositiveBtnClickListener(int eventType, String enterText) {
        userEnterUpi = enterText;
        userDetailsPresenter.postUpiIdDetailsApiCall();
    }

    /**
     * Cancelling the UPI prompt clears the guard, so the next callToNext can ask again.
     */
    @Override
    public void onNegativeBtnClickListener(int eventType) {
        openAlert = false;
    }

    @Override
    public String getUpi() {
        return CommonUtils.cutNull(userEnterUpi);
    }

    /**
     * Shows the server's message for the UPI update as a short toast, whatever the outcome.
     */
    @Override
    public void updateUpiResponseToUser(UserUpiDetailsResponseModel resp) {
        Toast.makeText(this, "" + CommonUtils.cutNull(resp.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Only sets the badge from the global count and makes no request. The network fetch is
     * notificationPresenter.getNewNotifications, run by the polling loop and the foreground
     * handler.
     */
    public void getNewNotifications() {
        if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) || "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.GONE);
        } else {
            tool_notification_ic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so the badge view can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData eventBusData) {
        getNewNotifications();
    }

    /**
     * While the app is in the foreground, an incoming push triggers a count refresh. Completing
     * the event with its own notification lets OneSignal still display it.
     */
    private void setNotificationWillShowInForegroundHandler() {
        AppLog.i("setNotificationWillShowInForegroundHandler");
        OneSignal.setNotificationWillShowInForegroundHandler(osNotificationReceivedEvent -> {
            AppLog.i("notificationWillShowInForeground");
            notificationPresenter.getNewNotifications();
            osNotificationReceivedEvent.complete(osNotificationReceivedEvent.getNotification());
        });
    }

    /**
     * Builds a notification item from the push payload's additional data and opens its detail
     * screen. JSONObject.getString throws when a key is missing; that exception is caught, and
     * nothing opens for that tap.
     */
    private void setNotificationOpenedHandler() {
        OneSignal.setNotificationOpenedHandler(result -> {
            AppLog.i("setNotificationOpenedHandler");
            JSONObject data = result.getNotification().getAdditionalData();
            if (data != null) {
                try {
                    NotificationDataResponse notificationDataResponse = new NotificationDataResponse();

                    notificationDataResponse.setActual_date(CommonUtils.cutNull(data.getString("actual_date")));
                    notificationDataResponse.setTitle(CommonUtils.cutNull(data.getString("title")));
                    notificationDataResponse.setDescription(CommonUtils.cutNull(data.getString("description")));
                    notificationDataResponse.setId(CommonUtils.cutNull(data.getString("notification_id")));
                    notificationDataResponse.setImage(CommonUtils.cutNull(data.getString("image")));

                    Intent intent = new Intent(HomeActivity.this, NotificationDetailsActivity.class);
                    intent.putExtra("pos", 0);
                    intent.putExtra("ItemDetails", notificationDataResponse);
                    intent.putExtra("notification", true);
                    notificationPresenter.clearNotifications();
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Query values for the order-history request: no date range, no search key, page 1, and a
     * limit of 2 (from getLimit), so the home screen asks for a short preview of recent orders.
     */
    @Override
    public String getFromDate() {
        return "";
    }

    /**
     * Limit returned as a string, "2", which keeps the home preview to at most two rows if the
     * server honours it.
     */
    @Override
    public String getLimit() {
        return "2";
    }

    @Override
    public String getPageNo() {
        return "1";
    }

    @Override
    public String getSearchKey() {
        return "";
    }

    @Override
    public String getToDate() {
        return "";
    }
}
