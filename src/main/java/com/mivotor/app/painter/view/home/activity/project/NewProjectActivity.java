/*
 * Collects the fields of a new project (site and customer details, a product category and product,
 * a rating, comments) and up to ten images and five videos, then asks NewProjectPresenter to
 * create it. The presenter calls back into this activity through the INewProjectListener getters
 * to read form values, and through update methods to deliver category lists, product lists and the
 * created project's id. Each media slot is tracked by parallel fields (a camera URI, a file path
 * and a filled flag), keyed by the 1-based slot number in selectImage or selectVideo. invokeImages
 * and invokeVideos store that number and the tapped cell before any dialog, permission request or
 * picker runs, and onActivityResult relies on both to store the path and show a preview. Leaving
 * with any checked text field or media slot filled shows a confirmation dialog first.
 */
package com.mivotor.app.painter.view.home.activity.project;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.business_rule.BusinessRule;
import com.mivotor.app.painter.domain_library.domain.ext.CheckBoxFestivalModel;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.request_model.home.project.ChooseProductIDModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.NewProjectResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.profile.IChipView;
import com.mivotor.app.painter.presentation.ilistener.home.project.INewProjectListener;
import com.mivotor.app.painter.presentation.presenter.home.project.NewProjectPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.utils.custom_class.ChipView;
import com.mivotor.app.painter.utils.image_compression.CompressionTechniqueGray;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.AutoSuggestAdapter;
import com.mivotor.app.painter.view.home.adapter.ChooseMultipleListAdapter;
import com.mivotor.app.painter.view.home.adapter.ChooseSingleListAdapter;
import com.mivotor.app.painter.view.home.adapter.project_horizontal_adapter.HorizontalEmptyImageAdapter;
import com.mivotor.app.painter.view.home.adapter.project_horizontal_adapter.HorizontalEmptyVideoAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewProjectActivity extends AppCompatActivity implements INewProjectListener, IChipView {

    private final String TAG = NewProjectActivity.class.getSimpleName();
    private Context currentCon;
    private CommonUtils commonUtils;
    /**
     * Read through AppController's context when the instance is constructed, so it is already
     * usable before onCreate runs; most toast, alert and dialog texts below are looked up through
     * it.
     */
    private Resources res = AppController.getContext().getResources();

    // Business Rule Reference
    private BusinessRule businessRule;
    /**
     * Created in onCreate with this activity as its listener. Every server request goes through
     * invokeApiCall, which checks the network and then calls one of the presenter's pre...ApiCall
     * methods.
     */
    private NewProjectPresenter newProjectPresenter;

    // Shared Preference Database

    private SharedPreference sharedPreference;
    /**
     * Private preferences file "permissionNewStatus". Its one key, the camera permission name, is
     * set to true after the first plain permission request. checkMultiplePermission reads it to
     * tell a first request from one the system will no longer show, and in the latter case sends
     * the user to the app's settings page.
     */
    private SharedPreferences permissionStatus;

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none of them may be
     * touched before setContentView and bind have run.
     */
    @BindView(R.id.activity_new_project_root)
    RelativeLayout new_project_root_rel;

    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;

    @BindView(R.id.np_new_project_edit_sv)
    ScrollView scroll_sv;
    @BindView(R.id.np_new_project_site_used_product_category_rel)
    RelativeLayout category_rel;
    @BindView(R.id.np_new_project_site_name_edt)
    EditText name_edt;
    @BindView(R.id.np_new_project_site_location_edt)
    EditText location_edt;
    @BindView(R.id.np_new_project_site_area_edt)
    EditText area_edt;
    @BindView(R.id.np_new_project_customer_name_edt)
    EditText customer_name_edt;
    @BindView(R.id.np_new_project_mobile_edt)
    EditText mobile_edt;
    @BindView(R.id.np_new_project_email_edt)
    EditText email_edt;
    @BindView(R.id.np_new_project_commands_edt)
    EditText commands_edt;
    @BindView(R.id.comment_lower)
    TextView commands_til;
    @BindView(R.id.np_new_project_site_used_product_category_txt)
    TextView category_txt;

    @BindView(R.id.np_new_project_sub_btn)
    Button submit_btn;
    /**
     * The autocomplete input whose typed text validation matches against productNameArray.
     * product_name_txt below is the separate text that the product list dialog writes to and that
     * the close check reads.
     */
    @BindView(R.id.np_new_project_site_used_product_edt)
    AutoCompleteTextView product_name_edt;
    @BindView(R.id.np_new_project_site_used_product_txt)
    TextView product_name_txt;
    @BindView(R.id.np_new_project_site_used_product_hs)
    HorizontalScrollView product_hs;
    @BindView(R.id.np_new_project_site_used_chip_lin)
    LinearLayout chip_lin;
    @BindView(R.id.np_new_project_site_images_rv)
    RecyclerView site_images_rv;
    @BindView(R.id.np_new_project_site_videos_rv)
    RecyclerView site_videos_rv;
    @BindView(R.id.np_new_project_rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.np_new_project_edit_lin)
    LinearLayout project_edit_lin;

    /**
     * The empty lists hold only placeholder strings, "0" to "9" and "0" to "4", so the two
     * adapters show ten image cells and five video cells. The temp lists are cleared and rebuilt
     * on every getImagesList or getVideosList call.
     */
    List<String> emptyImageList;
    List<String> emptyVideoList;
    List<String> tempImageList;
    List<String> tempVideoList;

    private HorizontalEmptyImageAdapter imagesAdapter;
    private HorizontalEmptyVideoAdapter videosAdapter;

    /**
     * Names and ids are index-aligned: position i of the name list pairs with position i of the id
     * list. The Common copies hold the same entries and are the ones passed to getIDFromLIST to
     * turn a product name back into its id.
     */
    private ArrayList<String> productNameArray;
    private ArrayList<String> productCommonNameArray;

    private ArrayList<String> productIDArray;
    private ArrayList<String> productCommonIDArray;

    /**
     * Index-aligned category names and ids, filled by updateProductCategories. customListDialog
     * returns the id found at the tapped row's position, so both lists must keep the same order.
     */
    private ArrayList<String> categoryNameArray;
    private ArrayList<String> categoryIdArray;

    /**
     * Index-aligned product ids and names. removeChipName removes from both at the same index, and
     * getProductIdList wraps each id in a ChooseProductIDModel.
     */
    private ArrayList<String> chooseProductIdList;
    private ArrayList<String> chooseProductNameList;

    /**
     * checkCategoryList holds category names already confirmed in the multi-choice dialog, so
     * reopening it shows them ticked. The two send lists receive each newly confirmed name and its
     * id, kept in the same order.
     */
    private ArrayList<String> checkCategoryList;
    private ArrayList<String> sendCategoryNameList;
    private ArrayList<String> sendCategoryIdList;

    /**
     * Static, so its contents persist across instances of this activity. chooseMultiOptionDialog
     * appends one model per row each time it opens, and its confirm button scans every entry.
     */
    public static ArrayList<CheckBoxFestivalModel> checkBoxCategoryArray = new ArrayList<>();

    /**
     * productId is set by a product-dialog tap, an autocomplete click or a validation match.
     * categoryId stays null until a category is picked. projectId comes from the create response.
     * choose carries the picker option chosen in a media dialog across the permission flow.
     */
    private String userId ="";
    private String productId ="";
    private String categoryId;
    private String projectId ="";
    private String choose = "";

    /**
     * Request codes that onActivityResult uses to tell the four media launches apart. The
     * permission request (103) and the settings screen (104) use separate literals.
     */
    private final int REQUEST_IMAGE_CAMERA = 444;
    private final int REQUEST_IMAGE_GALLERY = 555;
    private final int REQUEST_VIDEO_CAMERA = 666;
    private final int REQUEST_VIDEO_GALLERY = 777;

    /**
     * Output URI given to the camera as EXTRA_OUTPUT for each slot. After RESULT_OK,
     * onActivityResult reads its path, and onSaveInstanceState keeps these URIs across activity
     * recreation.
     */
    private Uri imageUri_1;
    private Uri imageUri_2;
    private Uri imageUri_3;
    private Uri imageUri_4;
    private Uri imageUri_5;
    private Uri imageUri_6;
    private Uri imageUri_7;
    private Uri imageUri_8;
    private Uri imageUri_9;
    private Uri imageUri_10;
    private Uri videoUri_1;
    private Uri videoUri_2;
    private Uri videoUri_3;
    private Uri videoUri_4;
    private Uri videoUri_5;

    /**
     * File path submitted for each slot; an empty string marks an unfilled slot. getImagesList and
     * getVideosList collect the non-empty paths in slot order.
     */
    private String image1Path = "";
    private String image2Path = "";
    private String image3Path = "";
    private String image4Path = "";
    private String image5Path = "";
    private String image6Path = "";
    private String image7Path = "";
    private String image8Path = "";
    private String image9Path = "";
    private String image10Path = "";
    private String video1Path = "";
    private String video2Path = "";
    private String video3Path = "";
    private String video4Path = "";
    private String video5Path = "";

    /**
     * 1-based number of the last tapped image or video slot, -1 until the first tap. A value
     * outside 1 to 10 (images) or 1 to 5 (videos) matches no switch case, so dialogs, launches,
     * results and removal do nothing slot-specific.
     */
    private int selectImage = -1;
    private int selectVideo = -1;

    /**
     * Cell of the last tapped slot. Previews and placeholders are drawn into it, so it must belong
     * to the slot held in selectImage or selectVideo.
     */
    private ImageView adpImageView;
    private ImageView adpVideoView;

    private boolean commandEdtBoo = false;

    /**
     * Whether each image slot shows a picked image. The flag decides whether the dialog offers
     * Remove. Results set it and removal clears it, separately from the slot's path field.
     */
    private boolean image1Boo = false;
    private boolean image2Boo = false;
    private boolean image3Boo = false;
    private boolean image4Boo = false;
    private boolean image5Boo = false;
    private boolean image6Boo = false;
    private boolean image7Boo = false;
    private boolean image8Boo = false;
    private boolean image9Boo = false;
    private boolean image10Boo = false;

    private boolean video1Boo = false;
    private boolean video2Boo = false;
    private boolean video3Boo = false;
    private boolean video4Boo = false;
    private boolean video5Boo = false;

    //    Camera permission
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set when the user is sent to the settings page. onPostResume then retries the pending picker
     * once the camera permission is granted, and proceedAfterPermission sets it back to false so
     * the retry runs only once.
     */
    private boolean sentToSettings = false;

    /**
     * Order matters: bind must run before any view is used, and the presenter must exist before
     * initUI, because initUI ends by calling invokeApiCall(5).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project);
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(this);

//      Shared Preference Database

        sharedPreference = new SharedPreference();
        permissionStatus = getSharedPreferences("permissionNewStatus", MODE_PRIVATE);
        newProjectPresenter = new NewProjectPresenter(this, currentCon);
        businessRule = new BusinessRule(currentCon);

        initUI();
    }

    /**
     * Creates the working lists, reads the user id, wires the two slot rows and listeners, then
     * requests the category list. Precondition: a user-detail response must already be stored,
     * because userId is read through chained getters on its parsed form.
     */
    private void initUI() {

        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        productNameArray = new ArrayList<>();
        productIDArray = new ArrayList<>();
        categoryNameArray = new ArrayList<>();
        categoryIdArray = new ArrayList<>();

        tempImageList= new ArrayList<>();
        tempVideoList = new ArrayList<>();

        emptyImageList = new ArrayList<>();
        emptyVideoList = new ArrayList<>();

        chooseProductIdList = new ArrayList<>();
        chooseProductNameList = new ArrayList<>();

        checkCategoryList = new ArrayList<>();
        sendCategoryNameList = new ArrayList<>();
        sendCategoryIdList = new ArrayList<>();

        productCommonNameArray = new ArrayList<>();
        productCommonIDArray = new ArrayList<>();

        // Ten image placeholders and five video placeholders set the slot counts. Adapter
        // positions run from 0, slot numbers from 1: slot 3 is adapter position 2, the mapping
        // slotImageView uses.
        for (int i = 0; i < 10 ; i++){
            emptyImageList.add(String.valueOf(i));
        }

        for (int i = 0; i < 5 ; i++){
            emptyVideoList.add(String.valueOf(i));
        }

        String getUserData = sharedPreference.getUserDetailResponse();
        userId = new Gson().fromJson(getUserData, UserDetailsResponseModel.class).getUserData().getId();

        imagesAdapter = new HorizontalEmptyImageAdapter(emptyImageList, this);
        LinearLayoutManager imageManager
                = new LinearLayoutManager(NewProjectActivity.this, RecyclerView.HORIZONTAL, false);
        site_images_rv.setLayoutManager(imageManager);
        site_images_rv.setAdapter(imagesAdapter);

        videosAdapter = new HorizontalEmptyVideoAdapter(emptyVideoList, this);
        LinearLayoutManager videoManager
                = new LinearLayoutManager(NewProjectActivity.this, RecyclerView.HORIZONTAL, false);
        site_videos_rv.setLayoutManager(videoManager);
        site_videos_rv.setAdapter(videosAdapter);

        listener();

        // Only categories are loaded at start; the product list is fetched later, through code 6,
        // once a category is picked.
        invokeApiCall(5);
    }

    private void listener() {

        AppLog.i("Listener");

        // Sets the value the user chose back on the bar and logs it; getRating reads the bar
        // directly at submit time.
        rating_bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            AppLog.i("rating -> " + rating);
            ratingBar.setRating(rating);
        });

        // Clears the hint when the comments box gains focus, so hint text does not sit under the
        // cursor.
        commands_edt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && commandEdtBoo == false) {
                commands_edt.setHint("");
            }
        });

        // Caps comments at 250 characters. When the raw length passes 250, an alert is shown and
        // the trimmed text is cut to its first 250 characters and set back. That setText re-enters
        // this watcher, and the second pass sees at most 250 and stops. Example: pasting 260
        // characters shows the alert once and keeps characters 1 to 250.
        commands_edt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String s1 = commands_edt.getText().toString().trim();
                if (s.length() > 250) {
                    failureAction(res.getString(R.string.comments_250), false);
                    String s2 = s1.substring(0, Math.min(250, s1.length()));
                    commands_edt.setText(s2);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // TextWatcher that takes no action
        TextWatcher emptyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        };

        commands_edt.addTextChangedListener(emptyWatcher);

        // Any touch on the product text clears its error marker. Returning false leaves the event
        // unconsumed, so normal touch and click handling still runs.
        product_name_txt.setOnTouchListener((v, event) -> {
            product_name_txt.setError(null);
            return false;
        });
    }

    /**
     * One handler for the toolbar back and notification icons, submit, and the product and
     * category rows. The keyboard is hidden first on every click.
     */
    @OnClick({
            R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img, R.id.np_new_project_sub_btn,
            R.id.np_new_project_site_used_product_rel, R.id.np_new_project_site_used_product_category_rel
    })
    public void projectHistoryBtn(View view) {
        commonUtils.hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Tool Back");
                checkCloseValidation();
                break;
            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(this);
                break;
            case R.id.np_new_project_sub_btn:
                AppLog.i("Click Submit Btn");
                // Submit validates only with a network. invokeApiCall checks the network again
                // before the create request is sent.
                if (commonUtils.isNetworkAvailable()) {
                    validateNewProjectValue();
                } else {
                    failureAction(res.getString(R.string.check_network),true);
                }
                break;
            case R.id.np_new_project_site_used_product_category_rel:
                AppLog.i("Click Product category");

                // The category list is offered only once categories have loaded; otherwise an
                // alert is shown. Mode 1 tells customListDialog to store a category id and load
                // that category's products.
                if (categoryNameArray != null && categoryNameArray.size() > 0) {
                    customListDialog(category_txt, categoryNameArray, res.getString(R.string.choose_category), categoryIdArray, category_txt.getText().toString().trim(), 1);
                } else {
                    failureAction(res.getString(R.string.err_get_product_name), false);
                }

                break;
            case R.id.np_new_project_site_used_product_rel:
                AppLog.i("Click Product List");

                // Products exist only after a category has been picked and its products loaded
                // (code 6). Mode 2 makes the dialog store a product id instead.
                if (productNameArray != null && productNameArray.size() > 0) {
                    customListDialog(product_name_txt, productNameArray, res.getString(R.string.choose_product), productIDArray, product_name_txt.getText().toString().trim(), 2);
                } else {
                    failureAction(res.getString(R.string.err_get_product_name), false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Runs every check rather than stopping at the first, so each bad field gets its error marker
     * and a toast. Any failure clears isFormValid, and the create request is sent only if it stays
     * true. The is...Valid locals hold nullCheck's result, so true here marks a missing value.
     */
    private void validateNewProjectValue() {
        AppLog.i("validate New Project Value");

        removeSetError();

        boolean isSiteNameValid;
        boolean isLocationValid;
        boolean isAreaValid;
        boolean isNameValid;
        boolean isMobileValid;
        boolean isEmailValid;
        boolean isCommandValid;

        boolean isCategoryValid;
        boolean isProductValid;
        boolean isProductMatchedValid = false;

        boolean isFormValid = true;

        AppLog.e("ProductIdList -> " + getProductIdList());

        isSiteNameValid = commonUtils.nullCheck(name_edt.getText().toString().trim());
        if (isSiteNameValid){
            name_edt.setError(getString(R.string.err_name_empty));
            failureAction(res.getString(R.string.site_name_valid),true);
            isFormValid = false;
        }

        isLocationValid = commonUtils.nullCheck(location_edt.getText().toString().trim());
        if (isLocationValid){
            location_edt.setError(getString(R.string.site_location_valid));
            failureAction(res.getString(R.string.site_location_valid),true);
            isFormValid = false;
        }

        isAreaValid = commonUtils.nullCheck(area_edt.getText().toString().trim());
        if (isAreaValid){
            area_edt.setError(getString(R.string.carpet_area_valid));
            failureAction(res.getString(R.string.carpet_area_valid),true);
            isFormValid = false;
        }

        isNameValid = commonUtils.nullCheck(customer_name_edt.getText().toString().trim());
        if (isNameValid){
            customer_name_edt.setError(getString(R.string.err_customer_name_empty));
            failureAction(res.getString(R.string.err_customer_name_empty),true);
            isFormValid = false;
        }

        // An empty mobile gets the empty-value error; otherwise the text must pass
        // businessRule.isValidMobile.
        isMobileValid = commonUtils.nullCheck(mobile_edt.getText().toString().trim());
        if (isMobileValid) {
            mobile_edt.setError(getString(R.string.err_mobile_empty));
            failureAction(res.getString(R.string.err_mobile_empty), true);
            isFormValid = false;
        } else if (!commonUtils.nullCheck(mobile_edt.getText().toString().trim())) {
            if (!businessRule.isValidMobile(mobile_edt.getText().toString().trim())) {
                mobile_edt.setError(getString(R.string.err_mobile_valid));
                failureAction(res.getString(R.string.err_mobile_valid), true);
                isFormValid = false;
            }
        }

        // Email is optional: it is checked against isValidEmail only when something was typed.
        if (!commonUtils.nullCheck(email_edt.getText().toString().trim())) {
            if (!businessRule.isValidEmail(email_edt.getText().toString().trim())) {
                failureAction(res.getString(R.string.err_email_id_invalid), true);
                email_edt.setError(getString(R.string.err_email_id_invalid));
                isFormValid = false;
            }
        }

        // Comments are required, but a missing comment shows only a toast; no error marker is set
        // on the field.
        isCommandValid = commonUtils.nullCheck(commands_edt.getText().toString().trim());
        if (isCommandValid){
            failureAction(res.getString(R.string.err_comments_empty),true);
            isFormValid = false;
        }

        // The category check looks at the displayed category text, which customListDialog sets
        // together with categoryId.
        isCategoryValid = commonUtils.nullCheck(category_txt.getText().toString().trim());
        if (isCategoryValid){
            category_txt.setError(getString(R.string.err_product_category_empty));
            failureAction(res.getString(R.string.err_product_category_empty),true);
            isFormValid = false;
        }

        // A product must be typed. The typed text is compared case-insensitively with every loaded
        // name, and a match resolves productId through the Common lists. Example: typing "primer"
        // matches a loaded "Primer". If several names match, the last one sets productId.
        isProductValid = commonUtils.nullCheck(product_name_edt.getText().toString().trim());
        if (isProductValid) {
            product_name_edt.setError(getString(R.string.err_product_name_empty));
            failureAction(res.getString(R.string.err_product_name_empty), true);
            isFormValid = false;
        }else {
            if (!commonUtils.nullCheck(product_name_edt.getText().toString().trim())) {
                for (int i = 0; i < productNameArray.size(); i++) {
                    if (product_name_edt.getText().toString().trim().equalsIgnoreCase(productNameArray.get(i))) {
                        isProductMatchedValid = true;
                        productId = commonUtils.getIDFromLIST(productCommonNameArray, productCommonIDArray, productNameArray.get(i));
                    }
                }
            }
        }

        // The unknown-product error is raised only when every earlier check passed, so it never
        // stacks with other errors.
        if (isFormValid){
            if(!isProductMatchedValid) {
                product_name_edt.setError(getString(R.string.err_product_name_valid));
                failureAction(res.getString(R.string.err_product_name_valid), true);
                isFormValid = false;
            }
        }

        if (isFormValid){

            AppLog.i("validate New Project Value Success");

            // Code 1 is the create request; the presenter reads the form back through the getters
            // further down.
            invokeApiCall(1);

        }

    }

    /**
     * Lists Camera and Gallery, plus Remove when the tapped slot already holds an image. A click
     * is matched by its displayed text rather than its position, because the list is two or three
     * items long.
     */
    private void uploadImagesDialog() {

        AppLog.i("upload Images Dialog");

        List itemsToDisplay = new ArrayList<>();

        itemsToDisplay.add(res.getString(R.string.camera));
        itemsToDisplay.add(res.getString(R.string.gallery));

        switch (selectImage) {
            case 1:
                if (image1Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 2:
                if (image2Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 3:
                if (image3Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 4:
                if (image4Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 5:
                if (image5Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 6:
                if (image6Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 7:
                if (image7Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 8:
                if (image8Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 9:
                if (image9Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 10:
                if (image10Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
        }

        CharSequence[] itemsList = (CharSequence[]) itemsToDisplay
                .toArray(new CharSequence[itemsToDisplay.size()]);

        final AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
        builder.setTitle(res.getString(R.string.add_photo));
        builder.setItems(itemsList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // choose is assigned after checkMultiplePermission returns. This still works when
                // permission is already granted, because proceedAfterPermission reads choose only
                // inside a runnable posted 100 ms later.
                if (itemsList[which].equals(res.getString(R.string.camera))) {
                    AppLog.i("Select Camera");
                    checkMultiplePermission("CAMERA");
                    choose = "CAMERA";
                } else if (itemsList[which].equals(res.getString(R.string.gallery))) {
                    AppLog.i("Select Gallery");
                    checkMultiplePermission("GALLERY");
                    choose = "GALLERY";
                } else if (itemsList[which].equals(res.getString(R.string.remove))) {
                    AppLog.i("Select Remove");
                    removeImagesFromView();
                }
            }
        });
        builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same structure as the image dialog for the five video slots. The option texts are record and
     * video gallery, and Remove appears only when the tapped video slot is filled.
     */
    private void uploadVideoDialog() {

        AppLog.i("upload Video Dialog");

        List itemsToDisplay = new ArrayList<>();

        itemsToDisplay.add(res.getString(R.string.record_video));
        itemsToDisplay.add(res.getString(R.string.video_gallery));

        switch (selectVideo) {
            case 1:
                if (video1Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 2:
                if (video2Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 3:
                if (video3Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 4:
                if (video4Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
            case 5:
                if (video5Boo)
                    itemsToDisplay.add(res.getString(R.string.remove));
                break;
        }

        CharSequence[] itemsList = (CharSequence[]) itemsToDisplay
                .toArray(new CharSequence[itemsToDisplay.size()]);

        final AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
        builder.setTitle(res.getString(R.string.add_video));
        builder.setItems(itemsList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (itemsList[which].equals(res.getString(R.string.record_video))) {
                    AppLog.i("Select Record Camera");
                    checkMultiplePermission("VIDEO_CAMERA");
                    choose = "VIDEO_CAMERA";
                } else if (itemsList[which].equals(res.getString(R.string.video_gallery))) {
                    AppLog.i("Select Video Gallery");
                    checkMultiplePermission("VIDEO_GALLERY");
                    choose = "VIDEO_GALLERY";
                } else if (itemsList[which].equals(res.getString(R.string.remove))) {
                    AppLog.i("Select Video Remove");
                    removeVideoFromView();
                }
            }
        });
        builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // checking for multiple permissions
    private void checkMultiplePermission(String whereFrom) {
        AppLog.i("check Multiple Permission -> " + whereFrom);

        int permissionCamera = ActivityCompat.checkSelfPermission(currentCon,
                permissionsRequired[0]);
        int permissionStorage = ActivityCompat.checkSelfPermission(currentCon,
                permissionsRequired[1]);

        if (permissionCamera != PackageManager.PERMISSION_GRANTED || permissionStorage != PackageManager.PERMISSION_GRANTED) {
            // The system says a rationale should be shown, which follows an earlier denial. After
            // the explanation, Grant repeats the request with code 103, and
            // onRequestPermissionsResult handles the answer.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {

                AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
                builder.setTitle(res.getString(R.string.need_multiple_permissions));
                builder.setMessage(res.getString(R.string.new_project_need_permissions));
                builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(NewProjectActivity.this, permissionsRequired, 103);
                    }
                });
                builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

            } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
                builder.setTitle(res.getString(R.string.need_multiple_permissions));
                builder.setMessage(res.getString(R.string.new_project_need_permissions));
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
//              just request the permission
                ActivityCompat.requestPermissions(this, permissionsRequired, 103);
                permissionStatus.edit().putBoolean(permissionsRequired[0], true).apply();
            }

        } else {
//          You already have the permission, just go ahead.
            proceedAfterPermission();
        }
    }

    // After successful multiple permission call this method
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
                    } else if ("VIDEO_CAMERA".equalsIgnoreCase(choose)) {
                        callVideoCamera();
                    } else if ("VIDEO_GALLERY".equalsIgnoreCase(choose)) {
                        callVideoGallery();
                    }
                }
            }
        }, 100);
    }

    /**
     * Resets the tapped cell to the image placeholder and clears the slot's path and flag. The
     * slot's camera URI is left as it was.
     */
    private void removeImagesFromView() {
        AppLog.i("remove Images From View");

        switch (selectImage) {
            case 1:
                AppLog.i("remove 1st Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image1Path = "";
                image1Boo = false;
                break;
            case 2:
                AppLog.i("remove 2th Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image2Path = "";
                image2Boo = false;
                break;
            case 3:
                AppLog.i("remove 3th Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image3Path = "";
                image3Boo = false;
                break;
            case 4:
                AppLog.i("remove 4th Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image4Path = "";
                image4Boo = false;
                break;
            case 5:
                AppLog.i("remove 5th Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image5Path = "";
                image5Boo = false;
                break;
            case 6:
                AppLog.i("remove 6th Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image6Path = "";
                image6Boo = false;
                break;
            case 7:
                AppLog.i("remove 7th Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image7Path = "";
                image7Boo = false;
                break;
            case 8:
                AppLog.i("remove 8th Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image8Path = "";
                image8Boo = false;
                break;
            case 9:
                AppLog.i("remove 9th Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image9Path = "";
                image9Boo = false;
                break;
            case 10:
                AppLog.i("remove 10th Images");
                adpImageView.setImageResource(R.drawable.ic_pre_img_load);
                image10Path = "";
                image10Boo = false;
                break;
        }
    }

    /**
     * Video version of removal: the tapped cell gets the video placeholder, and the slot's path
     * and flag are cleared.
     */
    private void removeVideoFromView() {
        AppLog.i("remove Video Images From View");

        switch (selectVideo) {
            case 1:
                AppLog.i("remove Video 1st Images");
                adpVideoView.setImageResource(R.drawable.ic_pre_vid_load);
                video1Path = "";
                video1Boo = false;
                break;
            case 2:
                AppLog.i("remove Video 2th Images");
                adpVideoView.setImageResource(R.drawable.ic_pre_vid_load);
                video2Path = "";
                video2Boo = false;
                break;
            case 3:
                AppLog.i("remove Video 3th Images");
                adpVideoView.setImageResource(R.drawable.ic_pre_vid_load);
                video3Path = "";
                video3Boo = false;
                break;
            case 4:
                AppLog.i("remove Video 4th Images");
                adpVideoView.setImageResource(R.drawable.ic_pre_vid_load);
                video4Path = "";
                video4Boo = false;
                break;
            case 5:
                AppLog.i("remove Video 5th Images");
                adpVideoView.setImageResource(R.drawable.ic_pre_vid_load);
                video5Path = "";
                video5Boo = false;
                break;
        }
    }

    /**
     * Called at the start of validation so that only the current run's errors remain. Only these
     * eight views are cleared.
     */
    private void removeSetError() {

        AppLog.i("remove Set Error");
        
        name_edt.setError(null);
        location_edt.setError(null);
        area_edt.setError(null);
        customer_name_edt.setError(null);
        mobile_edt.setError(null);
        email_edt.setError(null);
        commands_edt.setError(null);
        product_name_txt.setError(null);
    }

    /**
     * Creates an output file URI for the tapped slot, keeps it in that slot's field and hands it
     * to the camera, because the capture result is read from that URI rather than from the
     * returned intent. getOutputMediaFileUri gets 1 here and 2 for videos.
     */
    private void callImageCamera() {

        AppLog.i("call Image Camera");

        Intent intRecPTR = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        switch (selectImage) {
            case 1:
                imageUri_1 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_1);
                break;
            case 2:
                imageUri_2 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_2);
                break;
            case 3:
                imageUri_3 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_3);
                break;
            case 4:
                imageUri_4 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_4);
                break;
            case 5:
                imageUri_5 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_5);
                break;
            case 6:
                imageUri_6 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_6);
                break;
            case 7:
                imageUri_7 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_7);
                break;
            case 8:
                imageUri_8 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_8);
                break;
            case 9:
                imageUri_9 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_9);
                break;
            case 10:
                imageUri_10 = commonUtils.getOutputMediaFileUri(1);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_10);
                break;
        }

        startActivityForResult(intRecPTR, REQUEST_IMAGE_CAMERA);
    }

    /**
     * EXTRA_VIDEO_QUALITY 1 asks for high quality, and EXTRA_DURATION_LIMIT stops recording at 120
     * seconds. As with images, the slot's URI is stored before launch so that onActivityResult can
     * find the file.
     */
    private void callVideoCamera() {

        AppLog.i("call Video Camera");

        Intent intRecPTR = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intRecPTR.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intRecPTR.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);

        switch (selectVideo) {
            case 1:
                videoUri_1 = commonUtils.getOutputMediaFileUri(2);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, videoUri_1);
                break;
            case 2:
                videoUri_2 = commonUtils.getOutputMediaFileUri(2);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, videoUri_2);
                break;
            case 3:
                videoUri_3 = commonUtils.getOutputMediaFileUri(2);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, videoUri_3);
                break;
            case 4:
                videoUri_4 = commonUtils.getOutputMediaFileUri(2);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, videoUri_4);
                break;
            case 5:
                videoUri_5 = commonUtils.getOutputMediaFileUri(2);
                intRecPTR.putExtra(MediaStore.EXTRA_OUTPUT, videoUri_5);
                break;
        }

        startActivityForResult(intRecPTR, REQUEST_VIDEO_CAMERA);
    }

    /**
     * Opens the system picker over external images; the chosen item's URI comes back to
     * selectImageFromGallery through onActivityResult.
     */
    private void callImageGallery() {

        AppLog.i("call Image Gallery");

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, REQUEST_IMAGE_GALLERY);
    }

    private void callVideoGallery() {

        AppLog.i("call Video Gallery");

        Intent selectVideoIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(selectVideoIntent, REQUEST_VIDEO_GALLERY);
    }

    /**
     * Dispatches by code: 1 creates the project, 2 loads products, 3 uploads files, 4 uploads
     * videos, 5 loads categories, 6 loads the products of the picked category. Any other code does
     * nothing, and without a network only a toast is shown.
     */
    private void invokeApiCall(int whichApi) {

        AppLog.i("Invoke Api Call -> " + whichApi);

        if (commonUtils.isNetworkAvailable()) {
            if (1 == whichApi) {
                newProjectPresenter.preCreateNewProjectApiCall();
            } else if (2 == whichApi) {
                newProjectPresenter.preGetProductApiCall();
            } else if (3 == whichApi) {
                newProjectPresenter.preUploadFileApiCall();
            } else if (4 == whichApi) {
                newProjectPresenter.preUploadVideosApiCall();
            } else if (5== whichApi) {
                newProjectPresenter.preGetProductCategoryApiCall();
            }else if (6== whichApi) {

                // The product lists are emptied before the category request, so neither a failed
                // nor an empty response leaves the previous category's products on offer.
                if (productNameArray!=null&&productNameArray.size() > 0){
                    productNameArray.clear();
                    productIDArray.clear();
                    productCommonNameArray.clear();
                    productCommonIDArray.clear();
                }

                newProjectPresenter.preGetProductCategoryDetailsApiCall();
            }
        } else {
            failureAction(res.getString(R.string.check_network), true);
        }
    }

    /**
     * Registration in onStart pairs with unregistering in onStop. EventBus throws if the same
     * subscriber registers twice, so the two calls must stay balanced.
     */
    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Refreshes the title and the notification badge on every resume. When
     * REFRESH_NOTIFICATION_COUNT_UI is set, the badge is hidden whatever the count. Exceptions
     * here are only logged.
     */
    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();

        tool_title_txt.setText(res.getString(R.string.new_project));

        try {
            getNewNotifications();
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                tool_notification_ic.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLog.e("Notification count Exception : " + e);
        }

    }

    /**
     * Runs after a return from the settings page. Only the camera permission is rechecked before
     * the pending picker is opened.
     */
    @Override
    protected void onPostResume() {
        AppLog.i("onPostResume");
        super.onPostResume();
        if (sentToSettings) {
            if (ActivityCompat.checkSelfPermission(currentCon, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED) {
                proceedAfterPermission();
            }
        }
    }

    @Override
    protected void onPause() {
        AppLog.i("onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        AppLog.i(TAG + " onStop");
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        super.onDestroy();
    }

    /**
     * The system back button goes through the same close check as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        checkCloseValidation();
    }

    /**
     * Closes at once only when all eight checked text fields are empty and no media slot has a
     * path. Otherwise it asks first. Example: typing just a location, or attaching one video,
     * opens the confirmation dialog.
     */
    private void checkCloseValidation() {

        AppLog.i("check Close Validation");

        boolean isRemoveValue = false;

        if (commonUtils.nullCheck(name_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(location_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(area_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(customer_name_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(mobile_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(email_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(commands_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(product_name_txt.getText().toString().trim())) {
            isRemoveValue = true;
        }

        // getImagesList / getVideosList rebuild the lists from the slot paths, so any picked
        // media counts here.
        if (getImagesList().size() > 0 ||
                getVideosList().size() > 0) {
            isRemoveValue = false;
        }

        if (isRemoveValue) {
            finishCurrentActivity();
        } else {
            openConfirmationDialog();
        }

    }

    /**
     * Finishes with the app's slide-out animation. The transition is set right after finish so it
     * applies to this exit.
     */
    private void finishCurrentActivity() {

        finish();
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);

    }

    /**
     * The getters below are the presenter's view of the form. Text values are trimmed, and an
     * empty string means the field is blank.
     */
    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getSiteName() {
        return name_edt.getText().toString().trim();
    }

    @Override
    public String getSiteLocation() {
        return location_edt.getText().toString().trim();
    }

    @Override
    public String getCarpetArea() {
        return area_edt.getText().toString().trim();
    }

    @Override
    public String getCustomerName() {
        return customer_name_edt.getText().toString().trim();
    }

    @Override
    public String getCustomerNumber() {
        return mobile_edt.getText().toString().trim();
    }

    @Override
    public String getCustomerEmail() {
        return email_edt.getText().toString().trim();
    }

    @Override
    public String getComments() {
        return commands_edt.getText().toString().trim();
    }

    /**
     * Empty until a product is picked in the dialog, chosen from the autocomplete or matched
     * during validation.
     */
    @Override
    public String getProductId() {
        AppLog.i("productId -> " + productId);
        return productId;
    }

    /**
     * Null until the first category pick, and empty after removeEditValues.
     */
    @Override
    public String getCategoryId() {
        AppLog.i("categoryId -> " + categoryId);
        return categoryId;
    }

    /**
     * The bar's float rating as text. Example: three and a half stars gives "3.5".
     */
    @Override
    public String getRating() {
        return String.valueOf(rating_bar.getRating());
    }

    /**
     * Clears and refills the same list object on every call, so a list returned earlier changes on
     * the next call. Empty slots are skipped: with slots 2 and 5 filled, the result is [path2,
     * path5].
     */
    @Override
    public List getImagesList() {
        if (tempImageList != null && tempImageList.size() > 0){
            tempImageList.clear();
        }

        if (!commonUtils.nullCheck(image1Path))
            tempImageList.add(image1Path);
        if (!commonUtils.nullCheck(image2Path))
            tempImageList.add(image2Path);
        if (!commonUtils.nullCheck(image3Path))
            tempImageList.add(image3Path);
        if (!commonUtils.nullCheck(image4Path))
            tempImageList.add(image4Path);
        if (!commonUtils.nullCheck(image5Path))
            tempImageList.add(image5Path);
        if (!commonUtils.nullCheck(image6Path))
            tempImageList.add(image6Path);
        if (!commonUtils.nullCheck(image7Path))
            tempImageList.add(image7Path);
        if (!commonUtils.nullCheck(image8Path))
            tempImageList.add(image8Path);
        if (!commonUtils.nullCheck(image9Path))
            tempImageList.add(image9Path);
        if (!commonUtils.nullCheck(image10Path))
            tempImageList.add(image10Path);

        AppLog.i("tempImageList -> " + tempImageList);

        return tempImageList;
    }

    /**
     * Same rebuild for the five video paths, in slot order, with empty slots skipped.
     */
    @Override
    public List getVideosList() {
        if(tempVideoList !=null && tempVideoList.size() > 0) {
            tempVideoList.clear();
        }

        if (!commonUtils.nullCheck(video1Path))
            tempVideoList.add(video1Path);
        if (!commonUtils.nullCheck(video2Path))
            tempVideoList.add(video2Path);
        if (!commonUtils.nullCheck(video3Path))
            tempVideoList.add(video3Path);
        if (!commonUtils.nullCheck(video4Path))
            tempVideoList.add(video4Path);
        if (!commonUtils.nullCheck(video5Path))
            tempVideoList.add(video5Path);

        AppLog.i("tempVideoList -> " + tempVideoList);

        return tempVideoList;
    }

    @Override
    public String getNewProjectId() {
        return projectId;
    }


    /**
     * Wraps each chosen product id in a ChooseProductIDModel, in chooseProductIdList order. With
     * no chosen ids the result is an empty list.
     */
    @Override
    public ArrayList getProductIdList(){

        ArrayList listOfProductIds = new ArrayList();

        if (chooseProductIdList != null && chooseProductIdList.size() > 0){
            for (int i = 0; i < chooseProductIdList.size(); i++){

                ChooseProductIDModel chooseProductIDModel = new ChooseProductIDModel();
                chooseProductIDModel.setId(chooseProductIdList.get(i));

                if (!listOfProductIds.contains(chooseProductIdList.get(i)))
                    listOfProductIds.add(chooseProductIDModel);
            }
        }

        AppLog.e("listOfProductIds -> " + listOfProductIds);

        return listOfProductIds;
    }

    /**
     * true shows a short toast; false shows an alert through CommonUtils, used for messages that
     * need acknowledging, such as load failures.
     */
    @Override
    public void failureAction(String message, boolean isToast) {
        if (isToast) {
            commonUtils.showToast(message);
        } else {
            commonUtils.showAlert(message);
        }
    }

    /**
     * Replaces all four product lists with the response, keeping names and ids aligned. An empty
     * or missing response shows an alert and leaves the lists unchanged.
     */
    @Override
    public void updateProductList(ProductResponseModel productResponseModel) {

        AppLog.i("update Product Name List");

        if (productResponseModel.getData() != null && productResponseModel.getData().size() > 0) {
            productNameArray.clear();
            productIDArray.clear();
            productCommonNameArray.clear();
            productCommonIDArray.clear();

            for (int i = 0; i < productResponseModel.getData().size(); i++) {
                productNameArray.add(productResponseModel.getData().get(i).getName());
                productIDArray.add(productResponseModel.getData().get(i).getId());

                productCommonNameArray.add(productResponseModel.getData().get(i).getName());
                productCommonIDArray.add(productResponseModel.getData().get(i).getId());
            }
        } else {
            failureAction(res.getString(R.string.err_get_product_name), false);
        }

    }

    /**
     * Handles the create response: marks the project history for refresh, updates the badge from
     * NOTIFICATION_COUNT and keeps the new project id, which getNewProjectId then returns.
     */
    @Override
    public void postImageVideoToServer(NewProjectResponseModel newProjectResponseModel) {

        AppLog.i("post Image Video To Server");

        AppConstants.LOCAL_KEY.REFRESH_PROJECT_HISTORY = true;

        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
            AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
        } else
            tool_notification_ic.setVisibility(View.GONE);

        projectId = newProjectResponseModel.getData().getProject_id();

    }

    /**
     * Clears the form text and both selected ids. Exceptions are logged rather than thrown.
     */
    private void removeEditValues() {

        AppLog.i("Remove Edit text values");

        try {
            productId = "";
            categoryId = "";
            name_edt.setText("");
            location_edt.setText("");
            area_edt.setText("");
            customer_name_edt.setText("");
            mobile_edt.setText("");
            email_edt.setText("");
            commands_edt.setText("");
            product_name_txt.setText("");
        } catch (Exception e) {
            AppLog.e("remove Edit Values Exception : " + e);
        }
    }

    /**
     * Success path: shows the server message, then closes with the same animation as a normal
     * exit.
     */
    @Override
    public void closeCurrentScreen(String message) {

        AppLog.i("Success New Project Upload");

        commonUtils.showToast(message);

       finishCurrentActivity();
    }

    /**
     * Replaces the category lists with the response, or alerts when it is empty. Either way it
     * scrolls to the top and takes focus away from the first field after 100 ms. Posting with a
     * delay lets the layout settle first, and making the root focusable gives focus somewhere else
     * to go, so the keyboard stays closed.
     */
    @Override
    public void updateProductCategories(ProductCategoriesResponseModel responseModel) {

        if (responseModel.getData() != null && responseModel.getData().size() > 0) {
            categoryNameArray.clear();
            categoryIdArray.clear();

            for (int i = 0; i < responseModel.getData().size(); i++) {
                categoryNameArray.add(responseModel.getData().get(i).getName());
                categoryIdArray.add(responseModel.getData().get(i).getId());
            }
        } else {
            failureAction(res.getString(R.string.err_get_product_name), false);
        }

        scroll_sv.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll_sv.fullScroll(ScrollView.FOCUS_UP);
                new_project_root_rel.setFocusableInTouchMode(true);
                new_project_root_rel.setFocusable(true);
                commonUtils.hideKeyBoard(scroll_sv);
                name_edt.clearFocus();

            }
        }, 100);


    }

    /**
     * Loads the picked category's products into the aligned lists and the autocomplete. A
     * threshold of 1 shows suggestions after one typed character. A suggestion click resolves
     * productId from the chosen text through the Common lists.
     */
    @Override
    public void productDetailsList(ProductResponseModel productResponseModel) {

        if (productResponseModel.getData() != null && productResponseModel.getData().size() > 0) {

            if (productNameArray!=null && productNameArray.size() > 0) {
                productNameArray.clear();
                productIDArray.clear();

                productCommonNameArray.clear();
                productCommonIDArray.clear();
            }

            for (int i = 0; i < productResponseModel.getData().size(); i++) {
                productNameArray.add(productResponseModel.getData().get(i).getName());
                productIDArray.add(productResponseModel.getData().get(i).getId());

                productCommonNameArray.add(productResponseModel.getData().get(i).getName());
                productCommonIDArray.add(productResponseModel.getData().get(i).getId());
            }

            AutoSuggestAdapter adapter = new AutoSuggestAdapter(currentCon, android.R.layout.simple_list_item_1, productNameArray);

            product_name_edt.setAdapter(adapter);
            product_name_edt.setThreshold(1);

            if (productNameArray.size() != 0) {
                product_name_edt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        AppLog.i("Product details List item click");

                        productId = commonUtils.getIDFromLIST(productCommonNameArray, productCommonIDArray, product_name_edt.getText().toString().trim());

                        AppLog.i("productId -> " + productId);

                    }
                });
            }
        } else {
            failureAction(res.getString(R.string.no_data_found), false);
        }
    }

    /**
     * Access counts as granted only when the result array is non-empty and every entry is granted.
     * An interrupted request, which gives an empty array, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 103) {
            boolean allowed = grantResults.length > 0;
            for (int res : grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                    break;
                }
            }

            // Denied with a rationale gets the explanation dialog again. Denied without one, the
            // user has stopped the prompt, so only a toast is shown.
            if (allowed) {
                proceedAfterPermission();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(res.getString(R.string.need_multiple_permissions));
                builder.setMessage(res.getString(R.string.new_project_need_permissions));
                builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(NewProjectActivity.this, permissionsRequired, 103);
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
                commonUtils.showToast(res.getString(R.string.unable_to_permission));
            }
        }
    }

    /**
     * Acts only on RESULT_OK, so cancelling a picker or camera leaves the slot as it was. Every
     * branch reads selectImage or selectVideo and the stored cell, which onRestoreInstanceState
     * restores if the activity was recreated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_IMAGE_GALLERY) {

                selectImageFromGallery(result);

            } else if (requestCode == REQUEST_VIDEO_GALLERY) {

                selectVideoFromGallery(result);

            } else if (requestCode == REQUEST_IMAGE_CAMERA) {

                // The capture lands in the slot's stored URI. compressImageFromJar sets the slot
                // path and preview, and the flag is set afterwards. Any exception, such as a
                // missing URI, shows an error toast and leaves the flag false.
                try {
                    switch (selectImage) {
                        case 1:
                            compressImageFromJar(adpImageView, false, imageUri_1.getPath());
                            image1Boo = true;
                            break;
                        case 2:
                            compressImageFromJar(adpImageView, false, imageUri_2.getPath());
                            image2Boo = true;
                            break;
                        case 3:
                            compressImageFromJar(adpImageView, false, imageUri_3.getPath());
                            image3Boo = true;
                            break;
                        case 4:
                            compressImageFromJar(adpImageView, false, imageUri_4.getPath());
                            image4Boo = true;
                            break;
                        case 5:
                            compressImageFromJar(adpImageView, false, imageUri_5.getPath());
                            image5Boo = true;
                            break;
                        case 6:
                            compressImageFromJar(adpImageView, false, imageUri_6.getPath());
                            image6Boo = true;
                            break;
                        case 7:
                            compressImageFromJar(adpImageView, false, imageUri_7.getPath());
                            image7Boo = true;
                            break;
                        case 8:
                            compressImageFromJar(adpImageView, false, imageUri_8.getPath());
                            image8Boo = true;
                            break;
                        case 9:
                            compressImageFromJar(adpImageView, false, imageUri_9.getPath());
                            image9Boo = true;
                            break;
                        case 10:
                            compressImageFromJar(adpImageView, false, imageUri_10.getPath());
                            image10Boo = true;
                            break;
                    }
                } catch (Exception se) {
                    commonUtils.showToast("Image error");
                }

            } else if (requestCode == REQUEST_VIDEO_CAMERA) {

                // For recordings, the slot path is the stored URI's path. The first frame becomes
                // the preview, and the flag is set only after the preview succeeds.
                try {
                    switch (selectVideo) {
                        case 1:
                            video1Path = videoUri_1.getPath();
                            adpVideoView.setImageBitmap(videoFrameFromVideo(video1Path));
                            video1Boo = true;
                            break;
                        case 2:
                            video2Path = videoUri_2.getPath();
                            adpVideoView.setImageBitmap(videoFrameFromVideo(video2Path));
                            video2Boo = true;
                            break;
                        case 3:
                            video3Path = videoUri_3.getPath();
                            adpVideoView.setImageBitmap(videoFrameFromVideo(video3Path));
                            video3Boo = true;
                            break;
                        case 4:
                            video4Path = videoUri_4.getPath();
                            adpVideoView.setImageBitmap(videoFrameFromVideo(video4Path));
                            video4Boo = true;
                            break;
                        case 5:
                            video5Path = videoUri_5.getPath();
                            adpVideoView.setImageBitmap(videoFrameFromVideo(video5Path));
                            video5Boo = true;
                            break;

                    }
                } catch (Exception se) {
                    commonUtils.showToast("video camera error");
                    AppLog.e("video camera error : " + se);
                }

            }
        }
    }

    /**
     * Resolves the picked video to a file path and shows a frame from it. An empty path shows a
     * retry toast. If the frame cannot be made, the error is logged and the flag stays false, but
     * the path already set remains.
     */
    private void selectVideoFromGallery(Intent result) {
        switch (selectVideo) {
            case 1:
                video1Path = getGalleryVideoPath(result.getData());
                if (!commonUtils.nullCheck(video1Path)) {
                    try {
                        adpVideoView.setImageBitmap(videoFrameFromVideo(video1Path));
                        video1Boo = true;
                    } catch (Throwable e) {
                        AppLog.e("select 1 Video From Gallery : " + e);
                    }
                } else {
                    failureAction(res.getString(R.string.please_try_again), true);
                }
                break;
            case 2:
                video2Path = getGalleryVideoPath(result.getData());
                if (!commonUtils.nullCheck(video2Path)) {
                    try {
                        adpVideoView.setImageBitmap(videoFrameFromVideo(video2Path));
                        video2Boo = true;
                    } catch (Throwable e) {
                        AppLog.e("select 2 Video From Gallery : " + e);
                    }
                } else {
                    failureAction(res.getString(R.string.please_try_again), true);
                }
                break;
            case 3:
                video3Path = getGalleryVideoPath(result.getData());
                if (!commonUtils.nullCheck(video3Path)) {
                    try {
                        adpVideoView.setImageBitmap(videoFrameFromVideo(video3Path));
                        video3Boo = true;
                    } catch (Throwable e) {
                        AppLog.e("select 3 Video From Gallery : " + e);
                    }
                } else {
                    failureAction(res.getString(R.string.please_try_again), true);
                }
                break;
            case 4:
                video4Path = getGalleryVideoPath(result.getData());
                if (!commonUtils.nullCheck(video4Path)) {
                    try {
                        adpVideoView.setImageBitmap(videoFrameFromVideo(video4Path));
                        video4Boo = true;
                    } catch (Throwable e) {
                        AppLog.e("select 4 Video From Gallery : " + e);
                    }
                } else {
                    failureAction(res.getString(R.string.please_try_again), true);
                }
                break;
            case 5:
                video5Path = getGalleryVideoPath(result.getData());
                if (!commonUtils.nullCheck(video5Path)) {
                    try {
                        adpVideoView.setImageBitmap(videoFrameFromVideo(video5Path));
                        video5Boo = true;
                    } catch (Throwable e) {
                        AppLog.e("select 5 Video From Gallery : " + e);
                    }
                } else {
                    failureAction(res.getString(R.string.please_try_again), true);
                }

                break;
        }
    }

    /**
     * Queries the picked URI for the DATA column and returns that value from the first row. The
     * result is an empty string when the query returns no cursor.
     */
    private String getGalleryVideoPath(Uri selectedVideoUri) {
        String fileManagerString = "";

        String[] filePath = {MediaStore.Images.Media.DATA};
        Cursor c = managedQuery(selectedVideoUri,
                filePath, null, null, null);
        if (c != null) {
            int column_index = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            c.moveToFirst();

            fileManagerString = c.getString(column_index);
        }
        return fileManagerString;
    }

    /**
     * Decodes the picked image, then writes a copy through selectedGalleryImage. The preview and
     * flag depend only on a successful decode. The path is set only when that copy is written, and
     * a decode failure shows a retry toast.
     */
    private void selectImageFromGallery(Intent result) {

        Bitmap bm = null;

        if (result != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), result.getData());

                selectedGalleryImage(bm);

            } catch (IOException e) {
                AppLog.e("Gallery IOException : " + e);
                failureAction(res.getString(R.string.please_try_again), true);
            } finally {
                if (bm != null) switch (selectImage) {
                    case 1:
                        adpImageView.setImageBitmap(bm);
                        image1Boo = true;
                        break;
                    case 2:
                        adpImageView.setImageBitmap(bm);
                        image2Boo = true;
                        break;
                    case 3:
                        adpImageView.setImageBitmap(bm);
                        image3Boo = true;
                        break;
                    case 4:
                        adpImageView.setImageBitmap(bm);
                        image4Boo = true;
                        break;
                    case 5:
                        adpImageView.setImageBitmap(bm);
                        image5Boo = true;
                        break;
                    case 6:
                        adpImageView.setImageBitmap(bm);
                        image6Boo = true;
                        break;
                    case 7:
                        adpImageView.setImageBitmap(bm);
                        image7Boo = true;
                        break;
                    case 8:
                        adpImageView.setImageBitmap(bm);
                        image8Boo = true;
                        break;
                    case 9:
                        adpImageView.setImageBitmap(bm);
                        image9Boo = true;
                        break;
                    case 10:
                        adpImageView.setImageBitmap(bm);
                        image10Boo = true;
                        break;
                }
            }
        }
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 90 into a file named by the current time in
     * milliseconds, such as <millis>.jpg, at the external storage root. The slot's path points at
     * this copy, not at the original gallery item.
     */
    private void selectedGalleryImage(Bitmap bm) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        boolean written = false;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
            written = true;
        } catch (IOException e) {
            AppLog.e("Selected Gallery Image Result IOException : " + e);
            failureAction(res.getString(R.string.please_try_again), true);
        } finally {
            // The slot's path is set in the finally block, only once the write has completed.
            if (written) switch (selectImage) {
                case 1:
                    image1Path = destination.getPath();
                    break;
                case 2:
                    image2Path = destination.getPath();
                    break;
                case 3:
                    image3Path = destination.getPath();
                    break;
                case 4:
                    image4Path = destination.getPath();
                    break;
                case 5:
                    image5Path = destination.getPath();
                    break;
                case 6:
                    image6Path = destination.getPath();
                    break;
                case 7:
                    image7Path = destination.getPath();
                    break;
                case 8:
                    image8Path = destination.getPath();
                    break;
                case 9:
                    image9Path = destination.getPath();
                    break;
                case 10:
                    image10Path = destination.getPath();
                    break;
            }
        }
        AppLog.i("image file -->" + destination);
    }

    /**
     * Logs the file size in KB by integer division: 2,560,000 bytes logs 2500. The file goes
     * through gC with the black-and-white flag, and a non-null result becomes the slot's path.
     * That file is then turned to Base64 and back into a bitmap for the preview. Returns the
     * Base64 text, or an empty string when no file came back.
     */
    private String compressImageFromJar(final ImageView imageView, boolean isBlackAndWhite, String selectedImagePath) {
        String encode_image = "";
        File finalFile = new File(selectedImagePath);
        AppLog.i("image finalFile" + finalFile);
        AppLog.i("image finalFile path"+ finalFile.getAbsolutePath());

        String afterImageSize = "Before Compress Image Size : ";
        AppLog.i(afterImageSize + Integer.parseInt(String.valueOf(finalFile.length()/1024)));
        File imageFilePath = new CompressionTechniqueGray(this).gC(finalFile, isBlackAndWhite);
        if (imageFilePath != null) {

            switch (selectImage) {
                case 1:
                    image1Path = imageFilePath.getPath();
                    break;
                case 2:
                    image2Path = imageFilePath.getPath();
                    break;
                case 3:
                    image3Path = imageFilePath.getPath();
                    break;
                case 4:
                    image4Path = imageFilePath.getPath();
                    break;
                case 5:
                    image5Path = imageFilePath.getPath();
                    break;
                case 6:
                    image6Path = imageFilePath.getPath();
                    break;
                case 7:
                    image7Path = imageFilePath.getPath();
                    break;
                case 8:
                    image8Path = imageFilePath.getPath();
                    break;
                case 9:
                    image9Path = imageFilePath.getPath();
                    break;
                case 10:
                    image10Path = imageFilePath.getPath();
                    break;
            }


            String afterImageSize_1 = "After Compress Image Size : ";
            AppLog.i(afterImageSize_1 + Integer.parseInt(String.valueOf(imageFilePath.length() / 1024)));
            encode_image = CommonUtils.convertToBase64(imageFilePath.getPath());
            Bitmap getBitmap = commonUtils.convertBase64ToBitmap(encode_image);
            imageView.setImageBitmap(getBitmap);

        } else {
            commonUtils.showToast("IMAGE_ERROR");
        }
        return encode_image;
    }

    /**
     * Takes a frame from the video with MediaMetadataRetriever. If that throws, it falls back to a
     * micro-kind thumbnail from ThumbnailUtils. The retriever is released in every case. The
     * result can be null when both attempts fail.
     */
    public Bitmap videoFrameFromVideo(String videoPath) throws IOException {
        Bitmap bitmap = null;

        MediaMetadataRetriever mediaMetadataRetriever = null;

        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            if (Build.VERSION.SDK_INT >= 14)
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever.getFrameAtTime();


        } catch (Exception e) {

            AppLog.e("Try Again -> " + e);

            try {
                bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
            } catch (Exception e1) {
                AppLog.e("Try Again But Exception -> " + e);
            }

        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The camera writes to the URI chosen before launch. Saving the URIs and the tapped slots
        // lets onActivityResult find that file if the activity is recreated while the camera app
        // is in front.
        outState.putParcelable("imageUri_1", imageUri_1);
        outState.putParcelable("imageUri_2", imageUri_2);
        outState.putParcelable("imageUri_3", imageUri_3);
        outState.putParcelable("imageUri_4", imageUri_4);
        outState.putParcelable("imageUri_5", imageUri_5);
        outState.putParcelable("imageUri_6", imageUri_6);
        outState.putParcelable("imageUri_7", imageUri_7);
        outState.putParcelable("imageUri_8", imageUri_8);
        outState.putParcelable("imageUri_9", imageUri_9);
        outState.putParcelable("imageUri_10", imageUri_10);
        outState.putParcelable("videoUri_1", videoUri_1);
        outState.putParcelable("videoUri_2", videoUri_2);
        outState.putParcelable("videoUri_3", videoUri_3);
        outState.putParcelable("videoUri_4", videoUri_4);
        outState.putParcelable("videoUri_5", videoUri_5);
        // The tapped slot numbers are saved too, since every result branch chooses its field by
        // them. On restore they default to -1, which matches no slot.
        outState.putInt("selectImage", selectImage);
        outState.putInt("selectVideo", selectVideo);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        imageUri_1 = savedInstanceState.getParcelable("imageUri_1");
        imageUri_2 = savedInstanceState.getParcelable("imageUri_2");
        imageUri_3 = savedInstanceState.getParcelable("imageUri_3");
        imageUri_4 = savedInstanceState.getParcelable("imageUri_4");
        imageUri_5 = savedInstanceState.getParcelable("imageUri_5");
        imageUri_6 = savedInstanceState.getParcelable("imageUri_6");
        imageUri_7 = savedInstanceState.getParcelable("imageUri_7");
        imageUri_8 = savedInstanceState.getParcelable("imageUri_8");
        imageUri_9 = savedInstanceState.getParcelable("imageUri_9");
        imageUri_10 = savedInstanceState.getParcelable("imageUri_10");
        videoUri_1 = savedInstanceState.getParcelable("videoUri_1");
        videoUri_2 = savedInstanceState.getParcelable("videoUri_2");
        videoUri_3 = savedInstanceState.getParcelable("videoUri_3");
        videoUri_4 = savedInstanceState.getParcelable("videoUri_4");
        videoUri_5 = savedInstanceState.getParcelable("videoUri_5");
        selectImage = savedInstanceState.getInt("selectImage", -1);
        selectVideo = savedInstanceState.getInt("selectVideo", -1);
        // The tapped cells are views and can't be saved. The result arrives before the lists are
        // first laid out, so slotImageView lays them out to find the restored slots' cells.
        adpImageView = slotImageView(site_images_rv, selectImage);
        adpVideoView = slotImageView(site_videos_rv, selectVideo);

    }

    /**
     * Maps a 1-based slot to adapter position slot minus 1 (slot 4 is position 3) and returns that
     * cell's image view. It returns null when no holder exists there, including for slot -1, which
     * maps to position -2.
     */
    private static ImageView slotImageView(RecyclerView slots, int slotNo) {
        slots.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        slots.layout(0, 0, slots.getMeasuredWidth(), slots.getMeasuredHeight());
        RecyclerView.ViewHolder holder = slots.findViewHolderForAdapterPosition(slotNo - 1);
        return holder == null ? null : (ImageView) holder.itemView.findViewById(R.id.np_adp_horizontal_empty_img);
    }

    /**
     * Entry point for a tap on an image cell. The slot number and cell are stored before the
     * dialog opens, because the dialog, the permission flow and the result handling all read them
     * later.
     */
    public void invokeImages(ImageView decodeImageView, int position) {
        AppLog.i("invoke Images " + position);

        selectImage = position;
        adpImageView = decodeImageView;

        uploadImagesDialog();
    }

    /**
     * Video counterpart of invokeImages: it stores the slot and cell that uploadVideoDialog and
     * the video result branches read.
     */
    public void invokeVideos(ImageView decodeImageView, int position) {
        AppLog.i("invoke Videos " + position);

        selectVideo = position;
        adpVideoView = decodeImageView;

        uploadVideoDialog();

    }

    /**
     * Yes validates and, when valid, submits; the dialog closes either way. No leaves without
     * saving. The close icon only dismisses and keeps the user on the form. The dialog is not
     * cancelable, so back and outside taps do not dismiss it.
     */
    private void openConfirmationDialog() {

        AppLog.i("open Confirmation Dialog");

        final Dialog eDialog = new Dialog(this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_accept_gift);
        Button yes_btn = eDialog.findViewById(R.id.dia_gift_yes_btn);
        Button no_btn = eDialog.findViewById(R.id.dia_gift_no_btn);
        TextView message = eDialog.findViewById(R.id.dia_gift_message_txt);
        ImageView close_img = eDialog.findViewById(R.id.dia_gift_close_img);

        message.setText(res.getString(R.string.made_change_edit));

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonUtils.isNetworkAvailable()) {
                    validateNewProjectValue();
                } else {
                    failureAction(res.getString(R.string.check_network), true);
                }

                eDialog.dismiss();
            }
        });

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishCurrentActivity();
                eDialog.dismiss();
            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });
        eDialog.show();

        // The width is set after show, because the window attributes are applied to the shown
        // dialog; it spans the full width and wraps its content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Shows a single-choice list and marks the row whose name matches previousValue, ignoring
     * case. A tap takes the id at the same position: mode 1 stores categoryId and loads that
     * category's products, and mode 2 stores productId. The tapped name then goes into textView.
     * Exceptions while building the dialog are logged.
     */
    private void customListDialog(final TextView textView, ArrayList<String> prodName, final String title,
                                  final ArrayList<String> productIdArray, String previousValue, final int isCategory) {

        AppLog.i("custom product List Dialog");
        try {
            List<ChooseSingleModel> choose_single_detail_array = null;

            if (prodName != null && prodName.size() > 0) {
                choose_single_detail_array = new ArrayList<>();

                if (!commonUtils.nullCheck(previousValue)) {
                    for (int i = 0; i < prodName.size(); i++) {
                        if (previousValue.equalsIgnoreCase(prodName.get(i))) {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(prodName.get(i));
                            chooseSingleModel.setSelected(true);
                            choose_single_detail_array.add(chooseSingleModel);
                        } else {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(prodName.get(i));
                            chooseSingleModel.setSelected(false);
                            choose_single_detail_array.add(chooseSingleModel);
                        }
                    }
                } else {
                    for (int i = 0; i < prodName.size(); i++) {
                        ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                        chooseSingleModel.setName(prodName.get(i));
                        chooseSingleModel.setSelected(false);
                        choose_single_detail_array.add(chooseSingleModel);
                    }
                }
            }

            final List<ChooseSingleModel> finalSingleList = choose_single_detail_array;

            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog smDialog = new Dialog(currentCon);
                smDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                smDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                smDialog.setCancelable(false);
                smDialog.setContentView(R.layout.dialog_custom_list_alert);
                ImageView close_img = smDialog.findViewById(R.id.dia_ca_list_close_img);
                ListView customListAlert = smDialog.findViewById(R.id.dia_ca_list_view);
                TextView title_txt = smDialog.findViewById(R.id.dia_ca_list_title_txt);
                ChooseSingleListAdapter chooseSingleListAdapter = new ChooseSingleListAdapter(currentCon, finalSingleList);
                title_txt.setText(title);
                customListAlert.setAdapter(chooseSingleListAdapter);
                customListAlert.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                        ChooseSingleModel chooseSingleModel = finalSingleList.get(pos);
                        if (1 == isCategory) {
                            categoryId = productIdArray.get(pos);
                            invokeApiCall(6);
                            AppLog.i("categoryId -> " + categoryId);
                        } else if (2 == isCategory) {
                            productId = productIdArray.get(pos);
                            AppLog.i("productId -> " + productId);
                        }
                        textView.setText(chooseSingleModel.getName());
                        smDialog.dismiss();
                    }
                });
                close_img.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        smDialog.dismiss();
                    }
                });
                smDialog.show();

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = smDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            AppLog.e("show product custom List Dialog : " + e);
        }
    }

    // desc: add clip view in linear layout
    private void addClipView(String mNames) {

        AppLog.i("Add Clip View");

        int[] bgCol = new int[]{
                Color.rgb(10, 66, 143),
                Color.rgb(10, 66, 143),
                Color.rgb(10, 66, 143),
                Color.rgb(10, 66, 143),
                Color.rgb(10, 66, 143)};

        Random rnd = new Random();
        IChipView iChipView = this;

        ChipView cv = new ChipView(this, iChipView, mNames, bgCol[rnd.nextInt(bgCol.length)], true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cv.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParamsCV = (LinearLayout.LayoutParams) cv.getLayoutParams();
        int topBot_5 = res.getDimensionPixelOffset(R.dimen._5sdp);
        int topBot_3 = res.getDimensionPixelOffset(R.dimen._5sdp);
        layoutParamsCV.leftMargin = topBot_5;
        layoutParamsCV.rightMargin = topBot_5;
        layoutParamsCV.topMargin = topBot_3;
        layoutParamsCV.bottomMargin = topBot_3;

        chip_lin.addView(cv);
    }

    /**
     * Removes a chip's name and the id at the same index, so the id and name lists stay aligned.
     * Names are matched ignoring case.
     */
    @Override
    public void removeChipName(String chipName) {
        if (chooseProductNameList != null && chooseProductNameList.size() > 0) {
            for (int i = 0; i < chooseProductNameList.size(); i++) {

                if (chooseProductNameList.get(i).equalsIgnoreCase(chipName)){
                    chooseProductNameList.remove(i);
                    chooseProductIdList.remove(i);
                }

            }
        }
    }

    /**
     * Builds one checkbox model per name and id, ticking names already in checkCategoryList.
     * Confirm adds each ticked name that is not yet recorded to checkCategoryList and appends its
     * name and id to the send lists, then logs the ids and closes. Close discards changes.
     */
    private void chooseMultiOptionDialog(ArrayList<String> prodName, final String sTitle, ArrayList<String> productIdArray) {

        AppLog.i("choose Multi Option Dialog");

        List<CheckBoxFestivalModel> checkBoxFestivalModels = new ArrayList<>();

        for (int i = 0; i < prodName.size(); i++) {
            CheckBoxFestivalModel checkBoxFestivalModel = new CheckBoxFestivalModel();
            checkBoxFestivalModel.setName(prodName.get(i));
            checkBoxFestivalModel.setId(productIdArray.get(i));
            checkBoxFestivalModel.setChecked(false);
            if (checkCategoryList != null && checkCategoryList.size() > 0){

                for (int j = 0; j < checkCategoryList.size(); j++){
                    if (checkCategoryList.get(j).equalsIgnoreCase(prodName.get(i))){
                        checkBoxFestivalModel.setChecked(true);
                    }
                }

            }

            checkBoxCategoryArray.add(checkBoxFestivalModel);
            checkBoxFestivalModels.add(checkBoxFestivalModel);
        }

        final Dialog smDialog = new Dialog(currentCon);
        smDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        smDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        smDialog.setCancelable(false);
        smDialog.setContentView(R.layout.dialog_custom_multi_list);
        ImageView close_img = smDialog.findViewById(R.id.dia_ca_multi_list_close_img);
        RecyclerView customListAlert = smDialog.findViewById(R.id.dia_ca_multi_list_rv);
        TextView title_txt = smDialog.findViewById(R.id.dia_ca_multi_list_title_txt);
        Button add_btn = smDialog.findViewById(R.id.dia_ca_multi_list_confirm_btn);
        ChooseMultipleListAdapter chooseMultipleListAdapter = new ChooseMultipleListAdapter(currentCon, checkBoxFestivalModels);
        title_txt.setText(sTitle);

        customListAlert.setAdapter(chooseMultipleListAdapter);
        customListAlert.setItemAnimator(new DefaultItemAnimator());
        customListAlert.setHasFixedSize(true);
        customListAlert.setLayoutManager(new LinearLayoutManager(currentCon));

        close_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                smDialog.dismiss();
            }
        });

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (checkBoxCategoryArray != null && checkBoxCategoryArray.size() > 0){

                        for (int i = 0; i < checkBoxCategoryArray.size(); i++) {

                            if (checkBoxCategoryArray.get(i).isChecked()) {

                                AppLog.i("Checked Name : " + checkBoxCategoryArray.get(i).getName());

                                if (!checkCategoryList.contains(checkBoxCategoryArray.get(i).getName())){
                                    checkCategoryList.add(checkBoxCategoryArray.get(i).getName());
                                    sendCategoryNameList.add(checkBoxCategoryArray.get(i).getName());
                                    sendCategoryIdList.add(checkBoxCategoryArray.get(i).getId());
                                }
                            }
                        }
                    }
                } catch (Exception e){
                    AppLog.e("check Box Category Array Exception : " + e);
                } finally {
                    if (sendCategoryIdList != null && sendCategoryIdList.size() > 0){
                        for (int i = 0; i < sendCategoryIdList.size(); i++){
                            AppLog.i("send Category Id List -> " + sendCategoryIdList.get(i));
                        }
                    }

                    smDialog.dismiss();
                }
            }
        });
        smDialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = smDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    /**
     * Shows the badge when the global count is set and is not "0", and hides it otherwise.
     */
    public void getNewNotifications() {

        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else
            tool_notification_ic.setVisibility(View.GONE);
    }

    // Refreshes the notification badge when an EventBus event arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData eventBusData) {
        // Runs on the main thread, as the MAIN thread mode requests, because it changes a view.
        getNewNotifications();
    }

    /**
     * Constant paging values returned to the presenter through the listener interface: "200" here
     * and page "1" below.
     */
    @Override
    public String getLimit() {
        return "200";
    }

    @Override
    public String getPageNo() {
        return "1";
    }

}
