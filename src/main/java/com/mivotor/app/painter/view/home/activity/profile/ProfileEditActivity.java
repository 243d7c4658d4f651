/*
 * Lets a signed-in painter view or edit a stored profile: personal details, favourite-festival
 * chips, UPI, KYC document, PAN and bank details, and a profile photo taken by camera, gallery or
 * cropper. onCreate reads the cached user JSON from shared preferences into userDetailInfo. initUI
 * copies that record into string fields and widgets, and only afterwards does UIListener attach
 * its text watchers, so the prefilled values skip date masking and location searches. The
 * presenters read every value back through the interface getters and answer through callbacks here
 * such as showLocationDetail, showStoreDetail, getDocumentDetails and postProfileImageToServer.
 * Picked images come back through onActivityResult as base64 strings or a file path, and saving
 * runs validateUpdateData before API code 1.
 */
package com.mivotor.app.painter.view.home.activity.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.CheckBoxFestivalModel;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.common.documents.DocumentResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.FestivalsDataResponse;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.profile.ProfileUpdateResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.CountryResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.profile.IChipView;
import com.mivotor.app.painter.presentation.ilistener.home.profile.IProfileEditListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IForgotListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.DocumentOnClickListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.IGetCountryListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.IGetDocumentListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.IRegisterListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.register.RegisterGetDocumentAdapter;
import com.mivotor.app.painter.presentation.presenter.home.profile.ProfileEditPresenter;
import com.mivotor.app.painter.presentation.presenter.login_register.OtpPresenter;
import com.mivotor.app.painter.presentation.presenter.login_register.register.RegisterPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.AppSignatureHashHelper;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.SMSRetrevierApiBroadcastReceiver;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.utils.custom_class.ChipView;
import com.mivotor.app.painter.utils.custom_class.CircleImageView;
import com.mivotor.app.painter.utils.image_compression.CompressionTechniqueGray;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.AutoSuggestAdapter;
import com.mivotor.app.painter.view.home.adapter.ChooseMultipleListAdapter;
import com.mivotor.app.painter.view.home.adapter.ChooseSingleListAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Serves as the view for three presenters at once: profile update, register (location, store and
 * document lists) and OTP. Register-only callbacks that this screen does not use are answered with
 * null or left with empty bodies further down.
 */
public class ProfileEditActivity extends AppCompatActivity implements IProfileEditListener, IChipView, IForgotListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        SMSRetrevierApiBroadcastReceiver.OTPReceiveListener, IRegisterListener, IGetCountryListener, IGetDocumentListener {
    /**
     * Log tag taken from the class name and used by the Log.d calls here.
     */
    private final String TAG = ProfileEditActivity.class.getSimpleName();
    /**
     * Resources are taken from AppController's context when the activity object is constructed,
     * before onCreate runs; every res.getString in this class reads through this instance.
     */
    private Resources res = AppController.getContext().getResources();

    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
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

    @BindView(R.id.np_profile_edit_person_name_txt)
    TextView person_name_txt;

    @BindView(R.id.np_profile_edit_add_txt)
    TextView click_add_txt;

    @BindView(R.id.np_profile_edit_tool_bar_lin)
    LinearLayout tool_bar_lin;

    @BindView(R.id.np_profile_edit_person_remove_img)
    ImageView person_remove_img;

    @BindView(R.id.np_profile_edit_person_img)
    CircleImageView person_img;

    @BindView(R.id.np_profile_edit_painter_dob_edt)
    EditText dob_edt;
    @BindView(R.id.np_profile_edit_painter_name_edt)
    EditText painter_name_edt;
    @BindView(R.id.np_profile_edit_mobilenumber_edt)
    EditText painter_phone_number_edt;

    @BindView(R.id.np_profile_edit_marital_status_txt)
    TextView marital_status_txt;

    @BindView(R.id.np_profile_edit_anniversary_children_lin)
    LinearLayout anniversary_children_lin;

    @BindView(R.id.np_profile_edit_anniversary_edt)
    EditText anniversary_edt;

    @BindView(R.id.np_profile_edit_noofchildren_edt)
    EditText noofchildren_edt;

    @BindView(R.id.np_profile_edit_festival_auto_txt)
    AutoCompleteTextView festival_auto_txt;

    @BindView(R.id.np_profile_edit_address_edt)
    EditText address_edt;

    @BindView(R.id.np_profile_chip_lin)
    LinearLayout main_chip_lin;

    @BindView(R.id.np_profile_edit_festival_hs)
    HorizontalScrollView festival_hs;

    @BindView(R.id.np_profile_edit_save_btn)
    Button save_btn;

    @BindView(R.id.np_profile_edit_marital_status_rel)
    RelativeLayout marital_status_rel;

    @BindView(R.id.np_profile_edit_getotp_phone_btn)
    Button getOtpButton;

    @BindView(R.id.np_profile_edit_pb_img)
    GifImageView pBar;

    /**
     * Bank and KYC fields from here down are made read-only in initUI once the matching status
     * loaded from the record is approved.
     */
    @BindView(R.id.np_register_account_no_edt)
    EditText accountNoEdt;

    @BindView(R.id.np_register_re_account_no_edt)
    EditText re_accountNoEdt;

    @BindView(R.id.np_register_bank_name_edt)
    EditText bankNameEdt;

    @BindView(R.id.np_register_bank_ifsc_edt)
    EditText bankIfscEdt;

    @BindView(R.id.np_register_bank_document_file_btn)
    Button btnBankDocumentFile;

    @BindView(R.id.np_profile_edit_festival_txt)
    TextView np_profile_edit_festival_txt;

    /**
     * Shows a location code; typing is disabled in initUI, and its text watcher drives location
     * searches and from them the store list.
     */
    @BindView(R.id.np_register_location_edt)
    AutoCompleteTextView location_edt;

    @BindView(R.id.np_register_store_txt)
    TextView store_txt;

    @BindView(R.id.np_register_store_rel)
    RelativeLayout store_rel;

    @BindView(R.id.np_register_store_nm_edt)
    EditText store_edt;

    @BindView(R.id.np_register_kyc_edt)
    EditText kyc_number;

    @BindView(R.id.np_register_re_kyc_edt)
    EditText re_kyc_number;

    @BindView(R.id.np_register_document_rv)
    RelativeLayout rvDocumentType;

    @BindView(R.id.np_register_kyc_document_file_edt)
    Button upload_documnet;

    @BindView(R.id.btnPanFileUpload)
    Button btnPanFileUpload;

    @BindView(R.id.np_register_document_img)
    ImageView imageViewDocumentImg;

    @BindView(R.id.np_register_kyc_document_preview_img)
    ImageView imgKycDocPreview;

    @BindView(R.id.np_register_bank_doc_preview_img)
    ImageView imgBankDocPreview;

    @BindView(R.id.imgPanPreview)
    ImageView imgPanPreview;

    /**
     * Show the readable KYC and bank status text that CommonUtils derives from the stored status
     * values.
     */
    @BindView(R.id.kycStatusMsg)
    TextView kycStatusMsg;

    @BindView(R.id.bankStatusMsg)
    TextView bankStatusMsg;

    @BindView(R.id.np_register_upi_edt)
    EditText upiIdEdt;

    @BindView(R.id.np_register_document_name)
    TextView np_register_document_name;

    /**
     * Profile photo target: the cropper result and the Glide load of the stored image both go
     * here.
     */
    @BindView(R.id.np_profile_edit_person_crop_img)
    CircleImageView crop_img;

    @BindView(R.id.edtPanNumber)
    EditText edtPanNumber;

    /**
     * Request codes for the three document pickers; onActivityResult uses them to send each
     * decoded image to its own base64 field.
     */
    public static final int SELECT_PICTURE = 1;
    public static final int SELECT_BANK_PICTURE = 2;
    public static final int SELECT_PAN_PICTURE = 3;

    Dialog eDialog;
    private Button btnSubmit, btnReSent;
    private EditText otpEdt;
    private TextView countdownTimerText;
    /**
     * Static, so a single countdown is shared across instances of this screen; startCountDown
     * starts one only while this is null, and stopCountdown, onFinish and onDestroy set it back to
     * null.
     */
    @SuppressLint("StaticFieldLeak")
    private static CountDownTimer countDownTimer;
    private ProgressBar cBar;
    private Context currentCon;
    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;
    /**
     * Index 0 is CAMERA and index 1 is READ_EXTERNAL_STORAGE; every permission check below
     * addresses them by these positions.
     */
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Private preferences that remember whether the camera permission has been requested before,
     * which lets checkMultiplePermission tell a first request from a denial the system will no
     * longer ask about.
     */
    private SharedPreferences permissionStatus;
    /**
     * Set when the user is sent to the app settings page; onPostResume rechecks the camera
     * permission only while this is true.
     */
    private boolean sentToSettings = false;
    /**
     * Request codes for the profile photo camera and gallery intents, routed in onActivityResult.
     */
    private final int REQUEST_IMAGE_CAMERA = 777;
    private final int REQUEST_IMAGE_GALLERY = 888;
    /**
     * Output location handed to the camera app; its path is read back when the camera result
     * arrives.
     */
    private Uri fileUri;
    /**
     * Path of the latest profile image file; postProfileImageToServer asks for an upload only when
     * this is non-empty.
     */
    private String filePath = "";
    /**
     * Value of the "from" extra; "view" puts the screen in read-only mode and makes back close
     * without the change check.
     */
    private String bundleFrom = "";
    private Bundle mBundle;
    private ProfileEditPresenter profileEditPresenter;
    private RegisterPresenter registerPresenter;
    /**
     * Returned by getImage for the update request.
     */
    private String imageBase64 = "";
    private String ddmmyyyy = "DDMMYYYY";
    /**
     * Copies of the stored user record, empty strings by default and overwritten by
     * getValuesFromUserDetails only when the intent has extras. Most are passed back unchanged
     * through the getters for the update call, while name, dob_at, marital_status, anniversary,
     * no_of_children and address are the baseline checkCloseValidation compares the form against.
     */
    private String choose = "", currentDOB = "", current = "", userId = "", store_id = "", role_id = "",
            mobile_no = "", name = "", encrypted_password = "",
            reset_password_token = "", reset_password_sent_at = "",
            remember_created_at = "", sign_in_count = "", current_sign_in_at = "", last_sign_in_at = "",
            current_sign_in_ip = "", last_sign_in_ip = "", total_accrued_points = "", language_code = "",
            deleted_at = "", created_at = "", updated_at = "",
            is_forgot_password_request = "", updated_by = "", dob_at = "", marital_status = "", anniversary = "", no_of_children = "", address = "", fav_festival = "",
            image = "", roleName = "", l_name = "", s_name = "",
            kyc_number_string = "", kyc_doc_category_id = "",
            kyc_doc_category_name = "",
            bank_account_number = "", bank_name = "",
            ifsc_code = "", code = "", bank_cheque_file_path = "",
            kyc_file_path = "", pan_file_path = "", upi = "";
    /**
     * Festival state. oldFestivalList is the snapshot taken when the profile loads;
     * checkFestivalList, userFestivalNameList and userFestivalIdList are parallel lists of the
     * current selection kept at matching indexes; the master lists hold every selectable festival
     * with names and ids at matching positions; festivalList only tracks chips added from the
     * autocomplete.
     */
    private ArrayList<String> oldFestivalList,
            festivalList, checkFestivalList, userFestivalNameList, userFestivalIdList, masterFestivalNameList, masterFestivalIdList;
    private UserDetailsResponseModel userDetailInfo;
    /**
     * Static list of the models shown in the festival dialog that is open; the festival click
     * clears it before openListOfFestivalDialog appends to it, and the confirm button reads
     * checked flags from it.
     */
    public static ArrayList<CheckBoxFestivalModel> checkBoxFestivalArray = new ArrayList<>();
    /**
     * cal serves the date-of-birth watcher and cal2 the anniversary watcher; each is reused to
     * find the number of days in the typed month.
     */
    private Calendar cal, cal2;
    private ArrayList<String> maritalStatusList = new ArrayList<String>();
    private Dialog storeDialog;
    /**
     * otp_verify holds the expected OTP set by showOTPDialog; the submit button and onOTPReceived
     * compare against it.
     */
    private String storeId = "", otp_verify = "";
    /**
     * Parallel store lists filled in showStoreDetail; one index refers to the same store in each
     * list.
     */
    private ArrayList<String> storeNameArray, storeIdArray, storeLocationArray;
    /**
     * Location results: the name lists hold "name - code" strings, and the common lists are the
     * copies used to turn a clicked text back into its id.
     */
    private ArrayList<String> locationNameArrayList, locationIdArrayList, locationCodeArrayList,
            locationCommonNameArrayList, locationCommonIdArrayList, locationCommonCodeArrayList;
    private String[] locationArray;

    public String kyc_document_file_base64 = "";

    /**
     * Today's date captured when the activity object is constructed, with the month made 1-based;
     * the date watchers clamp typed dates against these values.
     */
    Calendar calendar_year = Calendar.getInstance();
    int year_int = calendar_year.get(Calendar.YEAR);
    int year_month = calendar_year.get(Calendar.MONTH) + 1;
    int year_day = calendar_year.get(Calendar.DAY_OF_MONTH);
    private Uri mCropImageUri;
    /**
     * Read only by dateNotAllowed, which compares a year against them.
     */
    private int minimumYear, maximumYear;
    GoogleApiClient mCredentialsApiClient;
    public int RESOLVE_HINT = 2;
    /**
     * True once a location search has been sent for text of five or more characters; it blocks
     * repeat searches until the text drops below five characters again.
     */
    private boolean locationApiBoo = false;
    SMSRetrevierApiBroadcastReceiver smsRetrevierApiBroadcastReceiver;
    /**
     * Derived from the stored KYC and bank statuses; when true the matching fields are locked and
     * their pickers and validation are skipped.
     */
    private boolean isKYCApproved = false;
    private boolean isBankApproved = false;
    private String stringHashKey = "";
    public String bank_document_file_base64 = "";
    public String pan_document_file_base64 = "";
    /**
     * Name and id of the chosen KYC document type; a name of PAN makes the KYC number and image
     * also feed the PAN fields.
     */
    public String kycBankDocumentType = "";
    public int kycBankDocumentTypeID = 0;
    RegisterGetDocumentAdapter registerGetDocumentAdapter;

    /**
     * Order matters: ButterKnife binds before initUI touches views, the presenters and
     * userDetailInfo exist before initUI reads the record, and UIListener attaches watchers only
     * after profile values are written. Gson returns null for a null JSON string, so a missing
     * cached record would fail at getUserData here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        permissionStatus = getSharedPreferences("permissionProfileStatus", MODE_PRIVATE);
        profileEditPresenter = new ProfileEditPresenter(this, currentCon);
        registerPresenter = new RegisterPresenter(this, this, this, currentCon);
        forgotPresenter = new OtpPresenter(this, currentCon);
        String userDetail = sharedPreference.getUserDetailResponse();
        userDetailInfo = new Gson().fromJson(userDetail, UserDetailsResponseModel.class);
        userId = userDetailInfo.getUserData().getId();
        cal = Calendar.getInstance();
        cal2 = Calendar.getInstance();
        initUI();
        UIListener();
        // Builds the credentials client and then registers the SMS receiver and starts the
        // retriever; onDestroy unregisters that receiver.
        intSmsApi();
        initSmsRetriever();
        initOnClickListener();
    }

    /*Init UI*/

    private void initUI() {
        // Sets toolbar icons, creates the lists, fills the form from the stored record when extras
        // are present, adds the KYC-to-PAN mirror, and then locks fields that may not be typed in.
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        oldFestivalList = new ArrayList<>();
        checkFestivalList = new ArrayList<>();
        festivalList = new ArrayList<>();
        userFestivalNameList = new ArrayList<>();
        masterFestivalNameList = new ArrayList<>();
        userFestivalIdList = new ArrayList<>();
        masterFestivalIdList = new ArrayList<>();

        // Puts the festival chip row at its right end, where newly added chips appear.
        festival_hs.fullScroll(View.FOCUS_RIGHT);

        maritalStatusList.clear();
        maritalStatusList.add(res.getString(R.string.single));
        maritalStatusList.add(res.getString(R.string.married));

        storeNameArray = new ArrayList<>();
        storeIdArray = new ArrayList<>();
        storeLocationArray = new ArrayList<>();

        locationNameArrayList = new ArrayList<>();
        locationIdArrayList = new ArrayList<>();
        locationCodeArrayList = new ArrayList<>();
        locationCommonNameArrayList = new ArrayList<>();
        locationCommonIdArrayList = new ArrayList<>();
        locationCommonCodeArrayList = new ArrayList<>();

        // Without extras nothing is copied from the record, so the form stays blank and both
        // approval flags stay false, leaving every bank and KYC field editable.
        Bundle bundle = getIntent().getExtras();
        mBundle = bundle;
        if (bundle != null) {
            bundleFrom = mBundle.getString("from");
            getValuesFromUserDetails();
        }

        // With a threshold of 1, suggestions from the festivals array appear after the first typed
        // character.
        String[] festivalArray = getResources().getStringArray(R.array.festivals);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(currentCon,
                android.R.layout.simple_dropdown_item_1line, festivalArray);
        festival_auto_txt.setThreshold(1);
        festival_auto_txt.setAdapter(adapter);

            // Mirrors the KYC number into the PAN field while the chosen type is PAN, the KYC
            // field has focus and KYC is unapproved. It is attached after the stored values were
            // set, so the prefilled number is not copied into the PAN field.
            kyc_number.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence changedText, int start, int before, int count)
                {
                    if(kycBankDocumentType != null && !kycBankDocumentType.isEmpty() && kycBankDocumentType.equalsIgnoreCase("PAN")
                            && kyc_number.hasFocus() && !isKYCApproved)
                    {
                        edtPanNumber.setText(changedText.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            });

        // Depends on getValuesFromUserDetails having set isKYCApproved above; an approved status
        // makes both KYC number fields read-only.
        if (isKYCApproved)
        {
            kyc_number.setFocusableInTouchMode(false);
            kyc_number.setFocusable(false);
            kyc_number.setClickable(false);
            kyc_number.setCursorVisible(false);

            re_kyc_number.setFocusableInTouchMode(false);
            re_kyc_number.setFocusable(false);
            re_kyc_number.setClickable(false);
            re_kyc_number.setCursorVisible(false);
        }

        // An approved bank status freezes all four bank fields the same way.
        if(isBankApproved)
        {
            accountNoEdt.setFocusableInTouchMode(false);
            accountNoEdt.setFocusable(false);
            accountNoEdt.setClickable(false);
            accountNoEdt.setCursorVisible(false);

            re_accountNoEdt.setFocusableInTouchMode(false);
            re_accountNoEdt.setFocusable(false);
            re_accountNoEdt.setClickable(false);
            re_accountNoEdt.setCursorVisible(false);

            bankNameEdt.setFocusableInTouchMode(false);
            bankNameEdt.setFocusable(false);
            bankNameEdt.setClickable(false);
            bankNameEdt.setCursorVisible(false);

            bankIfscEdt.setFocusableInTouchMode(false);
            bankIfscEdt.setFocusable(false);
            bankIfscEdt.setClickable(false);
            bankIfscEdt.setCursorVisible(false);
        }

        // Phone, location and store fields accept no typing on this screen; their text only
        // changes through code.
        painter_phone_number_edt.setFocusableInTouchMode(false);
        painter_phone_number_edt.setFocusable(false);
        painter_phone_number_edt.setClickable(false);
        painter_phone_number_edt.setCursorVisible(false);

        location_edt.setFocusableInTouchMode(false);
        location_edt.setFocusable(false);
        location_edt.setClickable(false);
        location_edt.setCursorVisible(false);

        store_edt.setFocusableInTouchMode(false);
        store_edt.setFocusable(false);
        store_edt.setClickable(false);
        store_edt.setCursorVisible(false);
    }

    private void initOnClickListener() {
        rvDocumentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The document type list (API code 7) is requested only while KYC is unapproved;
                // its response arrives in getDocumentDetails and opens showDocumentAlert.
                if (!isKYCApproved) {
                    invokeApiCall(7, "");
                }
            }
        });

        btnBankDocumentFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isBankApproved) {
                    // The preview hides as soon as a new pick starts, since it shows the server
                    // copy rather than the image about to be chosen.
                    imgBankDocPreview.setVisibility(View.GONE);
                    pickBankPaySlipImage();
                }
            }
        });

        // Each preview opens the path loaded from the stored record, not a freshly picked image.
        imgKycDocPreview.setOnClickListener(view -> imagePreviewDialog(kyc_file_path));
        imgBankDocPreview.setOnClickListener(view -> imagePreviewDialog(bank_cheque_file_path));
        imgPanPreview.setOnClickListener(view -> imagePreviewDialog(pan_file_path));
    }

    /*UI Listener*/

    @SuppressLint("ClickableViewAccessibility")
    private void UIListener() {
        // Adds the two date masks, festival autocomplete, location watcher and document pickers.
        // Because onCreate runs this after initUI, the prefilled date and location text never
        // passed through these watchers.
        dob_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText further down re-enters this callback with text equal to currentDOB; this
                // guard ends that second pass, so formatting runs once per user edit.
                if (!s.toString().equals(currentDOB)) {
                    try {
                        // Strips everything except digits and dots from the new text and from the
                        // previously formatted text.
                        String userInput = "" + s.toString().replaceAll("[^\\d.]", "");
                        String userInput2 = "" + currentDOB.replaceAll("[^\\d.]", "");
                        // The cursor goes after the last typed digit plus one for each slash
                        // already passed; the loop adds one for each of the lengths 2 and 4
                        // reached. With five digits it counts 5, 6, 7, which in 12/34/5YYY sits
                        // just after the 5.
                        int cursorPosition = userInput.length();
                        int indexForGetLength = cursorPosition;
                        for (int i = 2; i <= indexForGetLength && i < 6; i += 2) {
                            cursorPosition++;
                        }
                        // Equal digit strings mean the edit only touched a slash or a mask letter,
                        // so the cursor steps back one place.
                        if (userInput.equals(userInput2)) {
                            cursorPosition--;
                        }
                        String ddmmyyyy = "";
                        String DDMMYYYY = "DDMMYYYY";
                        // Fewer than eight digits are padded with the matching tail of DDMMYYYY:
                        // typing 1 gives 1DMMYYYY, shown as 1D/MM/YYYY.
                        if (userInput.length() < 8) {
                            ddmmyyyy = userInput + DDMMYYYY.substring(userInput.length());
                        } else {
                            // With eight or more digits only the first eight are used, and the
                            // month, year and day are clamped into a real date between 1900 and
                            // today.
                            int day = Integer.parseInt(userInput.substring(0, 2));
                            int mon = Integer.parseInt(userInput.substring(2, 4));
                            int year = Integer.parseInt(userInput.substring(4, 8));
                            if (mon > 12) {
                                mon = 12;
                            } else if (mon < 1) {
                                mon = 1;
                            }
                            // The day is moved to 1 before the month and year change so the
                            // Calendar cannot roll over from a day the new month lacks;
                            // getActualMaximum then gives that month's length.
                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            cal.set(Calendar.MONTH, mon - 1);
                            if (year < 1900) {
                                year = 1900;
                            } else if (year > year_int) {
                                year = year_int;
                            }
                            cal.set(Calendar.YEAR, year);
                            // Example: 31/02/2020 becomes 29/02/2020, since February 2020 has 29
                            // days.
                            day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                            // Example with today at 15/06 of this year: 20/09 of this year becomes
                            // 15/06, and 10/09 becomes 10/06. For 1900 the month and day are
                            // raised instead: 01/01/1890 is first set to 1900 and then becomes
                            // 15/06/1900.
                            if (year == year_int && mon >= year_month) {
                                mon = year_month;
                                if (day > year_day) {
                                    day = year_day;
                                }
                            } else if (year == 1900 && mon <= year_month) {
                                mon = year_month;
                                if (day < year_day) {
                                    day = year_day;
                                }
                            }

                            // %02d on the four-digit year keeps all four digits, so the result is
                            // eight characters for the slash split that follows.
                            ddmmyyyy = String.format("%02d%02d%02d", day, mon, year);
                        }
                        ddmmyyyy = String.format("%s/%s/%s", ddmmyyyy.substring(0, 2), ddmmyyyy.substring(2, 4), ddmmyyyy.substring(4, 8));
                        // The cursor is held within 0 and the text length because setSelection
                        // throws outside that range.
                        cursorPosition = cursorPosition < 0 ? 0 : cursorPosition;
                        currentDOB = ddmmyyyy;
                        dob_edt.setText(currentDOB);
                        cursorPosition = cursorPosition >= currentDOB.length() ? currentDOB.length() : cursorPosition;
                        dob_edt.setSelection(cursorPosition);
                    } catch (Exception ex) {
                        AppLog.e("DOB Exception : " + ex);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same masking and clamping as the date-of-birth watcher, using current and cal2, so
        // anniversaries are also limited to 1900 through today.
        anniversary_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    try {
                        String userInput = "" + s.toString().replaceAll("[^\\d.]", "");
                        String userInput2 = "" + current.replaceAll("[^\\d.]", "");
                        int cursorPosition = userInput.length();
                        int indexForGetLength = cursorPosition;
                        for (int i = 2; i <= indexForGetLength && i < 6; i += 2) {
                            cursorPosition++;
                        }
                        if (userInput.equals(userInput2)) {
                            cursorPosition--;
                        }
                        String ddmmyyyy = "";
                        String DDMMYYYY = "DDMMYYYY";
                        if (userInput.length() < 8) {
                            ddmmyyyy = userInput + DDMMYYYY.substring(userInput.length());
                        } else {
                            int day = Integer.parseInt(userInput.substring(0, 2));
                            int mon = Integer.parseInt(userInput.substring(2, 4));
                            int year = Integer.parseInt(userInput.substring(4, 8));
                            if (mon > 12) {
                                mon = 12;
                            } else if (mon < 1) {
                                mon = 1;
                            }
                            cal2.set(Calendar.DAY_OF_MONTH, 1);
                            cal2.set(Calendar.MONTH, mon - 1);
                            if (year < 1900) {
                                year = 1900;
                            } else if (year > year_int) {
                                year = year_int;
                            }
                            cal2.set(Calendar.YEAR, year);
                            day = (day > cal2.getActualMaximum(Calendar.DATE)) ? cal2.getActualMaximum(Calendar.DATE) : day;
                            if (year == year_int && mon >= year_month) {
                                mon = year_month;
                                if (day > year_day) {
                                    day = year_day;
                                }
                            } else if (year == 1900 && mon <= year_month) {
                                mon = year_month;
                                if (day < year_day) {
                                    day = year_day;
                                }
                            }
                            ddmmyyyy = String.format("%02d%02d%02d", day, mon, year);
                        }
                        ddmmyyyy = String.format("%s/%s/%s", ddmmyyyy.substring(0, 2), ddmmyyyy.substring(2, 4), ddmmyyyy.substring(4, 8));
                        cursorPosition = cursorPosition < 0 ? 0 : cursorPosition;
                        current = ddmmyyyy;
                        anniversary_edt.setText(current);
                        cursorPosition = cursorPosition >= current.length() ? current.length() : cursorPosition;
                        anniversary_edt.setSelection(cursorPosition);
                    } catch (Exception ex) {
                        AppLog.e("Anniversary Exception : " + ex);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A new suggestion becomes a chip and is recorded in festivalList only, and a repeat shows
        // the duplicate toast; these chips are not added to checkFestivalList or the id lists that
        // getFavouriteFestival sends.
        festival_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!festivalList.contains(String.valueOf(parent.getItemAtPosition(position)))) {
                    festivalList.add(String.valueOf(parent.getItemAtPosition(position)));
                    addClipView(String.valueOf(parent.getItemAtPosition(position)));

                    festival_auto_txt.setText("");
                    festival_auto_txt.setHint(res.getString(R.string.festival));

                    // The scroll is posted 100 ms later so the new chip has been laid out before
                    // scrolling to the right edge.
                    festival_hs.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            festival_hs.fullScroll(View.FOCUS_RIGHT);
                        }
                    }, 100L);
                } else {
                    commonUtils.showToast(res.getString(R.string.err_add_name));
                }
            }
        });

        getOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Shared location watcher defined near the end of the class; it fires the location search
        // once five characters are present.
        location_edt.addTextChangedListener(textWatcher);

        // Opens the loaded store list when there is one; otherwise the alert depends on whether
        // the location field has any text.
        store_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.i("Select store");
                if (storeIdArray != null && storeIdArray.size() > 0) {
                    customStoreListDialog(store_txt, storeNameArray, res.getString(R.string.choose_store), storeIdArray, store_txt.getText().toString().trim());
                } else {
                    if (commonUtils.nullCheck(location_edt.getText().toString().trim())) {
                        commonUtils.showAlert(res.getString(R.string.err_store_choose_location));
                    } else {
                        commonUtils.showAlert(res.getString(R.string.err_store_choose_valid_location));
                    }
                }
            }
        });

        // The KYC document picker does nothing once KYC is approved.
        upload_documnet.setOnClickListener(view -> {
            if (!isKYCApproved) {
                imgKycDocPreview.setVisibility(View.GONE);
                pickImage();
            }
        });

        // The PAN picker has no approval check and always opens.
        btnPanFileUpload.setOnClickListener(view -> {
            imgPanPreview.setVisibility(View.GONE);
            pickPanImage();
        });
    }

    /**
     * Each picker sends an image GET_CONTENT chooser with its own request code; onActivityResult
     * decodes the result into the matching base64 field.
     */
    public void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }

    public void pickBankPaySlipImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_BANK_PICTURE);
    }

    public void pickPanImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PAN_PICTURE);
    }

    /**
     * Returns maximumYear and sets the under-18 error when year is below maximumYear; any other
     * year returns minimumYear with the maximum-age error. Both errors are set on the anniversary
     * field.
     */
    private int dateNotAllowed(int year) {

        AppLog.i("Year - " + year);
        AppLog.i("minimumYear - " + minimumYear);
        AppLog.i("maximumYear - " + maximumYear);

        if (year < maximumYear) {
            anniversary_edt.setError("Account holder must complete age of 18.");
            return maximumYear;
        } else {
            anniversary_edt.setError("Age of 120 is maximum age for applicant.");
            return minimumYear;
        }
    }

    /*Click Action*/

        @OnClick({2131297137, 2131297149, 2131297153, 2131297155, 2131296807, 2131296809, 2131297125, 2131297135,
                2131297148})
    public void profileEditBtn(View view) {
        // The keyboard is hidden first; the switch then acts on the clicked view's id, and an id
        // without a case does nothing further.
        commonUtils.hideKeyBoard(view);

        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click back");
                backAction();
                break;
            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(this);
                break;
            // Acts as an edit toggle: it changes the title and shows the save button, but does not
            // re-enable fields that view mode disabled.
            case R.id.np_app_tool_phone_img:
                AppLog.i("Click Edit");
                tool_title_txt.setText(res.getString(R.string.profile_update));
                save_btn.setVisibility(View.VISIBLE);
                break;
            case R.id.np_profile_edit_festival_txt:
                // Cleared first because openListOfFestivalDialog appends to this static list; a
                // second opening would otherwise keep the earlier models beside the new ones.
                if (checkBoxFestivalArray != null && checkBoxFestivalArray.size() > 0) {
                    checkBoxFestivalArray.clear();
                }
                // Needs getMasterfestivals() to be non-null; the master name and id lists passed
                // on were built from the same data in getValuesFromUserDetails.
                if (userDetailInfo.getUserData().getMasterfestivals().getData() != null && userDetailInfo.getUserData().getMasterfestivals().getData().size() > 0) {
                    openListOfFestivalDialog(masterFestivalNameList, res.getString(R.string.choose_festival), masterFestivalIdList);
                } else {
                    commonUtils.showToast(res.getString(R.string.no_festival));
                }
                break;
            case R.id.np_profile_edit_marital_status_rel:
                AppLog.i("Click Marital");
                customListDialog(marital_status_txt, maritalStatusList, res.getString(R.string.choose_marital), marital_status_txt.getText().toString().trim());
                break;
            case R.id.np_profile_edit_person_img:
                AppLog.i("Click person_img");
                uploadImagesDialog();
                break;
            // Opens the library's pick chooser and checks permissions; choose is set after the
            // check, and proceedAfterPermission reads it only after a 100 ms post.
            case R.id.np_profile_edit_person_crop_img:
                AppLog.i("Click Crop Image");
                CropImage.startPickImageActivity(this);
                checkMultiplePermission("CROP_IMAGE");
                choose = "CROP_IMAGE";
                break;
            case R.id.np_profile_edit_person_remove_img:
                AppLog.i("Click person_remove_img");
                break;
            case R.id.np_profile_chip_lin:
                AppLog.i("Click chip lin");
                break;
            case R.id.np_profile_edit_save_btn:
                AppLog.i("Click person_remove_img");

                // Validation, and the update call it may lead to, run only while a network is
                // available.
                if (commonUtils.isNetworkAvailable()) {
                    validateUpdateData();
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;
        }
    }

    /**
     * Builds one checkbox model per master festival, pre-checked when its name matches
     * checkFestivalList ignoring case. The same model objects go into the adapter list and the
     * static checkBoxFestivalArray, so any checked state the adapter changes is what the confirm
     * button reads. dayIdArray must be at least as long as dayList.
     */
    private void openListOfFestivalDialog(List<String> dayList, String title, ArrayList<String> dayIdArray) {
        AppLog.i("open List Of Festival Dialog");

        List<CheckBoxFestivalModel> checkBoxList = new ArrayList<>();

        for (int i = 0; i < dayList.size(); i++) {
            CheckBoxFestivalModel checkBoxFestivalModel = new CheckBoxFestivalModel();
            checkBoxFestivalModel.setName(dayList.get(i));
            checkBoxFestivalModel.setId(dayIdArray.get(i));
            checkBoxFestivalModel.setChecked(false);

            if (checkFestivalList != null && checkFestivalList.size() > 0) {
                for (int j = 0; j < checkFestivalList.size(); j++) {
                    if (checkFestivalList.get(j).equalsIgnoreCase(dayList.get(i))) {
                        checkBoxFestivalModel.setChecked(true);
                    }
                }
            }

            checkBoxFestivalArray.add(checkBoxFestivalModel);

            checkBoxList.add(checkBoxFestivalModel);
        }

        Dialog smDialog = new Dialog(currentCon);
        smDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        smDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not dismiss it; only the close icon and the confirm button do.
        smDialog.setCancelable(false);
        smDialog.setContentView(R.layout.dialog_custom_multi_list);

        ImageView closeImg = smDialog.findViewById(R.id.dia_ca_multi_list_close_img);
        RecyclerView dayRv = smDialog.findViewById(R.id.dia_ca_multi_list_rv);
        TextView titleTxt = smDialog.findViewById(R.id.dia_ca_multi_list_title_txt);
        Button confirmBtn = smDialog.findViewById(R.id.dia_ca_multi_list_confirm_btn);

        ChooseMultipleListAdapter chooseMultipleListAdapter = new ChooseMultipleListAdapter(currentCon, checkBoxList);

        titleTxt.setText(title);
        dayRv.setAdapter(chooseMultipleListAdapter);
        dayRv.setItemAnimator(new DefaultItemAnimator());
        dayRv.setHasFixedSize(true);
        dayRv.setLayoutManager(new LinearLayoutManager(currentCon));

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smDialog.dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm rebuilds the chip row and the three parallel lists from the checked
                // models alone, so chips added through the autocomplete are dropped. Example:
                // master A, B, C with B and C checked gives chips B and C and lists [B, C] with
                // their ids. With an empty model list nothing changes.
                if (checkBoxFestivalArray != null && checkBoxFestivalArray.size() > 0) {

                    checkFestivalList.clear();

                    userFestivalNameList.clear();
                    userFestivalIdList.clear();

                    main_chip_lin.removeAllViews();

                    for (int i = 0; i < checkBoxFestivalArray.size(); i++) {
                        if (checkBoxFestivalArray.get(i).isChecked()) {

                            AppLog.i("Checked Name : " + checkBoxFestivalArray.get(i).getName());

                            addClipView(checkBoxFestivalArray.get(i).getName());

                            // A repeated name would still get a chip, since addClipView runs
                            // before this check, but enters the lists only once.
                            if (!checkFestivalList.contains(checkBoxFestivalArray.get(i).getName())) {
                                checkFestivalList.add(checkBoxFestivalArray.get(i).getName());

                                userFestivalNameList.add(checkBoxFestivalArray.get(i).getName());
                                userFestivalIdList.add(checkBoxFestivalArray.get(i).getId());
                            }
                        }
                    }
                }
                smDialog.dismiss();
            }
        });

        // After show(), the window is stretched to the screen width with height following its
        // content; every dialog in this class repeats this sizing.
        smDialog.show();
        //for dialog box dynamic width and height
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = smDialog.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Every entry in colors is the same value, so the random index always yields that colour. The
     * chip receives this activity as its IChipView, which is how a chip's removal reaches
     * removeChipName.
     */
    private void addClipView(String text) {
        AppLog.i("Add Clip View");

        int[] colors = {Color.rgb(10, 66, 143), Color.rgb(10, 66, 143), Color.rgb(10, 66, 143), Color.rgb(10, 66, 143), Color.rgb(10, 66, 143)};

        ChipView chipView = new ChipView(ProfileEditActivity.this, this, text, colors[new Random().nextInt(5)], true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        chipView.setLayoutParams(params);

        // The margins are written into the params object already attached to the chip, so they
        // apply without setting it again: 5sdp on all four sides.
        LinearLayout.LayoutParams paramsView = (LinearLayout.LayoutParams) chipView.getLayoutParams();
        int margin = res.getDimensionPixelOffset(R.dimen._5sdp);
        paramsView.leftMargin = margin;
        paramsView.rightMargin = margin;
        paramsView.topMargin = margin;
        paramsView.bottomMargin = margin;

        main_chip_lin.addView(chipView);
    }

    /**
     * Copies the stored record into fields, derives approval flags and upload states, fills the
     * festival lists and then calls setPainterProfileData to push everything into widgets. It runs
     * inside initUI before the lock checks that read the approval flags.
     */
    private void getValuesFromUserDetails() {
        AppLog.i("ge tValues From User Details and set UI");
        userId = userDetailInfo.getUserData().getId();
        store_id = userDetailInfo.getUserData().getStore_id();
        role_id = userDetailInfo.getUserData().getRole_id();
        mobile_no = userDetailInfo.getUserData().getMobile_no();
        name = userDetailInfo.getUserData().getName();
        upi = userDetailInfo.getUserData().getUpi_id();
        encrypted_password = userDetailInfo.getUserData().getEncrypted_password();
        reset_password_token = userDetailInfo.getUserData().getReset_password_token();
        reset_password_sent_at = userDetailInfo.getUserData().getReset_password_sent_at();
        remember_created_at = userDetailInfo.getUserData().getRemember_created_at();
        sign_in_count = userDetailInfo.getUserData().getSign_in_count();
        current_sign_in_at = userDetailInfo.getUserData().getCurrent_sign_in_at();
        last_sign_in_at = userDetailInfo.getUserData().getLast_sign_in_at();
        current_sign_in_ip = userDetailInfo.getUserData().getCurrent_sign_in_ip();
        last_sign_in_ip = userDetailInfo.getUserData().getLast_sign_in_ip();
        total_accrued_points = userDetailInfo.getUserData().getTotal_accrued_points();
        language_code = userDetailInfo.getUserData().getLanguage_code();
        deleted_at = userDetailInfo.getUserData().getDeleted_at();
        created_at = userDetailInfo.getUserData().getCreated_at();
        updated_at = userDetailInfo.getUserData().getUpdated_at();
        is_forgot_password_request = userDetailInfo.getUserData().getIs_forgot_password_request();
        updated_by = userDetailInfo.getUserData().getUpdated_by();

        kyc_number_string = userDetailInfo.getUserData().getKyc();
        kyc_doc_category_id = userDetailInfo.getUserData().getKyc_doc_category_id();
        kyc_doc_category_name = userDetailInfo.getUserData().getKyc_doc_category_name();
        bank_account_number = userDetailInfo.getUserData().getBank_account_number();
        bank_name = userDetailInfo.getUserData().getBank_name();
        ifsc_code = userDetailInfo.getUserData().getIfsc_code();
        code = userDetailInfo.getUserData().getCode();
        bank_cheque_file_path = userDetailInfo.getUserData().getBank_cheque_file_path();
        kyc_file_path = userDetailInfo.getUserData().getKyc_file_path();
        pan_file_path = userDetailInfo.getUserData().getPan_img_file_path();
        edtPanNumber.setText(CommonUtils.cutNull(userDetailInfo.getUserData().getPan_number()));

        // Both statuses are trimmed without a null check, so the record must carry them; a null
        // here throws before any widget is filled.
        String ad_kyc_status = userDetailInfo.getUserData().getKyc_status().trim();
        String ad_bank_status = userDetailInfo.getUserData().getBank_status().trim();

        kycStatusMsg.setText(CommonUtils.checkKYCStatus(ad_kyc_status));
        bankStatusMsg.setText(CommonUtils.checkBankStatus(ad_bank_status));

        isKYCApproved = CommonUtils.checkApprovedStatus(ad_kyc_status);
        isBankApproved = CommonUtils.checkApprovedStatus(ad_bank_status);

        // A missing or non-numeric category id leaves kycBankDocumentTypeID at its previous value,
        // 0 on first load.
        try {
            kycBankDocumentTypeID = Integer.parseInt(kyc_doc_category_id);
        } catch (Exception e) {
        }
        kycBankDocumentType = kyc_doc_category_name;

        // A path under the server's fixed portal prefix counts as an uploaded document: the
        // preview shows and the button takes its selected label, and validateUpdateData later
        // treats both as a file being present.
        if (CommonUtils.cutNull(kyc_file_path).contains("https://rewards-portal.example/")) {
            imgKycDocPreview.setVisibility(View.VISIBLE);
            upload_documnet.setText(getString(R.string.document_selected));
        } else {
            imgKycDocPreview.setVisibility(View.GONE);
        }

        if (CommonUtils.cutNull(pan_file_path).contains("https://rewards-portal.example/")) {
            imgPanPreview.setVisibility(View.VISIBLE);
            btnPanFileUpload.setText(getString(R.string.pan_selected));
        } else {
            imgPanPreview.setVisibility(View.GONE);
        }

        if (CommonUtils.cutNull(bank_cheque_file_path).contains("https://rewards-portal.example/")) {
            btnBankDocumentFile.setText(getString(R.string.bank_payslip_selected));
            imgBankDocPreview.setVisibility(View.VISIBLE);
        } else {
            imgBankDocPreview.setVisibility(View.GONE);
        }

        // Empty dates and the all-zero placeholder are skipped, leaving dob_at empty; otherwise
        // formattedDate2 converts the server date into the text shown in the field.
        if (!commonUtils.nullCheck(userDetailInfo.getUserData().getDob_at()) && !"0000-00-00".equalsIgnoreCase(userDetailInfo.getUserData().getDob_at())) {
            dob_at = userDetailInfo.getUserData().getDob_at();
            dob_at = commonUtils.formattedDate2(dob_at);
        }

        marital_status = userDetailInfo.getUserData().getMarital_status();

        if (!commonUtils.nullCheck(userDetailInfo.getUserData().getAnniversary()) && !"0000-00-00".equalsIgnoreCase(userDetailInfo.getUserData().getAnniversary())) {
            anniversary = userDetailInfo.getUserData().getAnniversary();
            anniversary = commonUtils.formattedDate2(anniversary);
        }
        no_of_children = userDetailInfo.getUserData().getNo_of_children();
        address = userDetailInfo.getUserData().getAddress();

        s_name = userDetailInfo.getUserData().getS_name();
        l_name = userDetailInfo.getUserData().getL_name();
        roleName = userDetailInfo.getUserData().getRoleName();
        image = userDetailInfo.getUserData().getImage();

        fav_festival = userDetailInfo.getUserData().getFav_festival();

        // User festivals are added in server order; setPainterProfileData turns them into chips
        // and the loaded snapshot.
        if (userDetailInfo.getUserData().getUserfestivals() != null && userDetailInfo.getUserData().getUserfestivals().getData() != null && userDetailInfo.getUserData().getUserfestivals().getData().size() > 0) {
            for (int i = 0; i < userDetailInfo.getUserData().getUserfestivals().getData().size(); i++) {

                userFestivalNameList.add(userDetailInfo.getUserData().getUserfestivals().getData().get(i).getName());
                userFestivalIdList.add(userDetailInfo.getUserData().getUserfestivals().getData().get(i).getId());
            }
        }

        // All master festivals become the choices in the festival dialog, with names and ids at
        // matching indexes.
        if (userDetailInfo.getUserData().getMasterfestivals() != null && userDetailInfo.getUserData().getMasterfestivals().getData() != null && userDetailInfo.getUserData().getMasterfestivals().getData().size() > 0) {
            for (int i = 0; i < userDetailInfo.getUserData().getMasterfestivals().getData().size(); i++) {

                masterFestivalNameList.add(userDetailInfo.getUserData().getMasterfestivals().getData().get(i).getName());
                masterFestivalIdList.add(userDetailInfo.getUserData().getMasterfestivals().getData().get(i).getId());
            }
        }

        setPainterProfileData();
    }

    /**
     * The tapped item is matched by its label text, then permissions are checked; choose is
     * assigned after that call, which works because proceedAfterPermission reads it only after a
     * delayed post.
     */
    private void uploadImagesDialog() {
        AppLog.i("upload Images Dialog");

        ArrayList<String> list = new ArrayList<>();
        list.add(res.getString(R.string.camera));
        list.add(res.getString(R.string.gallery));

        final CharSequence[] items = list.toArray(new CharSequence[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
        builder.setTitle(res.getString(R.string.add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(res.getString(R.string.camera))) {
                    AppLog.i("Select Camera");
                    checkMultiplePermission("CAMERA");
                    choose = "CAMERA";
                } else if (items[item].equals(res.getString(R.string.gallery))) {
                    AppLog.i("Select Gallery");
                    checkMultiplePermission("GALLERY");
                    choose = "GALLERY";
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
     * Runs every check and calls the update API only if valid is still true. The name check always
     * assigns valid, and every later check can only set it false, so one failure anywhere blocks
     * the call. Empty name and date of birth are gathered into dialogError for one alert, while
     * other checks show their own toasts or field errors.
     */
    private void validateUpdateData() {
        boolean valid;
        String dialogError = "", message = "";
        if (painter_name_edt.getText().toString().trim().equals("")) {
            if (commonUtils.nullCheck(dialogError)) {
                dialogError = res.getString(R.string.name_only);
            }
            valid = false;
        } else {

            // The name passes when isValidName returns false; a true result is met with the
            // invalid-name toast.
            if (!commonUtils.isValidName(painter_name_edt.getText().toString().trim())) {
                valid = true;
            } else {
                commonUtils.showToast("Please enter valid name");
                valid = false;
            }
        }

        // UPI is optional: an empty field skips the pattern check.
        if(!upiIdEdt.getText().toString().equalsIgnoreCase("")) {
            if (!isValidUpi(upiIdEdt.getText().toString())) {
                upiIdEdt.setError(getResources().getString(R.string.enter_valid_upi_id));
                valid = false;
            }
        }

        // The date of birth fails when empty, when it still reads DD/MM/YYYY, or when
        // formattedDate gives nothing for it. Example: empty name and empty date give one alert
        // made of the please_enter text, the name label, a comma and the date label.
        if (commonUtils.nullCheck(dob_edt.getText().toString().trim())) {
            if (commonUtils.nullCheck(dialogError)) {
                dialogError = res.getString(R.string.painter_dob);
            } else {
                dialogError = dialogError + ", " + res.getString(R.string.painter_dob);
            }
            valid = false;
        } else if ("DD/MM/YYYY".equalsIgnoreCase(dob_edt.getText().toString().trim())) {
            if (commonUtils.nullCheck(dialogError)) {
                dialogError = res.getString(R.string.painter_dob);
            } else {
                dialogError = dialogError + ", " + res.getString(R.string.painter_dob);
            }
            valid = false;
        } else if (commonUtils.nullCheck(commonUtils.formattedDate(dob_edt.getText().toString().trim()))) {
            if (commonUtils.nullCheck(dialogError)) {
                dialogError = res.getString(R.string.painter_dob);
            } else {
                dialogError = dialogError + ", " + res.getString(R.string.painter_dob);
            }
            valid = false;
        }

        // KYC checks run only while unapproved. Document type and number are checked on their own;
        // the re-entry and format checks need a chosen type and stop at the first failure.
        if (!isKYCApproved) {
            if (commonUtils.nullCheck(np_register_document_name.getText().toString().trim()))
            {

                np_register_document_name.setError(getString(R.string.select_document_type));
                commonUtils.showToast(getString(R.string.select_document_type));
                valid = false;
            }

            if (commonUtils.nullCheck(kyc_number.getText().toString().trim())) {

                kyc_number.setError(getString(R.string.err_enter_kyc_empty));
                commonUtils.showToast(getString(R.string.err_enter_kyc_empty));
                valid = false;
            }


            if (!commonUtils.nullCheck(np_register_document_name.getText().toString().trim()))
            {
                if (commonUtils.nullCheck(re_kyc_number.getText().toString().trim()))
                {

                    re_kyc_number.setError(getString(R.string.err_enter_kyc_empty));
                    commonUtils.showToast(getString(R.string.err_enter_kyc_empty));
                    valid = false;
                }
                else if(!re_kyc_number.getText().toString().trim().equals(kyc_number.getText().toString().trim()))
                {

                    re_kyc_number.setError(getString(R.string.err_re_enter_kyc_mismatch));
                    commonUtils.showToast(getString(R.string.err_re_enter_kyc_mismatch));
                    valid = false;
                }
                else if(!kycBankDocumentType.isEmpty() && kycBankDocumentType.equalsIgnoreCase("PAN")
                        && commonUtils.isOnlyNumberORLetters(kyc_number.getText().toString().trim()))
                {
                    // PAN, Aadhaar and Passport numbers are each rejected when their helper
                    // returns true; any other type name gets no format check.
                    commonUtils.showToast(getString(R.string.please_enter_valid_kyc_number));
                    valid = false;
                }
                else if(!kycBankDocumentType.isEmpty() && kycBankDocumentType.equalsIgnoreCase("Aadhaar")
                        && commonUtils.isValidAadhaarNumber(kyc_number.getText().toString().trim()))
                {
                    commonUtils.showToast(getString(R.string.please_enter_valid_kyc_number));
                    valid = false;
                }
                else if(!kycBankDocumentType.isEmpty() && kycBankDocumentType.equalsIgnoreCase("Passport")
                        && commonUtils.isValidPassportNumber(kyc_number.getText().toString().trim()))
                {
                    commonUtils.showToast(getString(R.string.please_enter_valid_kyc_number));
                    valid = false;
                }

            }

        }

       // A PAN number is optional, but once entered it is rejected when isOnlyNumberORLetters
       // returns true, and it needs a PAN file, judged by the button having left its select label.
       if(!edtPanNumber.getText().toString().trim().isEmpty())
       {
           if (commonUtils.isOnlyNumberORLetters(edtPanNumber.getText().toString().trim())) {
               commonUtils.showToast(getString(R.string.please_enter_valid_pan_number));
               valid = false;
           }
       }

       if(!commonUtils.nullCheck(edtPanNumber.getText().toString().trim()) && btnPanFileUpload.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_pan_document)))
       {
             btnPanFileUpload.setError(getString(R.string.select_pan_document));
            commonUtils.showToast(getString(R.string.select_pan_document));
            valid = false;
       }else {
           btnPanFileUpload.setError(null);

       }

        // Without a server PAN file, a picked PAN image with no number is dropped: the label
        // resets and the base64 clears, so it is not sent.
        if(!CommonUtils.cutNull(pan_file_path).contains("https://rewards-portal.example/"))
        {
            if (!btnPanFileUpload.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_pan_document)) && commonUtils.nullCheck(edtPanNumber.getText().toString().trim()))
            {
                btnPanFileUpload.setText(getString(R.string.select_pan_document));
                pan_document_file_base64="";

            } else
            {

                edtPanNumber.setError(null);
            }
        }

        Log.d(TAG, "Account number Log");
        Log.d(TAG, "Re-entered account number Log");


        // && binds tighter than ||, so the bank block is skipped when the bank is approved, or
        // when all four fields are empty and no slip is picked. Otherwise the else-if chain
        // reports only the first failure: re-entry match, account format, bank name, IFSC, then
        // slip.
        if (commonUtils.nullCheck(accountNoEdt.getText().toString().trim())
                && commonUtils.nullCheck(re_accountNoEdt.getText().toString().trim())
                && commonUtils.nullCheck(bankNameEdt.getText().toString().trim())
                && commonUtils.nullCheck(bankIfscEdt.getText().toString().trim())
                && !btnBankDocumentFile.getText().toString().equals(getString(R.string.bank_payslip_selected)) || isBankApproved) {
            re_accountNoEdt.setError(null);
        }
        else {
                if (!accountNoEdt.getText().toString().trim().equals(re_accountNoEdt.getText().toString().trim()))
                {

                    re_accountNoEdt.setError(getString(R.string.err_re_enter_account_mismatch));
                    commonUtils.showToast(getString(R.string.err_re_enter_account_mismatch));
                    valid = false;
               }
                else  if (commonUtils.isAccountValid(re_accountNoEdt.getText().toString().trim()))
                {
                    // As with the name, the account and IFSC helpers reject on a true result.
                    valid = false;
                    commonUtils.showToast(getString(R.string.please_enter_valid_account_number));
                }
                else if (bankNameEdt.getText().toString().isEmpty())
                {
                    valid = false;
                    commonUtils.showToast(getString(R.string.please_enter_valid_bank_name));
                }
                else  if (commonUtils.isAccountIFSC(bankIfscEdt.getText().toString().trim()))
                {
                    valid = false;
                    commonUtils.showToast(getString(R.string.please_enter_valid_ifsc_number));
                }
                else  if (!btnBankDocumentFile.getText().toString().equals(getString(R.string.bank_payslip_selected))) {
                    valid = false;
                    commonUtils.showToast(getString(R.string.select_bank_slip));
                }

          }

        // A KYC file is demanded only when no server copy exists, KYC is unapproved and the button
        // still shows the select_document label.
        if(!CommonUtils.cutNull(kyc_file_path).contains("https://rewards-portal.example/")) {
            if (!isKYCApproved && upload_documnet.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_document))) {
                upload_documnet.setError(getString(R.string.err_select_kyc_doc_empty));
                commonUtils.showToast(getString(R.string.err_select_kyc_doc_empty));
                valid = false;

            }
            }


        // The collected missing-field labels go out in a single alert.
        if (!commonUtils.nullCheck(dialogError)) {
            message = res.getString(R.string.please_enter) + " " + dialogError;
            commonUtils.showAlert(message);
        }

        if (valid) {
            invokeApiCall(1, "");
        }
    }
        /**
         * Pattern: 2 to 256 letters, digits, dots or hyphens, then @, then a letter followed by 2
         * to 64 letters. "ab.c-1@bank" matches; "a@bank" fails on a one-character prefix; "ab@bk"
         * fails because the part after @ needs at least three letters; "ab@b1nk" fails on the
         * digit.
         */
        public Boolean isValidUpi (String upi_id){

            Pattern ptrn = Pattern.compile("^[a-zA-Z0-9.-]{2,256}@[a-zA-Z][a-zA-Z]{2,64}$");
            Matcher match = ptrn.matcher(upi_id);
            return match.matches();
        }



        /**
         * Shows msg in the custom alert layout; the button and the close icon both only dismiss,
         * and errors while building the dialog are logged rather than thrown.
         */
        private void showProfileAlert (String msg){
            try {
                Dialog caDialog = new Dialog(this);
                caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                caDialog.setCancelable(false);
                caDialog.setContentView(R.layout.dialog_custom_alert);

                TextView messageTxt = caDialog.findViewById(R.id.dia_ca_message_txt);

                Button yesBtn = caDialog.findViewById(R.id.dia_ca_yes_btn);
                ImageView closeImg = caDialog.findViewById(R.id.dia_ca_close_img);
                messageTxt.setText(msg);
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        caDialog.dismiss();
                    }
                });

                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        caDialog.dismiss();
                    }
                });

                caDialog.show();
                //for dialog box dynamic width and height
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window window = caDialog.getWindow();
                params.copyFrom(window.getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            } catch (Exception e) {
                AppLog.e("show Alert some thing wrong : " + e);
            }
        }

        /*Back Action*/

        private void backAction () {
            // The toolbar back arrow shares the unsaved-change check with the system back button.
            checkCloseValidation();
        }

        /**
         * In view mode the screen closes at once. Otherwise validFlag becomes 1 only when the name
         * is unchanged, and any other difference resets it, so the screen closes directly only
         * when every compared value matches what was loaded; anything else opens the save prompt.
         */
        private void checkCloseValidation () {
            AppLog.i("check Close Validation");
            int validFlag = 0;

            if (bundleFrom.equals("view")) {
                finishCurrentActivity();
            } else {

                // Turns the shown marital text back into the stored 0 or 1 code so it can be
                // compared with marital_status.
                String maritalStatus = "";
                if (marital_status_txt.getText().toString().trim().equalsIgnoreCase(res.getString(R.string.single))) {
                    maritalStatus = "0";
                } else if (marital_status_txt.getText().toString().trim().equalsIgnoreCase(res.getString(R.string.married))) {
                    maritalStatus = "1";
                }

                if (name.equals(painter_name_edt.getText().toString())) {
                    validFlag = 1;
                } else {
                    AppLog.i("update check name");
                }

                if (dob_at.equals(dob_edt.getText().toString())) {

                } else {
                    AppLog.i("update check dob");
                    validFlag = 0;
                }

                if (marital_status.equalsIgnoreCase(maritalStatus)) {

                } else {
                    AppLog.i("update check Marital_status s");
                    validFlag = 0;
                }

                if (anniversary.equals(anniversary_edt.getText().toString())) {

                } else {
                    AppLog.i("update check anniversary");
                    validFlag = 0;
                }

                if (no_of_children.equals(noofchildren_edt.getText().toString())) {

                } else {
                    AppLog.i("update check children");
                    validFlag = 0;
                }

                if (address.equals(address_edt.getText().toString())) {

                } else {
                    AppLog.i("update check address");
                    validFlag = 0;
                }

                // Festivals are compared by position ignoring case, so the same festivals in a
                // different order count as a change: loaded [A, B] against current [B, A] opens
                // the prompt.
                if (checkFestivalList != null && oldFestivalList != null) {
                    AppLog.i("update check festival");

                    AppLog.i("### checkFestivalList.size() " + checkFestivalList.size());
                    AppLog.i("### oldFestivalList.size() " + oldFestivalList.size());

                    if (checkFestivalList.size() == oldFestivalList.size()) {
                        for (int j = 0; j < checkFestivalList.size(); j++) {
                            if (checkFestivalList.get(j).equalsIgnoreCase(oldFestivalList.get(j))) {

                            } else {
                                validFlag = 0;
                            }
                        }
                    } else {
                        validFlag = 0;
                    }
                }

                if (validFlag == 1) {
                    finishCurrentActivity();
                } else {
                    openConfirmationDialog();
                }
            }
        }

        /**
         * Maps a code to a presenter call: 1 profile update, 2 image upload, 3 location search
         * with the given text, 4 store list for a location id, 7 document list. Any other code
         * does nothing, and location is used only by 3 and 4.
         */
        private void invokeApiCall ( int whichApi, String location){
            AppLog.i("Invoke Api Call -> " + whichApi);
            if (1 == whichApi)
            {
                profileEditPresenter.preProfileUpdateDetailsApiCall();
            }
            else if (2 == whichApi)
            {
                profileEditPresenter.fileUploadToServer();
            }
            else if (3 == whichApi)
            {
                registerPresenter.preLocationApiCall(location);
            }
            else if (4 == whichApi)
            {
                registerPresenter.preStoreApiCall(location);
            }
            else if (7 == whichApi)
            {
                registerPresenter.preGetDocumentListApiCall(7);
            }
        }

        /*Set Profile Value*/

        private void setPainterProfileData () {
            // Pushes the copied fields into widgets. One try covers all of it, so an exception,
            // such as a null KYC or account string reaching trim, stops every field after that
            // point from being filled and is only logged.
            try {
                if (!commonUtils.nullCheck(image)) {
                    click_add_txt.setText(res.getString(R.string.edit));
                    // Glide loads into crop_img, decoding as RGB_565 and skipping both memory and
                    // disk cache, so a changed photo stored under the same URL is fetched anew.
                    Glide.with(AppController.getInstance().getApplicationContext())
                            .asBitmap()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .load(image)
                            .error(R.drawable.ic_profile_user)
                            .placeholder(R.drawable.ic_profile_user)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(crop_img);
                    pBar.setVisibility(View.GONE);
                } else {
                    click_add_txt.setText(res.getString(R.string.click_to_add));
                    pBar.setVisibility(View.GONE);
                    person_img.setImageResource(R.drawable.ic_profile_user);

                    crop_img.setImageResource(R.drawable.ic_profile_user);
                }

                if (!commonUtils.nullCheck(name)) {
                    painter_name_edt.setText(name);
                    person_name_txt.setText(name);
                }

                if (!commonUtils.nullCheck(upi)) {
                    upiIdEdt.setText(upi);
                }

                if (!commonUtils.nullCheck(mobile_no)) {
                    painter_phone_number_edt.setText(mobile_no);
                }

                if (!commonUtils.nullCheck(s_name)) {
                    store_edt.setText(s_name);
                }

                if (!commonUtils.nullCheck(dob_at)) {
                    dob_edt.setText(dob_at);
                }

                // Code 0 hides the anniversary section and 1 shows it; another non-empty code
                // leaves the text and section as laid out.
                if (!commonUtils.nullCheck(marital_status)) {
                    if (marital_status.equalsIgnoreCase("0")) {
                        marital_status_txt.setText(res.getString(R.string.single));
                        anniversary_children_lin.setVisibility(View.GONE);
                    } else if (marital_status.equalsIgnoreCase("1")) {
                        marital_status_txt.setText(res.getString(R.string.married));
                        anniversary_children_lin.setVisibility(View.VISIBLE);
                    }
                } else {
                    anniversary_children_lin.setVisibility(View.GONE);
                }

                if (!commonUtils.nullCheck(anniversary)) {
                    anniversary_edt.setText(anniversary);
                }

                if (!commonUtils.nullCheck(no_of_children)) {
                    noofchildren_edt.setText(no_of_children);
                }

                if (!commonUtils.nullCheck(address)) {
                    address_edt.setText(address);
                }

                // The KYC and account numbers fill both entry and re-entry fields, so the match
                // checks pass until the user edits one of them.
                if (!commonUtils.nullCheck(kyc_number_string.trim())) {
                    kyc_number.setText(kyc_number_string.trim());
                    re_kyc_number.setText(kyc_number_string.trim());
                }

                if (!commonUtils.nullCheck(kyc_doc_category_name)) {
                    np_register_document_name.setText(kyc_doc_category_name);
                }

                if (!commonUtils.nullCheck(bank_name)) {
                    bankNameEdt.setText(bank_name);
                }

                if (!commonUtils.nullCheck(bank_account_number.trim())) {
                    accountNoEdt.setText(bank_account_number.trim());
                    re_accountNoEdt.setText(bank_account_number.trim());
                }

                if (!commonUtils.nullCheck(ifsc_code)) {
                    bankIfscEdt.setText(ifsc_code);
                }

                if (!commonUtils.nullCheck(code)) {
                    location_edt.setText(code);
                }

                // Each user festival becomes a chip, and names not yet in oldFestivalList go into
                // both checkFestivalList and the snapshot, so the two start equal and
                // checkCloseValidation sees no festival change.
                if (userFestivalNameList != null && userFestivalNameList.size() > 0) {
                    for (int i = 0; i < userFestivalNameList.size(); i++) {

                        addClipView(userFestivalNameList.get(i));

                        if (!oldFestivalList.contains(userFestivalNameList.get(i))) {
                            checkFestivalList.add(userFestivalNameList.get(i));
                            oldFestivalList.add(userFestivalNameList.get(i));
                        }

                    }
                }

                // View mode disables the personal fields and hides save; any other "from" value
                // opens straight into editing.
                if (bundleFrom.equalsIgnoreCase("view"))
                {
                    tool_title_txt.setText(res.getString(R.string.view));
                    profileUpdateEnableOrNot(false);
                    tool_phone_img.setVisibility(View.GONE);
                    tool_phone_img.setImageResource(R.drawable.ic_edit);
                    save_btn.setVisibility(View.GONE);
                }
                else
                {
                    tool_title_txt.setText(res.getString(R.string.profile_update));
                    profileUpdateEnableOrNot(true);
                    save_btn.setVisibility(View.VISIBLE);
                }

                // With the section hidden, the anniversary is blanked and children set to "0", the
                // same values the single choice in customListDialog writes.
                if (anniversary_children_lin.getVisibility() == View.GONE) {
                    anniversary_edt.setText("");
                    noofchildren_edt.setText("0");
                }
            } catch (Exception e) {
                AppLog.e("Edit Profile Set Value Exception : " + e);
            }
        }

        /**
         * Turns the personal fields on or off together; KYC, PAN, bank, UPI and the picker buttons
         * are left as they are.
         */
        private void profileUpdateEnableOrNot (boolean phonEnableDisable){
            painter_name_edt.setEnabled(phonEnableDisable);
            dob_edt.setEnabled(phonEnableDisable);
            marital_status_txt.setEnabled(phonEnableDisable);
            anniversary_edt.setEnabled(phonEnableDisable);
            noofchildren_edt.setEnabled(phonEnableDisable);
            festival_auto_txt.setEnabled(phonEnableDisable);
            address_edt.setEnabled(phonEnableDisable);
            person_img.setEnabled(phonEnableDisable);
            marital_status_rel.setEnabled(phonEnableDisable);
        }

        /*Multiple Image Permission*/

        @Override
        public void onRequestPermissionsResult ( int requestCode, String[] permissions,
        @NonNull int[] grantResults){
            // Only request code 103, used for the camera and storage pair, is handled here.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            switch (requestCode) {
                case 103:
                    // Allowed only when at least one result came back and all of them are granted
                    boolean allowed = grantResults.length > 0;
                    for (int results : grantResults) {
                        if (results != PackageManager.PERMISSION_GRANTED) {
                            allowed = false;
                            break;
                        }
                    }
                    if (allowed) {
                        //user granted all permissions we can perform our task.
                        proceedAfterPermission();
                    } else {
                        // If the system would still show a rationale, the user is asked to grant
                        // again; otherwise only a toast is shown.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {
                            //show dialog again
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle(res.getString(R.string.need_multiple_permissions));
                            builder.setMessage(res.getString(R.string.new_project_need_permissions));
                            builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    //request the permissions once again
                                    ActivityCompat.requestPermissions(ProfileEditActivity.this, permissionsRequired, 103);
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
                    break;
            }
        }

        /*Activity Result*/

        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent intent){
            // On RESULT_OK the result is routed by request code: profile gallery, camera, the 200
            // pick that leads to cropping, and the three document pickers. The crop result is
            // handled after that block because the cropper reports errors through its own result
            // code.
            super.onActivityResult(requestCode, resultCode, intent);

            if (resultCode == RESULT_OK) {
                // mCropImageUri is updated on every successful result, whichever request produced
                // it.
                Uri imageUri = CropImage.getPickImageResultUri(this, intent);
                mCropImageUri = imageUri;

                // Keeps track of image picked from existing storage
                if (requestCode == REQUEST_IMAGE_GALLERY) {
                    selectImageFromGallery(intent, null);
                }
                // Keeps track of image picked from camera
                else if (requestCode == REQUEST_IMAGE_CAMERA) {
                    try {
                        // The camera wrote its photo to fileUri, so that path is used rather than
                        // the intent's data.
                        compressImageFromJar(person_img, false, fileUri.getPath());
                    } catch (Exception ex) {
                        commonUtils.showToast("Image error");
                    }
                } else if (requestCode == 200) {
                    // A result with code 200 sends the picked URI into the cropper.
                    startCropImageActivity(imageUri);
                }
                else if (requestCode == SELECT_PICTURE)
                {
                    // The KYC image is decoded, written as JPEG at quality 50 and base64 encoded
                    // with Base64.DEFAULT, which wraps lines. A decode failure is swallowed,
                    // leaving the button label and the base64 unchanged.
                    Uri selectedImageURI = intent.getData();
                    if(selectedImageURI!=null)
                    {
                        try
                        {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageURI);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                            byte[] byteArray = byteArrayOutputStream .toByteArray();
                            kyc_document_file_base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            upload_documnet.setText(getString(R.string.document_selected));
                            upload_documnet.setError(null);
                            Log.i("encodedImage",""+kyc_document_file_base64);
                            // With PAN as the document type, the same image also becomes the PAN
                            // file and the PAN button shows as selected.
                            if(kycBankDocumentType != null && !kycBankDocumentType.isEmpty() && kycBankDocumentType.equalsIgnoreCase("PAN"))
                            {
                                pan_document_file_base64 = kyc_document_file_base64;
                                btnPanFileUpload.setText(getString(R.string.pan_selected));
                                btnPanFileUpload.setError(null);
                            }
                        }
                        catch (Exception e)
                        {

                        }
                    }
                }

                // Bank slip image: same decode, quality 50 JPEG and base64 steps, stored for
                // getBankPaySlipImageData.
                if (requestCode == SELECT_BANK_PICTURE)
                {
                    Uri selectedImageURI = intent.getData();
                    Log.i("uri",""+selectedImageURI);

                    if(selectedImageURI!=null)
                    {
                        try
                        {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageURI);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            bank_document_file_base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            btnBankDocumentFile.setText(getString(R.string.bank_payslip_selected));
                            btnBankDocumentFile.setError(null);
                            Log.i("encodedImage",""+bank_document_file_base64);

                        }
                        catch (Exception e){
                            e.printStackTrace();

                        }
                    }
                }

                // PAN image: same steps, stored for getPANDocumentUpload; it replaces any copy
                // taken from the KYC picker.
                if (requestCode == SELECT_PAN_PICTURE)
                {
                    Uri selectedImageURI = intent.getData();
                    Log.i("uri",""+selectedImageURI);


                    if(selectedImageURI!=null)
                    {
                        try
                        {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageURI);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                            byte[] byteArray = byteArrayOutputStream .toByteArray();
                            pan_document_file_base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            btnPanFileUpload.setText(getString(R.string.pan_selected));
                            btnPanFileUpload.setError(null);
                            Log.i("encodedImage",""+pan_document_file_base64);

                        }
                        catch (Exception e){
                            e.printStackTrace();

                        }
                    }
                }
            }

            // The crop result is read through the cropper's own helper; success sends the cropped
            // URI on to selectImageFromGallery and an error code only shows a toast.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            {
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                if (resultCode == RESULT_OK) {

                    selectImageFromGallery(intent, result.getUri());
                    commonUtils.showToast("Cropping Image successful");
                    AppLog.e("Cropping Image SampleSize : " + result.getSampleSize());
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    commonUtils.showToast("Cropping Image error");
                    AppLog.e("Cropping failed: " + result.getError());
                }
            }
        }

        /*Image Compression*/

        private String compressImageFromJar (ImageView img, boolean multiFile, String fPath){

            // Passes the image file to cTech.gC; a non-null result file is base64 encoded, its
            // path becomes filePath for the upload, and the decoded image is shown in img. A null
            // result gives an error toast and an empty return.
            String base64String = "";
            File finalFile = new File(fPath);
            AppLog.i("image gal finalFile path" + finalFile.getAbsolutePath());
            File imgFile = finalFile;
            CompressionTechniqueGray cTech = new CompressionTechniqueGray(this);
            File compressedFile = cTech.gC(imgFile, multiFile);
            if (compressedFile != null) {
                base64String = CommonUtils.convertToBase64(compressedFile.getPath());
                filePath = compressedFile.getPath();
                img.setImageBitmap(commonUtils.convertBase64ToBitmap(base64String));
            } else {
                commonUtils.showToast("IMAGE_ERROR");
            }
            return base64String;
        }

        /*Set Image in Gallery*/

        private void selectImageFromGallery (Intent data, Uri mCropImageUri)
        {
            // Does nothing when data is null. Reads a bitmap from the mCropImageUri parameter,
            // which shadows the field, saves it through selectedGalleryImage, and in finally sets
            // crop_img to whatever was read, which clears the view when decoding failed.
            if (data != null)
            {
                Bitmap bm = null;
                try
                {
                    bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), mCropImageUri);
                    selectedGalleryImage(bm);
                }
                catch (IOException io)
                {
                    AppLog.e("Gallery IOException : " + io);
                }
                finally
                {
                    crop_img.setImageBitmap(bm);
                }
            }
        }

        /**
         * Getters from here on are what the presenters read to build requests: form-backed ones
         * read widget text at call time, the rest return values copied from the stored record.
         */
        @Override
        public String getUserId_2 () {
            return userId;
        }

        @Override
        public String getName () {
            return painter_name_edt.getText().toString().trim();
        }

        /**
         * formattedDate converts the shown date for the request; an empty field gives an empty
         * string.
         */
        @Override
        public String getDob () {

            String newDob = "";
            if (!commonUtils.nullCheck(dob_edt.getText().toString().trim())) {
                newDob = commonUtils.formattedDate(dob_edt.getText().toString().trim());
            }
            return newDob;
        }

        /**
         * Maps the shown text back to the codes setPainterProfileData reads: single gives 0,
         * married gives 1, anything else an empty string.
         */
        @Override
        public String getMaritalStatus () {
            String maritalStatus = "";
            if (marital_status_txt.getText().toString().equalsIgnoreCase(res.getString(R.string.single))) {
                maritalStatus = "0";
            } else if (marital_status_txt.getText().toString().equalsIgnoreCase(res.getString(R.string.married))) {
                maritalStatus = "1";
            }
            return maritalStatus;
        }

        @Override
        public String getAnniversary () {
            String newAnniversary = "";
            if (!commonUtils.nullCheck(anniversary_edt.getText().toString().trim())) {
                newAnniversary = commonUtils.formattedDate(anniversary_edt.getText().toString().trim());
            }
            return newAnniversary;
        }

        @Override
        public String getNoOfChildren () {
            return noofchildren_edt.getText().toString();
        }

        @Override
        public String getPainterAddress () {
            return address_edt.getText().toString();
        }

        /**
         * Builds one name-and-id pair per entry of checkFestivalList, taking them from
         * userFestivalNameList and userFestivalIdList at the same index, so all three lists must
         * stay the same length and in step.
         */
        @Override
        public ArrayList getFavouriteFestival () {
            int chipLinCount = 0;
            if (festivalList != null) {
                chipLinCount = festivalList.size();
            }

           ArrayList<FestivalsDataResponse> usersFestivalList=new ArrayList<>();

            if (checkFestivalList != null && checkFestivalList.size() > 0) {
                for (int i = 0; i < checkFestivalList.size(); i++) {

                    FestivalsDataResponse festivalsDataResponse = new FestivalsDataResponse();
                    festivalsDataResponse.setName(userFestivalNameList.get(i));
                    festivalsDataResponse.setId(userFestivalIdList.get(i));

                    if (!usersFestivalList.contains(checkFestivalList.get(i))) {
                        usersFestivalList.add(festivalsDataResponse);
                    }
                }

            }
            return usersFestivalList;
        }

        @Override
        public String getImage () {
            return imageBase64;
        }

        /**
         * Returns role_id, the same value as getRoleId.
         */
        @Override
        public String getRoleName () {
            return role_id;
        }

        @Override
        public String getL_name () {
            return l_name;
        }

        @Override
        public String getS_name () {
            return s_name;
        }

        @Override
        public String getStoreId () {
            return store_id;
        }

        @Override
        public String getEncrypted_password () {
            return encrypted_password;
        }

        @Override
        public String getReset_password_token () {
            return reset_password_token;
        }

        @Override
        public String getReset_password_sent_at () {
            return reset_password_sent_at;
        }

        @Override
        public String getRemember_created_at () {
            return remember_created_at;
        }

        @Override
        public String getSign_in_count () {
            return sign_in_count;
        }

        @Override
        public String getCurrent_sign_in_at () {
            return current_sign_in_at;
        }

        @Override
        public String getLast_sign_in_at () {
            return last_sign_in_at;
        }

        @Override
        public String getCurrent_sign_in_ip () {
            return current_sign_in_ip;
        }

        @Override
        public String getLast_sign_in_ip () {
            return last_sign_in_ip;
        }

        @Override
        public String getTotal_accrued_points () {
            return total_accrued_points;
        }

        @Override
        public String getLanguage_code () {
            return language_code;
        }

        @Override
        public String getDeleted_at () {
            return deleted_at;
        }

        @Override
        public String getCreated_at () {
            return created_at;
        }

        @Override
        public String getUpdated_at () {
            return updated_at;
        }

        @Override
        public String getIs_forgot_password_request () {
            return is_forgot_password_request;
        }

        @Override
        public String getUpdated_by () {
            return updated_by;
        }

        @Override
        public String getRoleId () {
            return role_id;
        }

        /**
         * KYC number as typed, not trimmed.
         */
        @Override
        public String getKYCNumberEdit () {
            return kyc_number.getText().toString();
        }

        @Override
        public String getKYCDocumentUpload () {
            return kyc_document_file_base64;
        }

        /**
         * PAN number as typed, not trimmed; it may be empty because the PAN fields are optional.
         */
        @Override
        public String getPANNumberEdit()
        {
            return edtPanNumber.getText().toString();
        }

        @Override
        public String getPANDocumentUpload()
        {
            return pan_document_file_base64;
        }

        /**
         * Type name and id chosen in the document dialog, or loaded from the record.
         */
        @Override
        public String getKycDocCategoryName () {
            return kycBankDocumentType;
        }

        @Override
        public int getKycDocCategoryID () {
            return kycBankDocumentTypeID;
        }

        @Override
        public String getBankAccountNumber () {
            return accountNoEdt.getText().toString().trim();
        }

        @Override
        public String getBankName () {
            return bankNameEdt.getText().toString().trim();
        }

        @Override
        public String getBankIFSCCode () {
            return bankIfscEdt.getText().toString().trim();
        }

        @Override
        public String getBankPaySlipImageData () {
            return bank_document_file_base64;
        }

        @Override
        public String getMobileNo () {
            return mobile_no;
        }

        /**
         * Path of the profile image file used by the upload call.
         */
        @Override
        public String getPath () {
            return filePath;
        }

        @Override
        public String getUserMobile () {
            return painter_phone_number_edt.getText().toString();
        }

        /**
         * Takes the first app signature hash; get(0) throws when the helper returns an empty list.
         */
        @Override
        public String getHashKey ()
        {
            AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
            Log.d(TAG, "Apps Hash Key: " + appSignatureHashHelper.getAppSignatures().get(0));
            return appSignatureHashHelper.getAppSignatures().get(0);
        }

        /**
         * Presenters choose the display: a short toast when toast is true, otherwise the modal
         * alert.
         */
        @Override
        public void failureAction (String msg, boolean toast){
            if (toast) {
                commonUtils.showToast(msg);
            } else {
                commonUtils.showAlert(msg);
            }
        }

        /**
         * Replaces the location lists with the response, attaches a fresh suggestion adapter, and
         * wires item clicks to load stores. An empty response shows the no-location toast and
         * leaves the lists cleared.
         */
        @Override
        public void showLocationDetail (LocationResponseModel locationResponseModel){
            AppLog.i("show Location Detail");

            if (locationNameArrayList.size() > 0) {
                locationNameArrayList.clear();
                locationIdArrayList.clear();
                locationCodeArrayList.clear();

                locationCommonNameArrayList.clear();
                locationCommonIdArrayList.clear();
                locationCommonCodeArrayList.clear();
            }

            if (locationResponseModel.getData() != null && locationResponseModel.getData().size() > 0) {
                for (int i = 0; i < locationResponseModel.getData().size(); i++) {
                    AppLog.i("Store Name -> " + locationResponseModel.getData().get(i).getName());

                    // Entries read "name - code"; the same strings go into the common lists so a
                    // clicked entry's text can find its id again.
                    locationNameArrayList.add(locationResponseModel.getData().get(i).getName() + " - " + locationResponseModel.getData().get(i).getCode());
                    locationIdArrayList.add(locationResponseModel.getData().get(i).getId());

                    locationCommonNameArrayList.add(locationResponseModel.getData().get(i).getName() + " - " + locationResponseModel.getData().get(i).getCode());
                    locationCommonIdArrayList.add(locationResponseModel.getData().get(i).getId());
                }

                locationArray = locationNameArrayList.toArray(new String[locationNameArrayList.size()]);

                AutoSuggestAdapter adapter = new AutoSuggestAdapter(currentCon, android.R.layout.simple_list_item_1, locationNameArrayList);
                location_edt.setAdapter(adapter);

                // Suggestions then filter from the third character; the dropdown opens immediately
                // only when this response follows a live search.
                location_edt.setThreshold(3);

                if (!isFinishing() && locationApiBoo) {
                    location_edt.showDropDown();
                }

                if (locationNameArrayList.size() != 0) {
                    location_edt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            AppLog.i("store location item click");


                            // The id is found by the field's text after the click, not by the
                            // clicked position, so the text must match a stored entry exactly.
                            String locationId = commonUtils.getIDFromLIST(locationCommonNameArrayList, locationCommonIdArrayList, location_edt.getText().toString().trim());
                            callStoreApi(locationId);
                        }
                    });
                }
            } else {
                failureAction(res.getString(R.string.no_location), true);
            }
        }

        /**
         * Clears the previous store lists before requesting stores for the chosen location id, so
         * a failed or empty answer cannot leave stores from an earlier location.
         */
        private void callStoreApi(String locationId){
            AppLog.i("call Store Api");

            if (storeNameArray != null && storeNameArray.size() > 0) {
                storeNameArray.clear();
                storeIdArray.clear();
                storeLocationArray.clear();
            }

            invokeApiCall(4, locationId);
        }

        /**
         * Rebuilds the three store lists in one loop so their indexes stay aligned, then opens the
         * store chooser; an empty response shows the no-store toast.
         */
        @Override
        public void showStoreDetail (StoreResponseModel storeResponse){
            AppLog.i("show Store Detail");

            if (storeNameArray.size() > 0) {
                storeNameArray.clear();
                storeIdArray.clear();
                storeLocationArray.clear();
            }

            if (storeResponse.getData() != null && storeResponse.getData().size() > 0) {
                for (int i = 0; i < storeResponse.getData().size(); i++) {
                    AppLog.i("Store Name -> " + storeResponse.getData().get(i).getName());

                    storeNameArray.add(storeResponse.getData().get(i).getName());
                    storeIdArray.add(storeResponse.getData().get(i).getId());
                    storeLocationArray.add(storeResponse.getData().get(i).getDepot());


                    AppLog.i("storeIdArray : " + i + " -> " + storeResponse.getData().get(i).getId());
                }

                if (!isFinishing()) {
                    if (storeDialog != null && storeDialog.isShowing()) {
                        storeDialog.dismiss();
                    }
                    customStoreListDialog(store_txt, storeNameArray, res.getString(R.string.choose_store), storeIdArray, store_txt.getText().toString().trim());
                }
            } else {
                failureAction(res.getString(R.string.no_store_name), true);
            }
        }

        /**
         * Marks the entry whose name equals the current text, ignoring case. A tap takes the id at
         * the same position from storeIdArray, so the name and id lists must be aligned; the
         * chosen id becomes store_id for the update request.
         */
        private void customStoreListDialog (final TextView textView, ArrayList < String > arrayList, final String title, final ArrayList < String > storeIdArray, String
        oldTextValue){
            AppLog.i("custom Store List Dialog");
            try {
                List<ChooseSingleModel> singleList = null;
                if (arrayList != null && arrayList.size() > 0) {
                    singleList = new ArrayList<>();
                    if (!commonUtils.nullCheck(oldTextValue)) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (oldTextValue.equalsIgnoreCase(arrayList.get(i))) {
                                ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                                chooseSingleModel.setName(arrayList.get(i));
                                chooseSingleModel.setSelected(true);
                                singleList.add(chooseSingleModel);
                            } else {
                                ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                                chooseSingleModel.setName(arrayList.get(i));
                                chooseSingleModel.setSelected(false);
                                singleList.add(chooseSingleModel);
                            }
                        }
                    } else {
                        for (int i = 0; i < arrayList.size(); i++) {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(arrayList.get(i));
                            chooseSingleModel.setSelected(false);
                            singleList.add(chooseSingleModel);
                        }
                    }
                }

                List<ChooseSingleModel> finalSingleList = singleList;
                if (finalSingleList != null && finalSingleList.size() > 0) {
                    Dialog smDialog = new Dialog(currentCon);
                    smDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    smDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    smDialog.setCancelable(false);
                    smDialog.setContentView(R.layout.dialog_custom_list_alert);

                    ImageView closeImg = smDialog.findViewById(R.id.dia_ca_list_close_img);
                    ListView cusListView = smDialog.findViewById(R.id.dia_ca_list_view);
                    TextView titleTxt = smDialog.findViewById(R.id.dia_ca_list_title_txt);

                    ChooseSingleListAdapter chooseSingleListAdapter = new ChooseSingleListAdapter(currentCon, finalSingleList);

                    titleTxt.setText(title);
                    cusListView.setAdapter(chooseSingleListAdapter);

                    cusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            ChooseSingleModel chooseSingleModel = finalSingleList.get(position);

                            store_id = storeIdArray.get(position);
                            AppLog.i("storeId -> " + store_id);

                            textView.setText(chooseSingleModel.getName());

                            smDialog.dismiss();
                        }
                    });

                    closeImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            smDialog.dismiss();
                        }
                    });

                    smDialog.show();
                    //for dialog box dynamic width and height
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    Window window = smDialog.getWindow();
                    params.copyFrom(window.getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
            } catch (Exception ex) {
                AppLog.e("show Store custom List Dialog : " + ex);
            }
        }

        /**
         * Update notices are not acted on by this screen.
         */
        @Override
        public void appVersionUpdated () {

        }

        /**
         * Stored player id from shared preferences, or an empty string when none is saved.
         */
        @Override
        public String getDeviceId_2 () {
            return CommonUtils.cutNull(sharedPreference.getOneSignalPlayerId());
        }

        @Override
        public String getUpiId () {
            return upiIdEdt.getText().toString();
        }

        @Override
        public void openOTPScreen () {

        }

        /**
         * The password field of the forgot response is what the dialog checks the typed OTP
         * against.
         */
        @Override
        public void openOTPScreen (ForgotResponseModel forgotResponseModel){
            showOTPDialog(forgotResponseModel.getForgotData().getPassword());
        }

        @Override
        public void getProfileDetails (ProfileUpdateResponseModel profileUpdateResponseModel){
            commonUtils.showToast("success");
        }

        /**
         * Sets AppConstants.LOCAL_KEY.REFRESH_PROFILE_UPDATE before closing with the slide-out
         * transition.
         */
        @Override
        public void changeEditToViewStatus () {
            AppConstants.LOCAL_KEY.REFRESH_PROFILE_UPDATE = true;
            finishCurrentActivity();
        }

        /**
         * Uploads the profile image only when a file path exists; without one the screen moves
         * straight to the closing step.
         */
        @Override
        public void postProfileImageToServer () {
            if (!commonUtils.nullCheck(filePath)) {
                invokeApiCall(2, "");
            } else {
                changeEditToViewStatus();
            }
        }

        @Override
        public String getMobile () {
            return null;
        }

        /**
         * Created in onCreate; the OTP resend button calls it.
         */
        private OtpPresenter forgotPresenter;

        /*Mobile No OTP Dialog*/

        private void showOTPDialog ( final String otpValue){
            // Builds the OTP dialog, stores the expected value, starts the 90-second countdown and
            // wires submit, resend and close; the resend button stays hidden until the countdown
            // finishes.
            AppLog.i("show OTP Dialog");
            eDialog = new Dialog(this);
            eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            eDialog.setCancelable(false);
            eDialog.setContentView(R.layout.dialog_forgot_otp);

            btnSubmit = eDialog.findViewById(R.id.dia_otp_submit_btn);
            btnReSent = eDialog.findViewById(R.id.dia_otp_resent_btn);
            otpEdt = eDialog.findViewById(R.id.dia_otp_edt);
            otpEdt.setText("");
            ImageView closeImg = eDialog.findViewById(R.id.dia_otp_close_img);
            TextView messageTxt = eDialog.findViewById(R.id.date_message_txt);
            messageTxt.setText(res.getString(R.string.enter_received_otp));

            countdownTimerText = eDialog.findViewById(R.id.np_otp_count_down_txt);
            cBar = eDialog.findViewById(R.id.np_otp_progressbar);

            countdownTimerText.setVisibility(View.VISIBLE);
            cBar.setVisibility(View.VISIBLE);

            btnReSent.setVisibility(View.GONE);

            // Set before the countdown and listeners so the submit button and onOTPReceived
            // compare against this value.
            otp_verify = otpValue;
            startCountDown();

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonUtils.nullCheck(otpEdt.getText().toString().trim())) {
                        otpEdt.setError(res.getString(R.string.err_otp_empty));
                        commonUtils.showToast(res.getString(R.string.err_otp_empty));
                    } else if (otpEdt.getText().toString().trim().equals(otp_verify)) {
                        stopCountdown();
                        commonUtils.showToast(getString(R.string.opt_verfied));
                        eDialog.dismiss();
                    } else {
                        otpEdt.setError(res.getString(R.string.err_otp_valid));
                        commonUtils.showToast(res.getString(R.string.err_otp_valid));
                    }
                }
            });

            btnReSent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonUtils.isNetworkAvailable()) {
                        stopCountdown();
                        AppLog.i("invoke Api Call form ReSent Button");
                        forgotPresenter.preForgotApiCall();
                        eDialog.dismiss();
                    } else {
                        commonUtils.showToast(res.getString(R.string.check_network));
                    }
                }
            });

            // Closing clears the phone field and replaces the SMS receiver: the current one is
            // unregistered first because initSmsRetriever registers a new instance.
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopCountdown();
                    painter_phone_number_edt.setText("");
                    eDialog.dismiss();
                    if (smsRetrevierApiBroadcastReceiver != null) {
                        unregisterReceiver(smsRetrevierApiBroadcastReceiver);
                    }
                    initSmsRetriever();
                }
            });

            eDialog.show();
            //for dialog box dynamic width and height
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = eDialog.getWindow();
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        /*Start OTP Count Down*/

        private void startCountDown () {
            // 1 × 90 × 1000 = 90000 ms. No new timer starts while the shared static one exists.
            AppLog.i("start Count Down");
            if (countDownTimer == null) {
                startTimer(Integer.parseInt("1") * 90 * 1000);
            }
        }

        /*
         * Stop Count Down Timer
         * */

        private void stopCountdown () {
            // cBar is read without a null check, so showOTPDialog must have run before this is
            // called.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            cBar.setProgress(0);
        }

        /*
         * Countdown Timer
         * */

        private void startTimer ( int noOfMinutes){
            // The argument is a duration in milliseconds, with a tick every 500 ms. Progress
            // counts elapsed seconds against 90: with 60000 ms left it shows 30. On finish the
            // timer is cleared, text and bar are hidden, and resend appears.
            countDownTimer = new CountDownTimer(noOfMinutes, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeString =
                            String.format("%02d",
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) + "s";
                    countdownTimerText.setText(timeString);
                    cBar.setProgress(90 - Integer.parseInt(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
                }

                @Override
                public void onFinish() {
                    countDownTimer = null;
                    countdownTimerText.setVisibility(View.GONE);
                    cBar.setProgress(0);
                    cBar.setVisibility(View.GONE);
                    btnReSent.setVisibility(View.VISIBLE);
                }
            };
            countDownTimer.start();
        }

        @Override
        public String getCountryCode () {
            return "";
        }

        /*Multiple Permission*/

        private void checkMultiplePermission (String type){
            // With both permissions granted it goes straight on. Otherwise a rationale dialog
            // leads to a new request; if no rationale is due but a request was made before, the
            // user is sent to app settings; on a first request the permissions are asked for
            // directly.
            AppLog.i("check Multiple Permission -> " + type);
            if (ActivityCompat.checkSelfPermission(currentCon, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(currentCon, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {
                    //Show a dialog explaining permission and then request permission.
                    AlertDialog.Builder builder = new AlertDialog.Builder(currentCon);
                    builder.setTitle(res.getString(R.string.need_multiple_permissions));
                    builder.setMessage(res.getString(R.string.profile_need_permissions));
                    builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            //request the permissions once again
                            ActivityCompat.requestPermissions(ProfileEditActivity.this, permissionsRequired, 103);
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
                    //Previously Permission Request was cancelled with 'Dont Ask Again',
                    // Redirect to Settings after showing Information about why you need the permission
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
                    // Records that a request was made; a later call with no rationale due then
                    // takes the settings route, since the system no longer asks.
                    permissionStatus.edit().putBoolean(permissionsRequired[0], true).apply();
                }
            } else {
                //You already have the permission, just go ahead.
                proceedAfterPermission();
            }
        }

        /**
         * Posts a 100 ms delayed task on the main thread that acts on choose: camera, gallery, or
         * for CROP_IMAGE only a comparison of mCropImageUri with Uri.EMPTY. An empty choose does
         * nothing.
         */
        private void proceedAfterPermission () {
            AppLog.i("Got all permissions");
            //We've got the permission, now we can proceed further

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
                            if (mCropImageUri != null) {
                                Uri.EMPTY.equals(mCropImageUri);
                            }
                        }
                    }
                }
            }, 100);
        }

        /*Open Camera*/

        private void callImageCamera () {
            // fileUri from getOutputMediaFileUri(1) is passed as EXTRA_OUTPUT, so the photo is
            // written to that file and onActivityResult reads it by path.
            AppLog.i("call Image Camera");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            fileUri = commonUtils.getOutputMediaFileUri(1);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(cameraIntent, REQUEST_IMAGE_CAMERA);
        }

        /*Open Gallery*/

        private void callImageGallery () {
            // ACTION_PICK on external images; the result comes back under REQUEST_IMAGE_GALLERY.
            AppLog.i("call Image Gallery");
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, REQUEST_IMAGE_GALLERY);
        }

        /**
         * Writes the bitmap as JPEG at quality 90 to a file in external storage named by the
         * current time in milliseconds. filePath takes the destination path in finally, whether or
         * not the write succeeded.
         */
        private void selectedGalleryImage (Bitmap thumbnail)
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            File destination = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");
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

        /*All Activity events*/

        @Override
        protected void onStart () {
            // EventBus registration here is paired with unregistering in onStop; EventBus throws
            // when the same subscriber registers twice.
            AppLog.i(TAG + ", onStart");
            super.onStart();
            EventBus.getDefault().register(this);
        }

        /**
         * The notification dot is refreshed on every return to this screen, then hidden when the
         * count-refresh flag is set.
         */
        @Override
        protected void onResume () {
            AppLog.i("onResume");
            super.onResume();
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
         * After a trip to the settings page only the camera permission is rechecked before
         * carrying on.
         */
        @Override
        protected void onPostResume () {
            AppLog.i("onPostResume");
            super.onPostResume();
            if (sentToSettings) {
                if (ActivityCompat.checkSelfPermission(currentCon, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED) {
                    proceedAfterPermission();
                }
            }
        }

        @Override
        protected void onPause () {
            AppLog.i("onPause");
            super.onPause();
        }

        /**
         * Unregisters from EventBus so notification events stop reaching a screen that is no
         * longer visible.
         */
        @Override
        protected void onStop () {
            AppLog.i(TAG + " onStop");
            super.onStop();
            EventBus.getDefault().unregister(this);
        }

        /**
         * Unregisters the current SMS receiver and cancels the static timer so it stops ticking
         * into this screen's views.
         */
        @Override
        protected void onDestroy () {
            AppLog.i("onDestroy");
            super.onDestroy();

            if (smsRetrevierApiBroadcastReceiver != null) {
                unregisterReceiver(smsRetrevierApiBroadcastReceiver);
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        /**
         * System back goes through the same unsaved-change check as the toolbar arrow.
         */
        @Override
        public void onBackPressed () {
            checkCloseValidation();
        }

        /*Finish with slide-out transition*/

        private void finishCurrentActivity () {
            // Finishes, then plays the slide-out-right transition.
            finish();
            overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
        }

        /**
         * Removes a matching name, ignoring case, from checkFestivalList and the entry at the same
         * index from the name and id lists, keeping the three aligned; festivalList is not
         * touched.
         */
        @Override
        public void removeChipName (String chipName){
            AppLog.i("Remove Name : " + chipName);
            if (checkFestivalList != null && checkFestivalList.size() > 0) {
                for (int i = 0; i < checkFestivalList.size(); i++) {
                    if (checkFestivalList.get(i).equalsIgnoreCase(chipName)) {
                        checkFestivalList.remove(i);
                        userFestivalNameList.remove(i);
                        userFestivalIdList.remove(i);
                    }
                }
            }
        }

        /**
         * Yes runs validation and the save path when a network is available, No closes without
         * saving, and the close icon returns to the form; the dialog is dismissed in each case.
         */
        private void openConfirmationDialog () {
            AppLog.i("open Confirmation Dialog");
            final Dialog eDialog = new Dialog(this);
            eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            eDialog.setCancelable(false);
            eDialog.setContentView(R.layout.dialog_accept_gift);

            Button yesBtn = eDialog.findViewById(R.id.dia_gift_yes_btn);
            Button noBtn = eDialog.findViewById(R.id.dia_gift_no_btn);
            TextView messageTxt = eDialog.findViewById(R.id.dia_gift_message_txt);
            messageTxt.setText(res.getString(R.string.made_change_edit));
            ImageView closeImg = eDialog.findViewById(R.id.dia_gift_close_img);

            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonUtils.isNetworkAvailable()) {
                        validateUpdateData();
                    } else {
                        commonUtils.showToast(res.getString(R.string.check_network));
                    }
                    eDialog.dismiss();
                }
            });

            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishCurrentActivity();
                    eDialog.dismiss();
                }
            });

            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eDialog.dismiss();
                }
            });

            eDialog.show();
            //for dialog box dynamic width and height
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = eDialog.getWindow();
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        /**
         * Marks the current marital status as selected, then on a tap writes the new text and
         * resets the anniversary section: single hides it and sets children to "0", married clears
         * both fields and shows it.
         */
        private void customListDialog (final TextView textView, ArrayList < String > arrayList, final String title, String
        oldTextValue){
            AppLog.i("custom marital List Dialog");
            try {
                List<ChooseSingleModel> singleList = null;
                if (arrayList != null && arrayList.size() > 0) {
                    singleList = new ArrayList<>();
                    if (!commonUtils.nullCheck(oldTextValue)) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (oldTextValue.equalsIgnoreCase(arrayList.get(i))) {
                                ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                                chooseSingleModel.setName(arrayList.get(i));
                                chooseSingleModel.setSelected(true);
                                singleList.add(chooseSingleModel);
                            } else {
                                ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                                chooseSingleModel.setName(arrayList.get(i));
                                chooseSingleModel.setSelected(false);
                                singleList.add(chooseSingleModel);
                            }
                        }
                    } else {
                        for (int i = 0; i < arrayList.size(); i++) {
                            ChooseSingleModel chooseSingleModel = new ChooseSingleModel();
                            chooseSingleModel.setName(arrayList.get(i));
                            chooseSingleModel.setSelected(false);
                            singleList.add(chooseSingleModel);
                        }
                    }
                }

                if (singleList != null && singleList.size() > 0) {
                    Dialog smDialog = new Dialog(currentCon);
                    smDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    smDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    smDialog.setCancelable(false);
                    smDialog.setContentView(R.layout.dialog_custom_list_alert);

                    ImageView closeImg = smDialog.findViewById(R.id.dia_ca_list_close_img);
                    ListView cusListView = smDialog.findViewById(R.id.dia_ca_list_view);
                    TextView titleTxt = smDialog.findViewById(R.id.dia_ca_list_title_txt);

                    ChooseSingleListAdapter chooseSingleListAdapter = new ChooseSingleListAdapter(currentCon, singleList);

                    titleTxt.setText(title);
                    cusListView.setAdapter(chooseSingleListAdapter);
                    List<ChooseSingleModel> finalSingleList = singleList;
                    cusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            ChooseSingleModel chooseSingleModel = finalSingleList.get(position);
                            textView.setText(chooseSingleModel.getName());
                            if (res.getString(R.string.single).equalsIgnoreCase(textView.getText().toString().trim())) {
                                anniversary_children_lin.setVisibility(View.GONE);
                                anniversary_edt.setText("");
                                noofchildren_edt.setText("0");
                            } else {
                                anniversary_edt.setText("");
                                noofchildren_edt.setText("");
                                anniversary_children_lin.setVisibility(View.VISIBLE);
                            }
                            smDialog.dismiss();
                        }
                    });

                    closeImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            smDialog.dismiss();
                        }
                    });

                    smDialog.show();
                    //for dialog box dynamic width and height
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    Window window = smDialog.getWindow();
                    params.copyFrom(window.getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
            } catch (Exception ex) {
                AppLog.e("show Marital custom List Dialog : " + ex);
            }
        }

        private void startCropImageActivity (Uri imageUri){
            // The crop is square: aspect ratio and minimum result size both use the 100sdp
            // dimension per side, with guidelines and multi-touch on; the result returns under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setFixAspectRatio(true)
                    .setMultiTouchEnabled(true)
                    .setAspectRatio(res.getDimensionPixelOffset(R.dimen._100sdp), res.getDimensionPixelOffset(R.dimen._100sdp))
                    .setMinCropResultSize(res.getDimensionPixelOffset(R.dimen._100sdp), res.getDimensionPixelOffset(R.dimen._100sdp))
                    .start(this);
        }

        /**
         * Sends one location search per crossing of five characters. Example: "abcd" sends
         * nothing, the fifth character sends API code 3 with "abcde" and sets the flag, "abcdef"
         * sends nothing more, and deleting back to four characters clears the flag and the lists
         * so the next fifth character searches again.
         */
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppLog.i("call location Api in add text");
                if (!locationApiBoo) {
                    if (editable.length() >= 5) {
                        locationApiBoo = true;
                        if (locationNameArrayList != null && locationNameArrayList.size() > 0) {
                            locationNameArrayList.clear();
                            locationIdArrayList.clear();
                            locationCodeArrayList.clear();

                            locationCommonNameArrayList.clear();
                            locationCommonIdArrayList.clear();
                            locationCommonCodeArrayList.clear();
                        }
                        invokeApiCall(3, location_edt.getText().toString().trim());
                    }
                } else if (editable.length() < 5) {
                    locationApiBoo = false;
                    if (locationNameArrayList != null && locationNameArrayList.size() > 0) {
                        locationNameArrayList.clear();
                        locationIdArrayList.clear();
                        locationCodeArrayList.clear();

                        locationCommonNameArrayList.clear();
                        locationCommonIdArrayList.clear();
                        locationCommonCodeArrayList.clear();
                    }
                }
            }
        };

        /**
         * Stores the first app signature hash, then builds a credentials client with auto-manage
         * bound to this activity and a phone-number hint request; get(0) throws if no signature is
         * returned.
         */
        public void intSmsApi () {
            AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
            Log.d(TAG, "Apps Hash Key: " + appSignatureHashHelper.getAppSignatures().get(0));
            stringHashKey = appSignatureHashHelper.getAppSignatures().get(0);
            mCredentialsApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .enableAutoManage(this, this) //Enable AutoManage to automatically handle Connection failures
                    .addApi(Auth.CREDENTIALS_API)
                    .build();

            HintRequest hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build();

            Auth.CredentialsApi.getHintPickerIntent(
                    mCredentialsApiClient, hintRequest);
        }

        /**
         * Registers the receiver for SMS_RETRIEVED_ACTION with this activity as its listener and
         * starts the retriever; the success and failure listeners are empty, so a failed start is
         * silent.
         */
        public void initSmsRetriever () {
            smsRetrevierApiBroadcastReceiver = new SMSRetrevierApiBroadcastReceiver();
            smsRetrevierApiBroadcastReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsRetrevierApiBroadcastReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            Task<Void> task = client.startSmsRetriever();

            // Listen for success/failure of the start Task.
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Successfully started retriever, expect broadcast intent
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failed to start retriever
                }
            });
        }

        /**
         * Connection callbacks for the credentials client take no action here.
         */
        @Override
        public void onConnected (@Nullable Bundle bundle){

        }

        @Override
        public void onConnectionSuspended ( int i){

        }

        @Override
        public void onConnectionFailed (@NonNull ConnectionResult connectionResult){

        }

        /**
         * Fills the OTP field and stops the timer when the code matches otp_verify; the dialog
         * itself stays open for the user to submit. Before any dialog exists the code is only
         * compared.
         */
        @Override
        public void onOTPReceived (String otp){
            if (otpEdt != null) {
                otpEdt.setText(otp);
                if (eDialog != null && eDialog.isShowing()) {
                    if (otpEdt.getText().toString().trim().equals(otp_verify)) {
                        stopCountdown();
                    }
                }
            } else {
                if (otp.trim().equals(otp_verify)) {
                    stopCountdown();
                }
            }
        }

        @Override
        public void onOTPTimeOut () {

        }

        /**
         * Errors are shown only once the OTP dialog has been built.
         */
        @Override
        public void onOTPReceivedError (String error){
            if (otpEdt != null) {
                commonUtils.showToast(error);
            }
        }

        /**
         * Pointer capture and the login and home navigation callbacks take no action on this
         * screen.
         */
        @Override
        public void onPointerCaptureChanged(boolean hasCapture)
        {

        }

        @Override
        public void openLoginScreen()
        {

        }

        @Override
        public void openHomeScreen()
        {

        }

        /**
         * Register-form getters have no fields on this screen and return null.
         */
        @Override
        public String getReferalMobile()
        {
            return null;
        }

        @Override
        public String getKycNumber()
        {
            return null;
        }

        @Override
        public String getKycImagedata()
        {
            return null;
        }

        @Override
        public String getLocation()
        {
            return null;
        }

        @Override
        public String getUserName()
        {
            return  null;
        }

        @Override
        public String getPassword() {
            return null;
        }

        @Override
        public String getConPassword() {
            return null;
        }

        @Override
        public String getLanguage() {
            return null;
        }

        @Override
        public void getCountryListDetails(CountryResponseModel countryResponseModel, int i) {

        }

        /**
         * Lists the document types in a dialog, shown only when the response has entries;
         * otherwise a retry alert appears. A tap sets the shown name, kycBankDocumentType and the
         * id, then switches the icon to the document image.
         */
        public void showDocumentAlert(DocumentResponseModel documentResponseModel, int whichApiCall)
        {
            try
            {
                Dialog caDialog = new Dialog(this);
                caDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                caDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                caDialog.setCancelable(true);
                caDialog.setContentView(R.layout.custom_country_layout);
                RecyclerView rvCountry = caDialog.findViewById(R.id.dia_cl_country_rv);
                rvCountry.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                rvCountry.setItemAnimator(new DefaultItemAnimator());
                TextView messageTxt = caDialog.findViewById(R.id.dia_cl_message_txt);
                messageTxt.setText(getResources().getText(R.string.select_document_type));

                if(documentResponseModel.getData().size()>0)
                {
                    caDialog.show();
                    registerGetDocumentAdapter = new RegisterGetDocumentAdapter(this, documentResponseModel, new DocumentOnClickListener() {
                        @Override
                        public void onDocumentClick(int pos)
                        {
                            caDialog.dismiss();
                            np_register_document_name.setText(CommonUtils.cutNull(documentResponseModel.getData().get(pos).getName()));
                            kycBankDocumentType = CommonUtils.cutNull(documentResponseModel.getData().get(pos).getName().trim());
                            // The id is parsed only when non-blank; otherwise the earlier id
                            // stays.
                            if(!CommonUtils.cutNull(documentResponseModel.getData().get(pos).getId().trim()).isEmpty())
                            kycBankDocumentTypeID = Integer.parseInt(documentResponseModel.getData().get(pos).getId().trim());
                            imageViewDocumentImg.setImageDrawable(getResources().getDrawable(R.drawable.document));
                        }
                    });
                    rvCountry.setAdapter(registerGetDocumentAdapter);
                }
                else
                {
                    commonUtils.showAlert(getResources().getString(R.string.please_try_again));
                }
                //for dialog box dynamic width and height
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window window = caDialog.getWindow();
                params.copyFrom(window.getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            catch (Exception e)
            {
                AppLog.e("show Alert some thing wrong : " + e);
            }
        }

        /**
         * Null responses are ignored; the api code is passed through unchanged.
         */
        @Override
        public void getDocumentDetails(DocumentResponseModel documentResponseModel, int i)
        {
            if(documentResponseModel!=null)
            showDocumentAlert(documentResponseModel, i);
        }

        /**
         * Loads the given path with Glide, center-cropped, without caching, with loading and error
         * drawables; only the close area dismisses the dialog.
         */
        public void imagePreviewDialog(String imagePreview)
        {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_poa_preview_layout);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout poaPreViewClose = dialog.findViewById(R.id.custom_poa_preview_rl_close);
            ImageView poaPreview = dialog.findViewById(R.id.custom_poa_preview_img);
            Glide.with(getApplicationContext())
                    .load(CommonUtils.cutNull(imagePreview))
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(getResources().getDrawable(R.drawable.loading))
                    .error(getResources().getDrawable(R.drawable.error))
                    .into(poaPreview);

            poaPreViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Shows the dot when the global count is non-empty and not "0", and hides it otherwise.
         */
        public void getNewNotifications()
        {
            if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT))
            {
                tool_notification_ic.setVisibility(View.VISIBLE);
            }
            else
            {
                tool_notification_ic.setVisibility(View.GONE);
            }
        }

        /**
         * Delivered on the main thread because it changes a view's visibility.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventBusDataEvent(EventBusData data)
        {
            getNewNotifications();
        }

    }
