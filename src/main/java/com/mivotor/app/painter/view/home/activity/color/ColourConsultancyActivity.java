/*
 * Runs a colour consultancy form with four top fields, up to three colour preference rows of four
 * code/name pairs each, and three photo slots. The form is posted through
 * ColourConsultancyPresentation, which reads it back through the IColourConsultancyListener
 * getters. Typing four characters in a code field sends a colour lookup, and setColoursList gives
 * the response to the code field that has a lookup outstanding and holds focus; picking a
 * suggestion fills its name field. Photo actions record the slot in selectImage and adpImageView,
 * pass a permission check, then fill image1Path to image3Path. EventBus events between onStart and
 * onStop refresh the notification dot.
 */
package com.mivotor.app.painter.view.home.activity.color;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy.PreferencesListModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.colour_consultancy.IColourConsultancyListener;
import com.mivotor.app.painter.presentation.presenter.home.colour_consultancy.ColourConsultancyPresentation;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.utils.image_compression.CompressionTechniqueGray;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.AutoSuggestAdapter;
import com.mivotor.app.painter.view.home.adapter.project_horizontal_adapter.HorizontalEmptyImageAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Form state lives in per-field flags and lists named by row (one, two, three) and by part (body,
 * border, high1, high2). Each of the twelve code fields has a matching watcher, focus flag, set of
 * lists and *OpenDropDown method, and these must change together.
 */
public class ColourConsultancyActivity extends AppCompatActivity implements IColourConsultancyListener {

    /**
     * Log tag used by the onStart and onStop messages.
     */
    private final String TAG = ColourConsultancyActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate and passed to the presenter and to BusinessRule.
     */
    private Context currentCon;
    /**
     * Created in onCreate. It supplies the toasts, alerts, keyboard hiding, network check and the
     * nullCheck test applied to trimmed field text throughout this class.
     */
    private CommonUtils commonUtils;
    /**
     * Read only by getUserId_2, which parses the stored user details JSON on every call.
     */
    private SharedPreference sharedPreference;
    /**
     * Built in onCreate with this activity as its listener. invokeApiCall is its only caller here,
     * for both the colour lookup and the final post.
     */
    private ColourConsultancyPresentation consultancyPresentation;
    /**
     * Used only for the mobile number check in validateConsultancyValue.
     */
    private BusinessRule businessRule;
    /**
     * Resolved from AppController's context when the activity object is constructed, before
     * onCreate, so any method can use it. Every message and title in this class is read through
     * it.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * Created empty in onCreate. getFileList refills it on each call and closeCurrentScreen
     * empties it.
     */
    private ArrayList<String> imageFileList;

    //UI
    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;

    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;

    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;

    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;

    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;

    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;

    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;

    /**
     * First of the four top fields (project name, litres, customer name, mobile).
     * validateConsultancyValue sets their errors, and touching a field or calling removeSetError
     * clears them.
     */
    @BindView(R.id.np_colour_project_name_edt)
    EditText project_name_edt;

    @BindView(R.id.np_colour_litres_edt)
    EditText colour_litres_edt;

    @BindView(R.id.np_colour_customer_name_edt)
    EditText customer_name_edt;

    @BindView(R.id.np_colour_customer_mobile_edt)
    EditText customer_mobile_edt;

    /**
     * Horizontal row of the three photo tiles; a tapped tile reports back through invokeImages.
     */
    @BindView(R.id.np_colour_upload_images_rv)
    RecyclerView colour_images_rv;

    //PREFERENCES ONE
    @BindView(R.id.np_colour_preference_one_title_txt)
    TextView preference_one_title_txt;

    @BindView(R.id.np_colour_preference_one_arrow_img)
    ImageView one_arrow_img;

    /**
     * Collapsible body of preference one, toggled by the title click. Collapsing it does not
     * change what is submitted, because only two_lin and three_lin are checked for that.
     */
    @BindView(R.id.np_colour_preference_one_content_lin)
    LinearLayout one_content_lin;

    /**
     * Code fields are AutoCompleteTextViews whose adapters are rebuilt for each lookup response.
     * The name EditText beside each one is filled when a suggestion is picked and emptied when a
     * new lookup starts.
     */
    @BindView(R.id.np_colour_preference_one_body_code_auto_txt)
    AutoCompleteTextView one_body_code_auto_txt;

    @BindView(R.id.np_colour_preference_one_body_name_edt)
    EditText one_body_name_edt;

    @BindView(R.id.np_colour_preference_one_border_code_auto_txt)
    AutoCompleteTextView one_border_code_auto_txt;

    @BindView(R.id.np_colour_preference_one_border_name_edt)
    EditText one_border_name_edt;

    @BindView(R.id.np_colour_preference_one_high_one_code_auto_txt)
    AutoCompleteTextView one_high_one_code_auto_txt;

    @BindView(R.id.np_colour_preference_one_high_one_name_edt)
    EditText one_high_one_name_edt;

    @BindView(R.id.np_colour_preference_one_high_two_code_auto_txt)
    AutoCompleteTextView one_high_two_code_auto_txt;

    @BindView(R.id.np_colour_preference_one_high_two_name_edt)
    EditText one_high_two_name_edt;

    /**
     * checkAddRemoveBtn shows or hides this button; it reveals row two once row one has content.
     */
    @BindView(R.id.np_colour_preference_one_add_btn)
    Button one_add_btn;

    //PREFERENCES TWO
    @BindView(R.id.np_colour_preference_two_title_txt)
    TextView preference_two_title_txt;

    @BindView(R.id.np_colour_preference_two_arrow_img)
    ImageView two_arrow_img;

    @BindView(R.id.np_colour_preference_two_content_lin)
    LinearLayout two_content_lin;

    @BindView(R.id.np_colour_preference_two_body_code_auto_txt)
    AutoCompleteTextView two_body_code_auto_txt;

    @BindView(R.id.np_colour_preference_two_body_name_edt)
    EditText two_body_name_edt;

    @BindView(R.id.np_colour_preference_two_border_code_auto_txt)
    AutoCompleteTextView two_border_code_auto_txt;

    @BindView(R.id.np_colour_preference_two_border_name_edt)
    EditText two_border_name_edt;

    @BindView(R.id.np_colour_preference_two_high_one_code_auto_txt)
    AutoCompleteTextView two_high_one_code_auto_txt;

    @BindView(R.id.np_colour_preference_two_high_one_name_edt)
    EditText two_high_one_name_edt;

    @BindView(R.id.np_colour_preference_two_high_two_code_auto_txt)
    AutoCompleteTextView two_high_two_code_auto_txt;

    @BindView(R.id.np_colour_preference_two_high_two_name_edt)
    EditText two_high_two_name_edt;

    @BindView(R.id.np_colour_preference_two_remove_btn)
    Button two_remove_btn;

    @BindView(R.id.np_colour_preference_two_add_btn)
    Button two_add_btn;

    /**
     * Whole row-two container. Its visibility decides whether row two is sent by
     * getPreferencesList, counted by checkCloseValidation and offered for removal.
     */
    @BindView(R.id.np_colour_preference_two_lin)
    LinearLayout two_lin;

    //PREFERENCES THREE
    @BindView(R.id.np_colour_preference_three_title_txt)
    TextView preference_three_title_txt;

    @BindView(R.id.np_colour_preference_three_arrow_img)
    ImageView three_arrow_img;

    @BindView(R.id.np_colour_preference_three_content_lin)
    LinearLayout three_content_lin;

    @BindView(R.id.np_colour_preference_three_body_code_auto_txt)
    AutoCompleteTextView three_body_code_auto_txt;

    @BindView(R.id.np_colour_preference_three_body_name_edt)
    EditText three_body_name_edt;

    @BindView(R.id.np_colour_preference_three_border_code_auto_txt)
    AutoCompleteTextView three_border_code_auto_txt;

    @BindView(R.id.np_colour_preference_three_border_name_edt)
    EditText three_border_name_edt;

    @BindView(R.id.np_colour_preference_three_high_one_code_auto_txt)
    AutoCompleteTextView three_high_one_code_auto_txt;

    @BindView(R.id.np_colour_preference_three_high_one_name_edt)
    EditText three_high_one_name_edt;

    @BindView(R.id.np_colour_preference_three_high_two_code_auto_txt)
    AutoCompleteTextView three_high_two_code_auto_txt;

    @BindView(R.id.np_colour_preference_three_high_two_name_edt)
    EditText three_high_two_name_edt;

    @BindView(R.id.np_colour_preference_three_remove_btn)
    Button three_remove_btn;

    /**
     * Whole row-three container, with the same role for row three that two_lin has for row two.
     */
    @BindView(R.id.np_colour_preference_three_lin)
    LinearLayout three_lin;

    /**
     * Besides submitting, this button is the view passed to hideKeyBoard by every code-field
     * watcher.
     */
    @BindView(R.id.np_colour_submit_btn)
    Button submit_btn;

    /**
     * Adapter for the three photo tiles, built over emptyImageList.
     */
    private HorizontalEmptyImageAdapter imagesAdapter;
    /**
     * Holds the strings "0", "1" and "2" added in initUI, one entry per photo slot.
     */
    private List<String> emptyImageList;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private final int REQUEST_CAMERA = 222, REQUEST_GALLERY = 333;
    /**
     * Tile image of the slot last tapped. Camera, gallery and remove results are all drawn into
     * it.
     */
    private ImageView adpImageView;
    /**
     * Files behind the three photo slots; an empty string means the slot has no photo.
     * validateConsultancyValue needs all three non-empty, getFileList sends the non-empty ones in
     * slot order, and checkCloseValidation treats any non-empty one as entered data.
     */
    private String image1Path = "", image2Path = "", image3Path = "";
    /**
     * Camera output targets, one per slot. callCamera creates them before the capture starts and
     * onActivityResult reads them back.
     */
    private Uri imageUri_1, imageUri_2, imageUri_3;

    // ONE
    private String[] one_bodyArray, one_borderArray, one_high1Array, one_high2Array;
    /**
     * Row-one lists, one set per code field. Entry i of the name, id and code lists comes from
     * entry i of the latest lookup response. The String arrays declared just above are snapshots
     * of the code lists, taken when a popup is built and used to map a picked code back to its
     * index.
     */
    private ArrayList<String> one_bodyNameArrayList, one_bodyIdArrayList, one_bodyCodeArrayList;
    private ArrayList<String> one_borderNameArrayList, one_borderIdArrayList, one_borderCodeArrayList;
    private ArrayList<String> one_high1NameArrayList, one_high1IdArrayList, one_high1CodeArrayList;
    private ArrayList<String> one_high2NameArrayList, one_high2IdArrayList, one_high2CodeArrayList;

    //TWO
    private String[] two_bodyArray, two_borderArray, two_high1Array, two_high2Array;
    /**
     * Same parallel lists and snapshots for the four code fields of preference two.
     */
    private ArrayList<String> two_bodyNameArrayList, two_bodyIdArrayList, two_bodyCodeArrayList;
    private ArrayList<String> two_borderNameArrayList, two_borderIdArrayList, two_borderCodeArrayList;
    private ArrayList<String> two_high1NameArrayList, two_high1IdArrayList, two_high1CodeArrayList;
    private ArrayList<String> two_high2NameArrayList, two_high2IdArrayList, two_high2CodeArrayList;

    //THREE
    private String[] three_bodyArray, three_borderArray, three_high1Array, three_high2Array;
    /**
     * Same parallel lists and snapshots for the four code fields of preference three.
     */
    private ArrayList<String> three_bodyNameArrayList, three_bodyIdArrayList, three_bodyCodeArrayList;
    private ArrayList<String> three_borderNameArrayList, three_borderIdArrayList, three_borderCodeArrayList;
    private ArrayList<String> three_high1NameArrayList, three_high1IdArrayList, three_high1CodeArrayList;
    private ArrayList<String> three_high2NameArrayList, three_high2IdArrayList, three_high2CodeArrayList;

    //VALUES
    private String choose = "", one_body_temp = "", one_high1_temp = "", one_high2_temp = "",
            two_body_temp = "", two_border_temp = "", two_high1_temp = "", two_high2_temp = "",
            three_body_temp = "", three_border_temp = "", three_high1_temp = "", three_high2_temp = "",
            one_border_temp;
    /**
     * choose, declared above, holds "CAMERA" or "GALLERY" from the photo dialog and is read by
     * proceedAfterPermission; while it is empty nothing is launched. Each *_temp string holds the
     * trimmed code text of its field's latest lookup. image1Boo to image3Boo mark a slot that
     * shows a chosen photo, which adds Remove to its dialog. sentToSettings tells onPostResume to
     * retry after the settings screen.
     */
    private boolean image1Boo = false, image2Boo = false, image3Boo = false, sentToSettings = false;

    /**
     * Request codes for the runtime permission request and for the app settings screen launched
     * from the permission dialog.
     */
    private final int REQUEST_PERMISSION_CAMERA_STORAGE = 103, REQUEST_PERMISSION_SETTINGS_CAMERA_STORAGE = 104;
    /**
     * Photo slot the user last tapped, from 1 to 3; it stays -1 until invokeImages runs. Every
     * switch on it ignores other values.
     */
    private int selectImage = -1;

    /**
     * Private preferences file that records, under the camera permission name, a refusal made
     * without a rationale being offered. When that flag is set, checkMultiplePermission sends the
     * user to settings instead of asking again.
     */
    private SharedPreferences permissionStatus;
    /**
     * Camera is at index 0 and read-storage at index 1; the permission checks below refer to them
     * by index.
     */
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    //BOOLEAN VALUES ONE
    private boolean one_body_code_boo = false, one_body_name_touched = false, one_bodyDropDown = false,
            one_bodyCodFocus = false;

    /**
     * Each code field, starting with the row-one body flags above, has four flags. *_code_boo
     * turns true when a lookup is sent and false once the text falls below four characters, and it
     * blocks new lookups in between. *_name_touched is cleared by the name field's listeners.
     * *DropDown turns true on the first suggestion pick and stays true. *CodFocus mirrors the code
     * field's focus so setColoursList can tell which field a response belongs to.
     */
    private boolean one_border_code_boo = false, one_border_name_touched = false, one_borderDropDown = false,
            one_borderCodFocus = false;

    private boolean one_high1_code_boo = false, one_high1_name_touched = false, one_high1DropDown = false,
            one_high1CodFocus = false;

    private boolean one_high2_code_boo = false, one_high2_name_touched = false, one_high2DropDown = false,
            one_high2CodFocus = false;

    //BOOLEAN VALUES TWO
    private boolean two_body_code_boo = false, two_body_name_touched = false, two_bodyDropDown = false,
            two_bodyCodFocus = false;

    private boolean two_border_code_boo = false, two_border_name_touched = false, two_borderDropDown = false,
            two_borderCodFocus = false;

    private boolean two_high1_code_boo = false, two_high1_name_touched = false, two_high1DropDown = false,
            two_high1CodFocus = false;

    private boolean two_high2_code_boo = false, two_high2_name_touched = false, two_high2DropDown = false,
            two_high2CodFocus = false;

    //BOOLEAN VALUES THREE
    private boolean three_body_code_boo = false, three_body_name_touched = false, three_bodyDropDown = false,
            three_bodyCodFocus = false;

    private boolean three_border_code_boo = false, three_border_name_touched = false, three_borderDropDown = false,
            three_borderCodFocus = false;

    private boolean three_high1_code_boo = false, three_high1_name_touched = false, three_high1DropDown = false,
            three_high1CodFocus = false;

    private boolean three_high2_code_boo = false, three_high2_name_touched = false, three_high2DropDown = false,
            three_high2CodFocus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind needs the layout from setContentView first, so these two calls must
        // stay in this order. initUI comes last because it works on the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colour_consultancy);
        ButterKnife.bind(this);
        currentCon = this;
        commonUtils = new CommonUtils(ColourConsultancyActivity.this);
        sharedPreference = new SharedPreference();
        // The permanent-refusal flag written in onRequestPermissionsResult is kept in this
        // separate file, so it lasts across launches.
        permissionStatus = getSharedPreferences("permissionCCStatus", MODE_PRIVATE);
        // The presenter gets this activity as its listener and reads form values through the
        // overridden getters.
        consultancyPresentation = new ColourConsultancyPresentation(this, currentCon);
        businessRule = new BusinessRule(currentCon);
        imageFileList = new ArrayList<>();
        initUI();
    }

    /**
     * Prepares the toolbar, all thirty-six suggestion lists and the photo tile row, then hands on
     * to setDefaultView. The lists must exist before UIListener attaches the watchers that clear
     * them.
     */
    private void initUI() {

        //TOP VIEW
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        // On this screen the toolbar keeps only the back arrow and the notification bell; the
        // phone, settings and add-new icons are hidden.
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        //ONE
        one_bodyNameArrayList = new ArrayList<>();
        one_bodyIdArrayList = new ArrayList<>();
        one_bodyCodeArrayList = new ArrayList<>();

        one_borderNameArrayList = new ArrayList<>();
        one_borderIdArrayList = new ArrayList<>();
        one_borderCodeArrayList = new ArrayList<>();

        one_high1NameArrayList = new ArrayList<>();
        one_high1IdArrayList = new ArrayList<>();
        one_high1CodeArrayList = new ArrayList<>();

        one_high2NameArrayList = new ArrayList<>();
        one_high2IdArrayList = new ArrayList<>();
        one_high2CodeArrayList = new ArrayList<>();

        //TWO
        two_bodyNameArrayList = new ArrayList<>();
        two_bodyIdArrayList = new ArrayList<>();
        two_bodyCodeArrayList = new ArrayList<>();

        two_borderNameArrayList = new ArrayList<>();
        two_borderIdArrayList = new ArrayList<>();
        two_borderCodeArrayList = new ArrayList<>();

        two_high1NameArrayList = new ArrayList<>();
        two_high1IdArrayList = new ArrayList<>();
        two_high1CodeArrayList = new ArrayList<>();

        two_high2NameArrayList = new ArrayList<>();
        two_high2IdArrayList = new ArrayList<>();
        two_high2CodeArrayList = new ArrayList<>();

        //THREE
        three_bodyNameArrayList = new ArrayList<>();
        three_bodyIdArrayList = new ArrayList<>();
        three_bodyCodeArrayList = new ArrayList<>();

        three_borderNameArrayList = new ArrayList<>();
        three_borderIdArrayList = new ArrayList<>();
        three_borderCodeArrayList = new ArrayList<>();

        three_high1NameArrayList = new ArrayList<>();
        three_high1IdArrayList = new ArrayList<>();
        three_high1CodeArrayList = new ArrayList<>();

        three_high2NameArrayList = new ArrayList<>();
        three_high2IdArrayList = new ArrayList<>();
        three_high2CodeArrayList = new ArrayList<>();

        emptyImageList = new ArrayList<>();
        // Three entries, one per photo slot, matching the three photos that
        // validateConsultancyValue requires.
        for (int i = 0; i < 3; i++) {
            emptyImageList.add(String.valueOf(i));
        }
        imagesAdapter = new HorizontalEmptyImageAdapter(emptyImageList, this);
        // The false argument keeps the tiles in left-to-right order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colour_images_rv.setLayoutManager(layoutManager);
        colour_images_rv.setItemAnimator(new DefaultItemAnimator());
        colour_images_rv.setAdapter(imagesAdapter);

        // Titles and listeners are set only after every list exists, because a watcher can clear
        // these lists the first time it runs.
        setDefaultView();
    }

    private void setDefaultView() {
        // Each title reads as the colour_preference string followed by a space and the row number;
        // listeners are attached only after the titles are set.
        AppLog.i("set Default View");

        preference_one_title_txt.setText(res.getString(R.string.colour_preference) + " 1");
        preference_two_title_txt.setText(res.getString(R.string.colour_preference) + " 2");
        preference_three_title_txt.setText(res.getString(R.string.colour_preference) + " 3");

        UIListener();
    }

    private void UIListener() {
        // Installs every field listener: touch handlers on the top fields, focus and touch
        // handlers on the twelve code/name pairs, and the twelve code-field watchers. It runs
        // once, from setDefaultView.
        AppLog.i("UIListener ");

        // Touching a top field removes its error icon. Returning false leaves the touch
        // unconsumed, so the field still takes focus and moves its cursor.
        project_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                project_name_edt.setError(null);
                return false;
            }
        });

        colour_litres_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                colour_litres_edt.setError(null);
                return false;
            }
        });

        customer_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                customer_name_edt.setError(null);
                return false;
            }
        });

        customer_mobile_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                customer_mobile_edt.setError(null);
                return false;
            }
        });

        // Each of these listeners copies its code field's focus into a *CodFocus flag.
        // setColoursList skips any field that no longer has focus.
        one_body_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                one_bodyCodFocus = hasFocus;
            }
        });

        one_border_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                one_borderCodFocus = hasFocus;
            }
        });

        one_high_one_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                one_high1CodFocus = hasFocus;
            }
        });

        one_high_two_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                one_high2CodFocus = hasFocus;
            }
        });

        two_body_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                two_bodyCodFocus = hasFocus;
            }
        });

        two_border_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                two_borderCodFocus = hasFocus;
            }
        });

        two_high_one_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                two_high1CodFocus = hasFocus;
            }
        });

        two_high_two_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                two_high2CodFocus = hasFocus;
            }
        });

        three_body_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                three_bodyCodFocus = hasFocus;
            }
        });

        three_border_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                three_borderCodFocus = hasFocus;
            }
        });

        three_high_one_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                three_high1CodFocus = hasFocus;
            }
        });

        three_high_two_code_auto_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                three_high2CodFocus = hasFocus;
            }
        });

        // Touching a name field only resets its *_name_touched flag; returning false lets the
        // touch reach the field as usual.
        one_body_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                one_body_name_touched = false;
                return false;
            }
        });

        one_border_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                one_border_name_touched = false;
                return false;
            }
        });

        one_high_one_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                one_high1_name_touched = false;
                return false;
            }
        });

        one_high_two_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                one_high2_name_touched = false;
                return false;
            }
        });

        two_body_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                two_body_name_touched = false;
                return false;
            }
        });

        two_border_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                two_border_name_touched = false;
                return false;
            }
        });

        two_high_one_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                two_high1_name_touched = false;
                return false;
            }
        });

        two_high_two_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                two_high2_name_touched = false;
                return false;
            }
        });

        three_body_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                three_body_name_touched = false;
                return false;
            }
        });

        three_border_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                three_border_name_touched = false;
                return false;
            }
        });

        three_high_one_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                three_high1_name_touched = false;
                return false;
            }
        });

        three_high_two_name_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                three_high2_name_touched = false;
                return false;
            }
        });

        // Gaining focus in a name field empties its paired code field unless a suggestion has been
        // picked in that code field, because nothing in this class sets *_name_touched to true.
        // The emptied code field runs its watcher with length
        // 0, which drops the outstanding flag and clears that field's suggestion lists. The same
        // holds for the eleven listeners below.
        one_body_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !one_body_name_touched && !one_bodyDropDown) {
                    one_body_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    one_body_name_touched = false;
                }
            }
        });

        one_border_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !one_border_name_touched && !one_borderDropDown) {
                    one_border_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    one_border_name_touched = false;
                }
            }
        });

        one_high_one_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !one_high1_name_touched && !one_high1DropDown) {
                    one_high_one_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    one_high1_name_touched = false;
                }
            }
        });

        one_high_two_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !one_high2_name_touched && !one_high2DropDown) {
                    one_high_two_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    one_high2_name_touched = false;
                }
            }
        });

        two_body_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !two_body_name_touched && !two_bodyDropDown) {
                    two_body_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    two_body_name_touched = false;
                }
            }
        });

        two_border_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !two_border_name_touched && !two_borderDropDown) {
                    two_border_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    two_border_name_touched = false;
                }
            }
        });

        two_high_one_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !two_high1_name_touched && !two_high1DropDown) {
                    two_high_one_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    two_high1_name_touched = false;
                }
            }
        });

        two_high_two_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !two_high2_name_touched && !two_high2DropDown) {
                    two_high_two_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    two_high2_name_touched = false;
                }
            }
        });

        three_body_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !three_body_name_touched && !three_bodyDropDown) {
                    three_body_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    three_body_name_touched = false;
                }
            }
        });

        three_border_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !three_border_name_touched && !three_borderDropDown) {
                    three_border_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    three_border_name_touched = false;
                }
            }
        });

        three_high_one_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !three_high1_name_touched && !three_high1DropDown) {
                    three_high_one_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    three_high1_name_touched = false;
                }
            }
        });

        three_high_two_name_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !three_high2_name_touched && !three_high2DropDown) {
                    three_high_two_code_auto_txt.setText("");
                } else if (!hasFocus) {
                    three_high2_name_touched = false;
                }
            }
        });

        // The watchers are attached last. Each code field has its own watcher instance, and the
        // two row-three highlight watchers are named without the three_ prefix.
        one_body_code_auto_txt.addTextChangedListener(textWatcher_one_body_code_auto_txt);
        one_border_code_auto_txt.addTextChangedListener(textWatcher_one_border_code_auto_txt);
        one_high_one_code_auto_txt.addTextChangedListener(textWatcher_one_high_one_code_auto_txt);
        one_high_two_code_auto_txt.addTextChangedListener(textWatcher_one_high_two_code_auto_txt);


        two_body_code_auto_txt.addTextChangedListener(textWatcher_two_body_code_auto_txt);
        two_border_code_auto_txt.addTextChangedListener(textWatcher_two_border_code_auto_txt);
        two_high_one_code_auto_txt.addTextChangedListener(textWatcher_two_high_one_code_auto_txt);
        two_high_two_code_auto_txt.addTextChangedListener(textWatcher_two_high_two_code_auto_txt);

        three_body_code_auto_txt.addTextChangedListener(textWatcher_three_body_code_auto_txt);
        three_border_code_auto_txt.addTextChangedListener(textWatcher_three_border_code_auto_txt);
        three_high_one_code_auto_txt.addTextChangedListener(textWatcher_high_one_code_auto_txt);
        three_high_two_code_auto_txt.addTextChangedListener(textWatcher_high_two_code_auto_txt);
    }

    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img,
            R.id.np_colour_preference_one_title_txt, R.id.np_colour_preference_one_add_btn,
            R.id.np_colour_preference_two_title_txt,
            R.id.np_colour_preference_three_title_txt, R.id.np_colour_preference_three_remove_btn,
            R.id.np_colour_preference_two_add_btn, R.id.np_colour_preference_two_remove_btn,
            R.id.np_colour_submit_btn})
    public void colourConsultancyBtn(View v) {

        // The keyboard is hidden before any branch runs, so every click on these controls
        // dismisses it.
        commonUtils.hideKeyBoard(v);
        switch (v.getId()) {

            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Back");
                backAction();
                break;

            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Notify");
                commonUtils.openNotificationScreen(this);
                break;

            case R.id.np_colour_preference_one_title_txt:
                AppLog.i("Click preference one");
                // A title click toggles its row's body. The arrow is turned to 90 degrees when
                // collapsed and 270 when expanded, and rows two and three use the same toggle.
                if (one_content_lin.getVisibility() == VISIBLE) {
                    one_content_lin.setVisibility(GONE);
                    one_arrow_img.setRotation(90);
                } else {
                    one_content_lin.setVisibility(VISIBLE);
                    one_arrow_img.setRotation(270);
                }
                break;

            case R.id.np_colour_preference_one_add_btn:
                AppLog.i("Click Add One");
                // Row one needs at least one of its eight fields filled before row two can be
                // added. A body code alone is enough; with all eight empty only a toast appears.
                if (commonUtils.nullCheck(one_body_code_auto_txt.getText().toString().trim()) &&
                        commonUtils.nullCheck(one_body_name_edt.getText().toString().trim()) &&
                        commonUtils.nullCheck(one_border_code_auto_txt.getText().toString().trim()) &&
                        commonUtils.nullCheck(one_border_name_edt.getText().toString().trim()) &&
                        commonUtils.nullCheck(one_high_one_code_auto_txt.getText().toString().trim()) &&
                        commonUtils.nullCheck(one_high_one_name_edt.getText().toString().trim()) &&
                        commonUtils.nullCheck(one_high_two_code_auto_txt.getText().toString().trim()) &&
                        commonUtils.nullCheck(one_high_two_name_edt.getText().toString().trim())) {
                    commonUtils.showToast(res.getString(R.string.colour_preference) + " 1 " + res.getString(R.string.err_colour_preference));
                } else {
                    // Row two is shown, and checkAddRemoveBtn then hides the row-one Add button
                    // because row two is visible and row three is not.
                    two_lin.setVisibility(VISIBLE);
                    checkAddRemoveBtn("ONE ADD");
                }
                break;

            case R.id.np_colour_preference_two_title_txt:
                AppLog.i("Click preference two");
                if (two_content_lin.getVisibility() == VISIBLE) {
                    two_content_lin.setVisibility(GONE);
                    two_arrow_img.setRotation(90);
                } else {
                    two_content_lin.setVisibility(VISIBLE);
                    two_arrow_img.setRotation(270);
                }
                break;

            case R.id.np_colour_preference_two_add_btn:
                AppLog.i("Click add two");
                // Row three follows the same rule as row two, except the toast also needs row two
                // to be visible. With row two hidden, the else branch shows row three.
                if (two_lin.getVisibility() == VISIBLE &&
                        commonUtils.nullCheck(two_body_code_auto_txt.getText().toString().trim()) &&
                        commonUtils.nullCheck(two_body_name_edt.getText().toString().trim()) &&
                        commonUtils.nullCheck(two_border_code_auto_txt.getText().toString().trim()) &&
                        commonUtils.nullCheck(two_border_name_edt.getText().toString().trim()) &&
                        commonUtils.nullCheck(two_high_one_code_auto_txt.getText().toString().trim()) &&
                        commonUtils.nullCheck(two_high_one_name_edt.getText().toString().trim()) &&
                        commonUtils.nullCheck(two_high_two_code_auto_txt.getText().toString().trim()) &&
                        commonUtils.nullCheck(two_high_two_name_edt.getText().toString().trim())) {
                    commonUtils.showToast(res.getString(R.string.colour_preference) + " 2 " + res.getString(R.string.err_colour_preference));
                } else {
                    // checkAddRemoveBtn then hides the row-two Add button because row three is now
                    // visible.
                    three_lin.setVisibility(VISIBLE);
                    checkAddRemoveBtn("TWO ADD");
                }
                break;

            case R.id.np_colour_preference_two_remove_btn:
                AppLog.i("Click remove One");
                // A visible row with any text needs confirmation before it is hidden; an empty or
                // already hidden row is hidden at once. Hiding keeps the typed text, but
                // getPreferencesList skips hidden rows.
                if (two_lin.getVisibility() == VISIBLE &&
                        (!commonUtils.nullCheck(two_body_code_auto_txt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(two_body_name_edt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(two_border_code_auto_txt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(two_border_name_edt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(two_high_one_code_auto_txt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(two_high_one_name_edt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(two_high_two_code_auto_txt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(two_high_two_name_edt.getText().toString().trim()))) {

                    openConfirmationDialog(2);

                } else {
                    two_lin.setVisibility(GONE);
                    checkAddRemoveBtn("TWO REMOVED");
                }
                break;

            case R.id.np_colour_preference_three_title_txt:
                AppLog.i("Click preference three");
                if (three_content_lin.getVisibility() == VISIBLE) {
                    three_content_lin.setVisibility(GONE);
                    three_arrow_img.setRotation(90);
                } else {
                    three_content_lin.setVisibility(VISIBLE);
                    three_arrow_img.setRotation(270);
                }
                break;

            case R.id.np_colour_preference_three_remove_btn:
                AppLog.i("Click remove three");
                // Row three's remove button follows the same rule as row two's.
                if (three_lin.getVisibility() == VISIBLE &&
                        (!commonUtils.nullCheck(three_body_code_auto_txt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(three_body_name_edt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(three_border_code_auto_txt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(three_border_name_edt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(three_high_one_code_auto_txt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(three_high_one_name_edt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(three_high_two_code_auto_txt.getText().toString().trim()) ||
                        !commonUtils.nullCheck(three_high_two_name_edt.getText().toString().trim()))) {

                    openConfirmationDialog(3);

                } else {
                    three_lin.setVisibility(GONE);
                    checkAddRemoveBtn("THREE REMOVED");
                }
                break;

            case R.id.np_colour_submit_btn:
                AppLog.i("CLICK SUBMIT BUTTON");
                // The network is checked here and again inside invokeApiCall. When offline,
                // validation does not run and no field errors are shown.
                if (commonUtils.isNetworkAvailable()) {
                    validateConsultancyValue();
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;
        }
    }

    /**
     * Asks before hiding row two or three when the row holds text. Yes hides the row named by
     * preferenceNumber and recalculates the Add buttons; No and the close icon only dismiss the
     * dialog. Text in a hidden row stays in its fields, but getPreferencesList and
     * checkCloseValidation skip hidden rows.
     */
    private void openConfirmationDialog(final int preferenceNumber) {
        AppLog.i("open Confirmation Dialog " + preferenceNumber);

        final Dialog eDialog = new Dialog(ColourConsultancyActivity.this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable, so back or an outside tap cannot close it; one of its
        // three controls must be used.
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_accept_gift);

        Button afterOkBtn = eDialog.findViewById(R.id.dia_gift_yes_btn);
        Button cancelBtn = eDialog.findViewById(R.id.dia_gift_no_btn);
        TextView removeMesageTxt = eDialog.findViewById(R.id.dia_gift_message_txt);
        // The message joins have_edited, colour_preference, the row number and want_remove with
        // spaces.
        removeMesageTxt.setText(res.getString(R.string.have_edited) + " " + res.getString(R.string.colour_preference) + " " + preferenceNumber + " " + res.getString(R.string.want_remove));
        ImageView dialog_accept_close_img = eDialog.findViewById(R.id.dia_gift_close_img);

        afterOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (2 == preferenceNumber) {
                    two_lin.setVisibility(GONE);
                    checkAddRemoveBtn("TWO REMOVED");
                } else if (3 == preferenceNumber) {
                    three_lin.setVisibility(GONE);
                    checkAddRemoveBtn("THREE REMOVED");
                }
                eDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });

        dialog_accept_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });
        eDialog.show();

        // The width is widened to the screen after show(), once the dialog window exists. The
        // other two custom dialogs in this class end with the same step.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Launches the chosen picker once camera and read-storage are both granted; otherwise it
     * decides how to ask. whereFrom is only logged, and the picker choice is read later from the
     * choose field.
     */
    private void checkMultiplePermission(String whereFrom) {
        AppLog.i("check Multiple Permission -> " + whereFrom);

        if ((ActivityCompat.checkSelfPermission(ColourConsultancyActivity.this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(ColourConsultancyActivity.this, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED)) {
            proceedAfterPermission();
        } else {
            // When neither permission offers a rationale, the stored flag tells a first request
            // (flag unset) apart from an earlier refusal without a rationale (flag set). The
            // platform reports no rationale in both of these cases.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {
                if (permissionStatus.getBoolean(permissionsRequired[0], false)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(ColourConsultancyActivity.this);
                    builder.setTitle(res.getString(R.string.need_multiple_permissions));
                    builder.setMessage(res.getString(R.string.colour_consultancy_need_permissions));
                    builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // onPostResume checks this flag when the user comes back from the
                            // settings screen.
                            sentToSettings = true;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_PERMISSION_SETTINGS_CAMERA_STORAGE);
                            commonUtils.showToast("Go to Permissions to Grant " + "Camera" + " and " + "Storage");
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
                    // First request: the system dialog answers through onRequestPermissionsResult
                    // with REQUEST_PERMISSION_CAMERA_STORAGE.
                    ActivityCompat.requestPermissions(ColourConsultancyActivity.this, permissionsRequired,
                            REQUEST_PERMISSION_CAMERA_STORAGE);
                }

            } else {
                // A rationale is due, so the need is explained before asking again. Cancel leaves
                // the photo slot as it was.
                AlertDialog.Builder builder = new AlertDialog.Builder(ColourConsultancyActivity.this);
                builder.setTitle(res.getString(R.string.need_multiple_permissions));
                builder.setMessage(res.getString(R.string.colour_consultancy_need_permissions));
                builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(ColourConsultancyActivity.this, permissionsRequired, REQUEST_PERMISSION_CAMERA_STORAGE);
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

    /**
     * Starts a capture into a new file location for the current slot and keeps its URI so
     * onActivityResult can read the photo back. With selectImage outside 1 to 3, no output
     * location is attached.
     */
    private void callCamera() {
        AppLog.i("call Camera");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        switch (selectImage) {
            case 1:
                imageUri_1 = commonUtils.getOutputMediaFileUri(1);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_1);
                break;

            case 2:
                imageUri_2 = commonUtils.getOutputMediaFileUri(1);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_2);
                break;

            case 3:
                imageUri_3 = commonUtils.getOutputMediaFileUri(1);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_3);
                break;

            default:
                break;
        }

        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }

    /**
     * Opens the system picker over external images; the result arrives in onActivityResult under
     * REQUEST_GALLERY.
     */
    private void callGallery() {
        AppLog.i("call Gallery");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Checks the four top fields and the three photo slots, and posts only when all of them pass.
     * Each failing field gets its own error and toast and checking continues, so several errors
     * can appear at once.
     */
    private void validateConsultancyValue() {
        AppLog.i("validate Consultancy Value");
        removeSetError();

        // Litres default to 0.0 when the field is empty. The empty case has its own message below,
        // so this 0.0 is never judged by the range rule.
        Double litre = 0.0;
        if (!commonUtils.nullCheck(colour_litres_edt.getText().toString().trim())) {
            litre = Double.valueOf(colour_litres_edt.getText().toString().trim());
        }

        boolean check = true;

        if (commonUtils.nullCheck(project_name_edt.getText().toString().trim())) {
            check = false;
            project_name_edt.setError(res.getString(R.string.err_project_name_empty));
            commonUtils.showToast(res.getString(R.string.err_project_name_empty));
        }

        if (commonUtils.nullCheck(colour_litres_edt.getText().toString().trim())) {
            check = false;
            colour_litres_edt.setError(res.getString(R.string.err_emulsion_litres_empty));
            commonUtils.showToast(res.getString(R.string.err_emulsion_litres_empty));
        } else if (litre < 100) {
            check = false;
            colour_litres_edt.setError(res.getString(R.string.err_emulsion_litres_validation));
            commonUtils.showToast(res.getString(R.string.err_emulsion_litres_validation));
        }

        if (commonUtils.nullCheck(customer_name_edt.getText().toString().trim())) {
            check = false;
            customer_name_edt.setError(res.getString(R.string.err_customer_name_empty));
            commonUtils.showToast(res.getString(R.string.err_customer_name_empty));
        }

        if (commonUtils.nullCheck(customer_mobile_edt.getText().toString().trim())) {
            check = false;
            customer_mobile_edt.setError(res.getString(R.string.err_customer_mobile_empty));
            commonUtils.showToast(res.getString(R.string.err_customer_mobile_empty));
        } else if (!commonUtils.nullCheck(customer_mobile_edt.getText().toString().trim()) && !businessRule.isValidMobile(customer_mobile_edt.getText().toString().trim())) {
            check = false;
            customer_mobile_edt.setError(getString(R.string.err_mobile_valid));
            commonUtils.showToast(res.getString(R.string.err_mobile_valid));
        }

        // All three photo paths must be non-empty. Two photos with one empty slot make imageTest
        // false.
        boolean imageTest = true;

        if (commonUtils.nullCheck(image1Path)) {
            imageTest = false;
        }

        if (commonUtils.nullCheck(image2Path)) {
            imageTest = false;
        }

        if (commonUtils.nullCheck(image3Path)) {
            imageTest = false;
        }

        // Focus leaves the top fields before the outcome is shown.
        project_name_edt.clearFocus();
        colour_litres_edt.clearFocus();
        customer_name_edt.clearFocus();
        customer_mobile_edt.clearFocus();

        // A missing photo shows the three-photo alert and stops there, even when every field
        // passed; field errors set above stay visible. With all photos present, the post is sent
        // only if check is still true.
        if (!imageTest) {
            showErrorAlert();
        } else {

            if (check) {
                invokeApiCall(2, "");
            }
        }
    }

    private void removeSetError() {
        // Called first in validateConsultancyValue so that only errors from the current attempt
        // remain.
        AppLog.i("remove Set Error");
        project_name_edt.setError(null);
        colour_litres_edt.setError(null);
        customer_name_edt.setError(null);
        customer_mobile_edt.setError(null);
    }

    /**
     * @param whichApi 1 - Get List of colours
     *                 2 - Post Colour consultancy
     */
    private void invokeApiCall(int whichApi, String codeName) {
        // codeName is used only by the lookup. When offline, a toast is shown and nothing is sent,
        // and any flags the caller already set stay set.
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (commonUtils.isNetworkAvailable()) {
            if (1 == whichApi) {
                consultancyPresentation.preListOfColoursApiCall(codeName);
            } else if (2 == whichApi) {
                consultancyPresentation.preColourConsultancyApiCall();
            }
        } else {
            commonUtils.showToast(res.getString(R.string.check_network));
        }
    }

    private void checkAddRemoveBtn(String whoInvoke) {
        // Derives Add button visibility from the two row containers; whoInvoke is only logged. Two
        // shown, three hidden: row-two Add visible, row-one Add gone. Both shown: both Add buttons
        // gone. Two hidden, three shown: row-two Add gone, row-one Add visible. Both hidden: both
        // Add buttons visible.
        AppLog.i("check Add Remove Btn -> " + whoInvoke);
        if (three_lin.getVisibility() == VISIBLE) {
            two_add_btn.setVisibility(GONE);
        } else {
            two_add_btn.setVisibility(VISIBLE);
        }

        if (two_lin.getVisibility() == VISIBLE && three_lin.getVisibility() == GONE) {
            two_add_btn.setVisibility(VISIBLE);
        }

        if (two_lin.getVisibility() == VISIBLE && three_lin.getVisibility() == VISIBLE) {
            one_add_btn.setVisibility(GONE);
        } else if (two_lin.getVisibility() == VISIBLE && three_lin.getVisibility() == GONE) {
            one_add_btn.setVisibility(GONE);
        } else if (two_lin.getVisibility() == GONE && three_lin.getVisibility() == VISIBLE) {
            one_add_btn.setVisibility(VISIBLE);
        } else if (two_lin.getVisibility() == GONE && three_lin.getVisibility() == GONE) {
            one_add_btn.setVisibility(VISIBLE);
        }
    }

    private void showErrorAlert() {
        // Tells the user that three photos are required. validateConsultancyValue shows it
        // whenever a slot is empty, and both controls only dismiss it.
        AppLog.i("show Error Alert");
        final Dialog eDialog = new Dialog(ColourConsultancyActivity.this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_custom_alert_color_consultany);

        Button yes_btn = (Button) eDialog.findViewById(R.id.dia_ca_yes_btn);
        TextView message_txt = (TextView) eDialog.findViewById(R.id.dia_ca_message_txt);
        ImageView dial_close_img = (ImageView) eDialog.findViewById(R.id.dia_ca_close_img);

        message_txt.setText(res.getString(R.string.three_image_upload));

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });

        dial_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });

        eDialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the answer to a request made by checkMultiplePermission or its dialogs; other
        // request codes pass through untouched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_STORAGE:
                // allGranted ends true only when every result is a grant. The loop stops at the
                // first refusal, and an empty result array, as when the request is interrupted,
                // leaves it false.
                boolean allGranted = false;

                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        allGranted = true;
                    } else {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    proceedAfterPermission();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ColourConsultancyActivity.this);
                    builder.setTitle(res.getString(R.string.need_multiple_permissions));
                    builder.setMessage(res.getString(R.string.colour_consultancy_need_permissions));
                    builder.setPositiveButton(res.getString(R.string.grant), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(ColourConsultancyActivity.this, permissionsRequired, REQUEST_PERMISSION_CAMERA_STORAGE);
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
                    // No rationale after a refusal means the system will no longer show its
                    // dialog. The flag makes the next checkMultiplePermission offer the settings
                    // screen instead.
                    permissionStatus.edit().putBoolean(permissionsRequired[0], true).apply();
                    commonUtils.showToast(res.getString(R.string.unable_to_permission));
                }
                break;
        }
    }

    private void proceedAfterPermission() {
        // Runs the chosen picker 100 ms later on the main thread. The delay matters because the
        // photo dialog calls checkMultiplePermission before it assigns choose. With both
        // permissions already granted, an immediate read would see the previous or empty choice.
        AppLog.i("Got all permissions");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!commonUtils.nullCheck(choose)) {
                    // Clearing sentToSettings stops onPostResume from launching the picker again
                    // on later resumes.
                    sentToSettings = false;
                    if ("CAMERA".equalsIgnoreCase(choose)) {
                        callCamera();
                    } else if ("GALLERY".equalsIgnoreCase(choose)) {
                        callGallery();
                    }
                }
            }
        }, 100);
    }

    @Override
    protected void onPostResume() {
        // After a trip to the settings screen, resuming re-checks only the camera permission. If
        // it is granted, the picker chosen before leaving is launched.
        AppLog.i("onPostResume");
        super.onPostResume();
        if (sentToSettings) {
            if (ActivityCompat.checkSelfPermission(this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED) {
                proceedAfterPermission();
            }
        }
    }

    public String compressImageFromJar(ImageView imageView, boolean isGray, String realImg) {
        // Compresses the photo at realImg, records the compressed file path in the current slot,
        // shows it in imageView and returns its Base64 text. When compression yields no file, it
        // returns an empty string, shows a toast and leaves the slot's path as it was.
        String con = "";

        File file = new File(realImg);
        AppLog.i("image finalFile" + file);
        AppLog.i("image finalFile path" + file.getAbsolutePath());
        CompressionTechniqueGray techniqueGray = new CompressionTechniqueGray(ColourConsultancyActivity.this);
        // isGray is passed straight to CompressionTechniqueGray; the camera path in
        // onActivityResult passes false.
        File newFile = techniqueGray.compressFile(file, isGray);
        if (newFile != null) {
            switch (selectImage) {
                case 1:
                    image1Path = newFile.getPath();
                    break;

                case 2:
                    image2Path = newFile.getPath();
                    break;

                case 3:
                    image3Path = newFile.getPath();
                    break;

                default:
                    break;
            }
            // The preview is drawn from a Base64 round trip of the compressed file, the same file
            // whose path getFileList sends.
            con = CommonUtils.convertToBase64(newFile.getPath());
            Bitmap bitmap1 = commonUtils.convertBase64ToBitmap(con);
            imageView.setImageBitmap(bitmap1);
        } else {
            commonUtils.showToast("IMAGE_ERROR");
        }
        return con;
    }

    @Override
    protected void onStart() {
        // Registering here and unregistering in onStop keep onEventBusDataEvent subscribed only
        // while the activity is visible, so the two calls must stay paired.
        AppLog.i(TAG + ", onStart");
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        // The notification dot is refreshed on each resume. When REFRESH_NOTIFICATION_COUNT_UI is
        // true, the dot is then hidden whatever the count. Failures here are logged and do not
        // stop the resume.
        AppLog.i("onResume");
        super.onResume();
        tool_title_txt.setText(res.getString(R.string.colour_consultancy));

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

    @Override
    public void onBackPressed() {
        // Back always goes through the entered-data check. super is not called, so the screen
        // closes only through finishCurrentActivity.
        backAction();
    }

    private void finishCurrentActivity() {
        // Every close path ends here, so the slide-out animation plays each time the screen
        // closes.
        finish();
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }

    @Override
    public String getUserId_2() {
        // Parses the stored user details JSON with Gson on each call and returns the user id
        // inside it.
        String details = sharedPreference.getUserDetailResponse();
        Gson gson = new Gson();
        UserDetailsResponseModel detailsResponseModel = gson.fromJson(details, UserDetailsResponseModel.class);
        return detailsResponseModel.getUserData().getId();
    }

    @Override
    public String getProjectName() {
        // These getters give the presenter the trimmed text of the top fields; an empty field
        // yields an empty string.
        return project_name_edt.getText().toString().trim();
    }

    @Override
    public String getEmulationLitres() {
        return colour_litres_edt.getText().toString().trim();
    }

    @Override
    public String getCustomerName() {
        return customer_name_edt.getText().toString().trim();
    }

    @Override
    public String getCustomerNo() {
        return customer_mobile_edt.getText().toString().trim();
    }

    @Override
    public ArrayList<PreferencesListModel> getPreferencesList() {
        // Builds up to three preference entries in row order. Row one is included when any of its
        // eight fields has text; rows two and three also need their container to be visible.
        // Skipped rows leave no gap: with row two empty and row three filled, row three's values
        // sit at index 1. Every field is copied trimmed, with empty ones sent as empty strings.
        ArrayList<PreferencesListModel> tempModelList = new ArrayList<>();

        // Each row gets its own model, so the entries stay independent.
        PreferencesListModel tempModel = new PreferencesListModel();

// ONE
        if (!commonUtils.nullCheck(one_body_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_body_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_border_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_border_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_high_one_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_high_one_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_high_two_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_high_two_name_edt.getText().toString().trim())) {

            tempModel.setBody_color_code(one_body_code_auto_txt.getText().toString().trim());
            tempModel.setBody_color_name(one_body_name_edt.getText().toString().trim());
            tempModel.setBorder_color_code(one_border_code_auto_txt.getText().toString().trim());
            tempModel.setBorder_color_name(one_border_name_edt.getText().toString().trim());
            tempModel.setHighlight1_color_code(one_high_one_code_auto_txt.getText().toString().trim());
            tempModel.setHighlight1_color_name(one_high_one_name_edt.getText().toString().trim());
            tempModel.setHighlight2_color_code(one_high_two_code_auto_txt.getText().toString().trim());
            tempModel.setHighlight2_color_name(one_high_two_name_edt.getText().toString().trim());

            tempModelList.add(tempModel);
            // get(0) is the row-one entry that was just added.
            AppLog.i("tempModelList 123 -> " + tempModelList.get(0).getHighlight2_color_name());
        }

        PreferencesListModel tempModel_2 = new PreferencesListModel();
// TWO
        if (two_lin.getVisibility() == VISIBLE && (!commonUtils.nullCheck(two_body_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(two_body_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(two_border_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(two_border_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(two_high_one_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(two_high_one_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(two_high_two_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(two_high_two_name_edt.getText().toString().trim()))) {

            tempModel_2.setBody_color_code(two_body_code_auto_txt.getText().toString().trim());
            tempModel_2.setBody_color_name(two_body_name_edt.getText().toString().trim());
            tempModel_2.setBorder_color_code(two_border_code_auto_txt.getText().toString().trim());
            tempModel_2.setBorder_color_name(two_border_name_edt.getText().toString().trim());
            tempModel_2.setHighlight1_color_code(two_high_one_code_auto_txt.getText().toString().trim());
            tempModel_2.setHighlight1_color_name(two_high_one_name_edt.getText().toString().trim());
            tempModel_2.setHighlight2_color_code(two_high_two_code_auto_txt.getText().toString().trim());
            tempModel_2.setHighlight2_color_name(two_high_two_name_edt.getText().toString().trim());

            tempModelList.add(tempModel_2);
        }

        PreferencesListModel tempModel_3 = new PreferencesListModel();
// THREE
        if (three_lin.getVisibility() == VISIBLE && (!commonUtils.nullCheck(three_body_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(three_body_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(three_border_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(three_border_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(three_high_one_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(three_high_one_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(three_high_two_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(three_high_two_name_edt.getText().toString().trim()))) {

            tempModel_3.setBody_color_code(three_body_code_auto_txt.getText().toString().trim());
            tempModel_3.setBody_color_name(three_body_name_edt.getText().toString().trim());
            tempModel_3.setBorder_color_code(three_border_code_auto_txt.getText().toString().trim());
            tempModel_3.setBorder_color_name(three_border_name_edt.getText().toString().trim());
            tempModel_3.setHighlight1_color_code(three_high_one_code_auto_txt.getText().toString().trim());
            tempModel_3.setHighlight1_color_name(three_high_one_name_edt.getText().toString().trim());
            tempModel_3.setHighlight2_color_code(three_high_two_code_auto_txt.getText().toString().trim());
            tempModel_3.setHighlight2_color_name(three_high_two_name_edt.getText().toString().trim());

            tempModelList.add(tempModel_3);
        }


        return tempModelList;
    }

    @Override
    public ArrayList getFileList() {
        // Rebuilds the list from the non-empty photo paths in slot order, so an empty slot moves
        // later photos forward. Paths in slots 1 and 3 give a two-entry list.
        if (imageFileList != null && imageFileList.size() > 0) {
            imageFileList.clear();
        }

        if (!commonUtils.nullCheck(image1Path)) {
            imageFileList.add(image1Path);
        }

        if (!commonUtils.nullCheck(image2Path)) {
            imageFileList.add(image2Path);
        }

        if (!commonUtils.nullCheck(image3Path)) {
            imageFileList.add(image3Path);
        }

        return imageFileList;
    }

    @Override
    public void failureAction(String message, boolean isToast) {
        // isToast chooses between a short toast and an alert for the same message.
        if (isToast) {
            commonUtils.showToast(message);
        } else {
            commonUtils.showAlert(message);
        }
    }

    @Override
    public void closeCurrentScreen() {

        // Empties every field and the file list, then finishes. Clearing a code field runs its
        // watcher with length 0; if that field's lookup flag was set, the watcher resets it and
        // clears its lists. finish runs in finally, so the screen closes even if clearing throws.
        try {
            project_name_edt.setText("");
            colour_litres_edt.setText("");
            customer_name_edt.setText("");
            customer_mobile_edt.setText("");

            one_body_code_auto_txt.setText("");
            one_body_name_edt.setText("");

            one_border_code_auto_txt.setText("");
            one_border_name_edt.setText("");

            one_high_one_code_auto_txt.setText("");
            one_high_one_name_edt.setText("");

            one_high_two_code_auto_txt.setText("");
            one_high_two_name_edt.setText("");

            two_body_code_auto_txt.setText("");
            two_body_name_edt.setText("");

            two_border_code_auto_txt.setText("");
            two_border_name_edt.setText("");

            two_high_one_code_auto_txt.setText("");
            two_high_one_name_edt.setText("");

            two_high_two_code_auto_txt.setText("");
            two_high_two_name_edt.setText("");

            three_body_code_auto_txt.setText("");
            three_body_name_edt.setText("");

            three_border_code_auto_txt.setText("");
            three_border_name_edt.setText("");

            three_high_one_code_auto_txt.setText("");
            three_high_one_name_edt.setText("");

            three_high_two_code_auto_txt.setText("");
            three_high_two_name_edt.setText("");

            if (imageFileList != null && imageFileList.size() > 0) {
                imageFileList.clear();
            }
        } catch (Exception e) {
            AppLog.e("close Colour consultancy Screen Exception : " + e);
        } finally {
            finishCurrentActivity();
        }
    }

    @Override
    public void setColoursList(ListOfColoursResponseModel responseModel) {

        // Routes a lookup response to one code field: the first, in row and part order, that has a
        // lookup outstanding and still holds focus. Because only one view holds focus at a time,
        // at most one field gets the response. A field that has lost focus is skipped and its flag
        // stays set.
        if (responseModel.getData() != null && responseModel.getData().size() > 0) {

// ONE BODY
            if (one_body_code_boo && one_bodyCodFocus) {
                oneBodyOpenDropDown(responseModel);
            }
// ONE BORDER
            else if (one_border_code_boo && one_borderCodFocus) {
                oneBorderOpenDropDown(responseModel);
            }
// ONE HIGH 1
            else if (one_high1_code_boo && one_high1CodFocus) {
                oneHigh1OpenDropDown(responseModel);
            }
// ONE HIGH 2
            else if (one_high2_code_boo && one_high2CodFocus) {
                oneHigh2OpenDropDown(responseModel);
            }

// TWO BODY
            else if (two_body_code_boo && two_bodyCodFocus) {
                twoBodyOpenDropDown(responseModel);
            }
// TWO BORDER
            else if (two_border_code_boo && two_borderCodFocus) {
                twoBorderOpenDropDown(responseModel);
            }
// TWO HIGH 1
            else if (two_high1_code_boo && two_high1CodFocus) {
                twoHigh1OpenDropDown(responseModel);
            }
// TWO HIGH 2
            else if (two_high2_code_boo && two_high2CodFocus) {
                twoHigh2OpenDropDown(responseModel);
            }

// THREE BODY
            else if (three_body_code_boo && three_bodyCodFocus) {
                threeBodyOpenDropDown(responseModel);
            }
// THREE BORDER
            else if (three_border_code_boo && three_borderCodFocus) {
                threeBorderOpenDropDown(responseModel);
            }
// THREE HIGH 1
            else if (three_high1_code_boo && three_high1CodFocus) {
                threeHigh1OpenDropDown(responseModel);
            }
// THREE HIGH 2
            else if (three_high2_code_boo && three_high2CodFocus) {
                threeHigh2OpenDropDown(responseModel);
            }

            // The notification dot is refreshed here as well, and the refresh flag is cleared
            // whenever the dot is shown.
            if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                tool_notification_ic.setVisibility(View.VISIBLE);
                AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
            } else {
                tool_notification_ic.setVisibility(View.GONE);
            }

        }
// IF IS EMPTY CODES
        else {
            // An empty or missing data list is reported as no_colour_code in a toast.
            failureAction(res.getString(R.string.no_colour_code), true);
        }

    }

    private void oneBodyOpenDropDown(ListOfColoursResponseModel responseModel) {

        // Loads a lookup response into the row-one body lists, builds a suggestion adapter on the
        // code list and opens the popup. Any exception is logged, and the field then gets no new
        // popup.
        AppLog.i("one Body Open Drop Down");
        try {
            // The three lists are filled and cleared together, so an empty code list means the
            // other two are empty as well.
            if (one_bodyCodeArrayList != null && one_bodyCodeArrayList.size() > 0) {
                one_bodyNameArrayList.clear();
                one_bodyIdArrayList.clear();
                one_bodyCodeArrayList.clear();
            }

            // Entries are copied in response order. For a response with codes "1001" and "1002"
            // and names "Ivory" and "Sand", index 1 pairs "1002" with "Sand".
            for (int i = 0; i < responseModel.getData().size(); i++) {
                AppLog.i("colour Name -> " + responseModel.getData().get(i).getColor_name());
                one_bodyNameArrayList.add(responseModel.getData().get(i).getColor_name());
                one_bodyCodeArrayList.add(responseModel.getData().get(i).getColor_code());
                one_bodyIdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (one_bodyCodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    // The snapshot is taken together with the adapter, because the pick listener
                    // searches this array rather than the live list.
                    one_bodyArray = one_bodyCodeArrayList.toArray(new String[one_bodyCodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            one_bodyCodeArrayList);
                    one_body_code_auto_txt.setAdapter(adapter);
                    // A threshold of 4 makes the popup's own filtering start at four characters,
                    // the same length at which the watcher sends a lookup.
                    one_body_code_auto_txt.setThreshold(4);
                    // isFinishing is checked again just before showing, so no popup is opened for
                    // an activity that is closing.
                    if (!isFinishing()) {
                        one_body_code_auto_txt.showDropDown();
                    }

                    // Picking a suggestion fills the paired name field with the name of the code
                    // picked, found by that code's place in the response (the shown list narrows
                    // as more is typed), and marks this field as having had a pick. The listener
                    // is replaced on every response.
                    one_body_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            one_bodyDropDown = true;
                            // indexOf returns the first match, so when two entries share a code
                            // the first entry's name is used.
                            one_body_name_edt.setText(one_bodyNameArrayList.get(Arrays.asList(one_bodyArray).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("one Body Open Drop Down Exception : " + e);
        }
    }

    private void oneBorderOpenDropDown(ListOfColoursResponseModel responseModel) {
        // Same steps as oneBodyOpenDropDown, applied to the row-one border lists, array and name
        // field. The twelve *OpenDropDown methods differ only in which field set they touch, so a
        // change to one usually belongs in all of them.
        AppLog.i("one Border Open Drop Down");

        try {
            if (one_borderCodeArrayList != null && one_borderCodeArrayList.size() > 0) {
                one_borderNameArrayList.clear();
                one_borderIdArrayList.clear();
                one_borderCodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                AppLog.i("colour Name -> " + responseModel.getData().get(i).getColor_name());
                one_borderNameArrayList.add(responseModel.getData().get(i).getColor_name());
                one_borderCodeArrayList.add(responseModel.getData().get(i).getColor_code());
                one_borderIdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (one_borderCodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    one_borderArray = one_borderCodeArrayList.toArray(new String[one_borderCodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            one_borderCodeArrayList);
                    one_border_code_auto_txt.setAdapter(adapter);
                    one_border_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        one_border_code_auto_txt.showDropDown();
                    }

                    // A pick here sets one_borderDropDown, and from then on the border name
                    // field's focus no longer empties this code field.
                    one_border_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            one_borderDropDown = true;
                            one_border_name_edt.setText(one_borderNameArrayList.get(Arrays.asList(one_borderArray).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }

        } catch (Exception e) {
            AppLog.e("one Border Open Drop Down Exception : " + e);
        }

    }

    private void oneHigh1OpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-one first highlight version of the same load-and-show sequence. Unlike the body and
        // border versions, it does not log each colour name.
        AppLog.i("one High1 Open Drop Down");

        try {
            if (one_high1CodeArrayList != null && one_high1CodeArrayList.size() > 0) {
                one_high1NameArrayList.clear();
                one_high1IdArrayList.clear();
                one_high1CodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                one_high1NameArrayList.add(responseModel.getData().get(i).getColor_name());
                one_high1CodeArrayList.add(responseModel.getData().get(i).getColor_code());
                one_high1IdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (one_high1CodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    one_high1Array = one_high1CodeArrayList.toArray(new String[one_high1CodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            one_high1CodeArrayList);
                    one_high_one_code_auto_txt.setAdapter(adapter);
                    one_high_one_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        one_high_one_code_auto_txt.showDropDown();
                    }

                    one_high_one_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            one_high1DropDown = true;
                            // A pick writes the matched name into the first highlight name field;
                            // getPreferencesList sends that text as highlight1_color_name.
                            one_high_one_name_edt.setText(one_high1NameArrayList.get(Arrays.asList(one_high1Array).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("one high1 Open Drop Down Exception : " + e);
        }
    }

    private void oneHigh2OpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-one second highlight version. If the copy loop fails partway, the catch skips the
        // adapter step, so the previous adapter and popup stay in place.
        AppLog.i("one High2 Open Drop Down");

        try {
            if (one_high2CodeArrayList != null && one_high2CodeArrayList.size() > 0) {
                one_high2NameArrayList.clear();
                one_high2IdArrayList.clear();
                one_high2CodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                one_high2NameArrayList.add(responseModel.getData().get(i).getColor_name());
                one_high2CodeArrayList.add(responseModel.getData().get(i).getColor_code());
                one_high2IdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (one_high2CodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    one_high2Array = one_high2CodeArrayList.toArray(new String[one_high2CodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            one_high2CodeArrayList);
                    one_high_two_code_auto_txt.setAdapter(adapter);
                    one_high_two_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        one_high_two_code_auto_txt.showDropDown();
                    }

                    one_high_two_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            one_high2DropDown = true;
                            one_high_two_name_edt.setText(one_high2NameArrayList.get(Arrays.asList(one_high2Array).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("one high two Open Drop Down Exception : " + e);
        }
    }

    private void twoBodyOpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-two body version. setColoursList calls it only when two_body_code_boo and
        // two_bodyCodFocus are both true, whether or not row two's container is visible.
        AppLog.i("two Body Open Drop Down");
        try {
            if (two_bodyCodeArrayList != null && two_bodyCodeArrayList.size() > 0) {
                two_bodyNameArrayList.clear();
                two_bodyIdArrayList.clear();
                two_bodyCodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                AppLog.i("colour Name -> " + responseModel.getData().get(i).getColor_name());
                two_bodyNameArrayList.add(responseModel.getData().get(i).getColor_name());
                two_bodyCodeArrayList.add(responseModel.getData().get(i).getColor_code());
                two_bodyIdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (two_bodyCodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    two_bodyArray = two_bodyCodeArrayList.toArray(new String[two_bodyCodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            two_bodyCodeArrayList);
                    two_body_code_auto_txt.setAdapter(adapter);
                    two_body_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        two_body_code_auto_txt.showDropDown();
                    }

                    // The listener reads two_bodyArray and the name list at click time, so it uses
                    // the lists filled by the latest response.
                    two_body_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            two_bodyDropDown = true;
                            two_body_name_edt.setText(two_bodyNameArrayList.get(Arrays.asList(two_bodyArray).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("two Body Open Drop Down Exception : " + e);
        }
    }

    private void twoBorderOpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-two border version. The size check after the loop keeps the previous adapter and
        // popup when the response added no entries.
        AppLog.i("two Border Open Drop Down");

        try {
            if (two_borderCodeArrayList != null && two_borderCodeArrayList.size() > 0) {
                two_borderNameArrayList.clear();
                two_borderIdArrayList.clear();
                two_borderCodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                AppLog.i("colour Name -> " + responseModel.getData().get(i).getColor_name());
                two_borderNameArrayList.add(responseModel.getData().get(i).getColor_name());
                two_borderCodeArrayList.add(responseModel.getData().get(i).getColor_code());
                two_borderIdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (two_borderCodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    two_borderArray = two_borderCodeArrayList.toArray(new String[two_borderCodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            two_borderCodeArrayList);
                    two_border_code_auto_txt.setAdapter(adapter);
                    two_border_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        two_border_code_auto_txt.showDropDown();
                    }

                    two_border_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            two_borderDropDown = true;
                            two_border_name_edt.setText(two_borderNameArrayList.get(Arrays.asList(two_borderArray).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("two Border Open Drop Down Exception : " + e);
        }
    }

    private void twoHigh1OpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-two first highlight version. Its picks set two_high1DropDown, after which the
        // watcher sends a new lookup only when the code text differs from the last text sent.
        AppLog.i("two High1 Open Drop Down");

        try {
            if (two_high1CodeArrayList != null && two_high1CodeArrayList.size() > 0) {
                two_high1NameArrayList.clear();
                two_high1IdArrayList.clear();
                two_high1CodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                two_high1NameArrayList.add(responseModel.getData().get(i).getColor_name());
                two_high1CodeArrayList.add(responseModel.getData().get(i).getColor_code());
                two_high1IdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (two_high1CodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    two_high1Array = two_high1CodeArrayList.toArray(new String[two_high1CodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            two_high1CodeArrayList);
                    two_high_one_code_auto_txt.setAdapter(adapter);
                    two_high_one_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        two_high_one_code_auto_txt.showDropDown();
                    }

                    two_high_one_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            two_high1DropDown = true;
                            two_high_one_name_edt.setText(two_high1NameArrayList.get(Arrays.asList(two_high1Array).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("two high1 Open Drop Down Exception : " + e);
        }
    }

    private void twoHigh2OpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-two second highlight version. Its id list is filled in step with the other two, so
        // all three stay index-aligned.
        AppLog.i("two High2 Open Drop Down");

        try {
            if (two_high2CodeArrayList != null && two_high2CodeArrayList.size() > 0) {
                two_high2NameArrayList.clear();
                two_high2IdArrayList.clear();
                two_high2CodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                two_high2NameArrayList.add(responseModel.getData().get(i).getColor_name());
                two_high2CodeArrayList.add(responseModel.getData().get(i).getColor_code());
                two_high2IdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (two_high2CodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    two_high2Array = two_high2CodeArrayList.toArray(new String[two_high2CodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            two_high2CodeArrayList);
                    two_high_two_code_auto_txt.setAdapter(adapter);
                    two_high_two_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        two_high_two_code_auto_txt.showDropDown();
                    }

                    two_high_two_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            two_high2DropDown = true;
                            two_high_two_name_edt.setText(two_high2NameArrayList.get(Arrays.asList(two_high2Array).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("two high two Open Drop Down Exception : " + e);
        }
    }

    private void threeBodyOpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-three body version; the matching watcher is textWatcher_three_body_code_auto_txt.
        AppLog.i("three Body Open Drop Down");

        try {
            if (three_bodyCodeArrayList != null && three_bodyCodeArrayList.size() > 0) {
                three_bodyNameArrayList.clear();
                three_bodyIdArrayList.clear();
                three_bodyCodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                AppLog.i("colour Name -> " + responseModel.getData().get(i).getColor_name());
                three_bodyNameArrayList.add(responseModel.getData().get(i).getColor_name());
                three_bodyCodeArrayList.add(responseModel.getData().get(i).getColor_code());
                three_bodyIdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (three_bodyCodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    three_bodyArray = three_bodyCodeArrayList.toArray(new String[three_bodyCodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            three_bodyCodeArrayList);
                    three_body_code_auto_txt.setAdapter(adapter);
                    three_body_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        three_body_code_auto_txt.showDropDown();
                    }

                    three_body_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            three_bodyDropDown = true;
                            three_body_name_edt.setText(three_bodyNameArrayList.get(Arrays.asList(three_bodyArray).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("three Body Open Drop Down Exception : " + e);
        }
    }

    private void threeBorderOpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-three border version. The popup opens on three_border_code_auto_txt, which must hold
        // focus for setColoursList to reach this method.
        AppLog.i("three Border Open Drop Down");

        try {
            if (three_borderCodeArrayList != null && three_borderCodeArrayList.size() > 0) {
                three_borderNameArrayList.clear();
                three_borderIdArrayList.clear();
                three_borderCodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                AppLog.i("colour Name -> " + responseModel.getData().get(i).getColor_name());
                three_borderNameArrayList.add(responseModel.getData().get(i).getColor_name());
                three_borderCodeArrayList.add(responseModel.getData().get(i).getColor_code());
                three_borderIdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (three_borderCodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    three_borderArray = three_borderCodeArrayList.toArray(new String[three_borderCodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            three_borderCodeArrayList);
                    three_border_code_auto_txt.setAdapter(adapter);
                    three_border_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        three_border_code_auto_txt.showDropDown();
                    }

                    three_border_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            three_borderDropDown = true;
                            three_border_name_edt.setText(three_borderNameArrayList.get(Arrays.asList(three_borderArray).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("three Border Open Drop Down Exception : " + e);
        }

    }

    private void threeHigh1OpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-three first highlight version, fed by the watcher named
        // textWatcher_high_one_code_auto_txt.
        AppLog.i("three High1 Open Drop Down");

        try {
            if (three_high1CodeArrayList != null && three_high1CodeArrayList.size() > 0) {
                three_high1NameArrayList.clear();
                three_high1IdArrayList.clear();
                three_high1CodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                three_high1NameArrayList.add(responseModel.getData().get(i).getColor_name());
                three_high1CodeArrayList.add(responseModel.getData().get(i).getColor_code());
                three_high1IdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (three_high1CodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    three_high1Array = three_high1CodeArrayList.toArray(new String[three_high1CodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            three_high1CodeArrayList);
                    three_high_one_code_auto_txt.setAdapter(adapter);
                    three_high_one_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        three_high_one_code_auto_txt.showDropDown();
                    }

                    three_high_one_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            three_high1DropDown = true;
                            three_high_one_name_edt.setText(three_high1NameArrayList.get(Arrays.asList(three_high1Array).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("three high1 Open Drop Down Exception : " + e);
        }
    }

    private void threeHigh2OpenDropDown(ListOfColoursResponseModel responseModel) {
        // Row-three second highlight version and the last branch of setColoursList, so it runs
        // only when no earlier field matched.
        AppLog.i("three High2 Open Drop Down");

        try {
            if (three_high2CodeArrayList != null && three_high2CodeArrayList.size() > 0) {
                three_high2NameArrayList.clear();
                three_high2IdArrayList.clear();
                three_high2CodeArrayList.clear();
            }

            for (int i = 0; i < responseModel.getData().size(); i++) {
                three_high2NameArrayList.add(responseModel.getData().get(i).getColor_name());
                three_high2CodeArrayList.add(responseModel.getData().get(i).getColor_code());
                three_high2IdArrayList.add(responseModel.getData().get(i).getId());
            }

            if (three_high2CodeArrayList.size() != 0) {
                if (!isFinishing()) {
                    three_high2Array = three_high2CodeArrayList.toArray(new String[three_high2CodeArrayList.size()]);
                    AutoSuggestAdapter adapter = new AutoSuggestAdapter(this,
                            android.R.layout.simple_list_item_1,
                            three_high2CodeArrayList);
                    three_high_two_code_auto_txt.setAdapter(adapter);
                    three_high_two_code_auto_txt.setThreshold(4);
                    if (!isFinishing()) {
                        three_high_two_code_auto_txt.showDropDown();
                    }

                    three_high_two_code_auto_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            three_high2DropDown = true;
                            three_high_two_name_edt.setText(three_high2NameArrayList.get(Arrays.asList(three_high2Array).indexOf(adapterView.getItemAtPosition(i))));
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.e("three high two Open Drop Down Exception : " + e);
        }
    }

    private void backAction() {
        // Shared by the toolbar back arrow and the system back key.
        checkCloseValidation();
    }

    private void checkCloseValidation() {
        // Closes at once when nothing has been entered, and otherwise asks first. Entered data
        // means any top field, any row-one field, any field of a visible row two or three, or any
        // photo path. Text left in a hidden row does not count, while a collapsed but visible row
        // does.
        AppLog.i("check Close Validation");

        boolean check = true;


        // check starts true only when all four top fields are empty; each later test can only set
        // it to false.
        if (commonUtils.nullCheck(project_name_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(colour_litres_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(customer_name_edt.getText().toString().trim()) &&
                commonUtils.nullCheck(customer_mobile_edt.getText().toString().trim())) {
            check = true;
        } else {
            check = false;
        }

        if (!commonUtils.nullCheck(one_body_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_body_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_border_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_border_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_high_one_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_high_one_name_edt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_high_two_code_auto_txt.getText().toString().trim()) ||
                !commonUtils.nullCheck(one_high_two_name_edt.getText().toString().trim())) {
            check = false;
        }


        // Rows two and three count only while their container is visible.
        if (two_lin.getVisibility() == VISIBLE) {
            if (!commonUtils.nullCheck(two_body_code_auto_txt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(two_body_name_edt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(two_border_code_auto_txt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(two_border_name_edt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(two_high_one_code_auto_txt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(two_high_one_name_edt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(two_high_two_code_auto_txt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(two_high_two_name_edt.getText().toString().trim())) {

                check = false;
            }
        }

        if (three_lin.getVisibility() == VISIBLE) {
            if (!commonUtils.nullCheck(three_body_code_auto_txt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(three_body_name_edt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(three_border_code_auto_txt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(three_border_name_edt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(three_high_one_code_auto_txt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(three_high_one_name_edt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(three_high_two_code_auto_txt.getText().toString().trim()) ||
                    !commonUtils.nullCheck(three_high_two_name_edt.getText().toString().trim())) {
                check = false;
            }
        }


        // A single photo in any slot is enough to count as entered data.
        if (!commonUtils.nullCheck(image1Path) || !commonUtils.nullCheck(image2Path) || !commonUtils.nullCheck(image3Path)) {
            check = false;
        }

        if (check) {
            finishCurrentActivity();
        } else {
            editedConfirmationDialog();
        }
    }

    private void editedConfirmationDialog() {
        // Offered when leaving with entered data. Yes runs the full submit path, validation
        // included, and keeps the screen open; No finishes without saving; the close icon returns
        // to the form.
        AppLog.i("Edited Confirmation Dialog");
        final Dialog eDialog = new Dialog(ColourConsultancyActivity.this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_accept_gift);

        Button afterOkBtn = eDialog.findViewById(R.id.dia_gift_yes_btn);
        Button cancelBtn = eDialog.findViewById(R.id.dia_gift_no_btn);
        TextView removeMesageTxt = eDialog.findViewById(R.id.dia_gift_message_txt);
        removeMesageTxt.setText(res.getString(R.string.made_change_edit));
        ImageView dialog_accept_close_img = eDialog.findViewById(R.id.dia_gift_close_img);

        afterOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network is checked as on the submit button. When offline, only a toast
                // appears and the dialog still closes.
                if (commonUtils.isNetworkAvailable()) {
                    validateConsultancyValue();
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                eDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes first and the dialog is dismissed after.
                finishCurrentActivity();
                eDialog.dismiss();
            }
        });

        dialog_accept_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eDialog.dismiss();
            }
        });
        eDialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    public void invokeImages(ImageView imageView, int position) {
        // Entry point for the photo tiles. It remembers the tapped tile's view and slot number and
        // opens the photo dialog; later switches match position against 1, 2 and 3 and do nothing
        // for other values.
        AppLog.i("invoke Images " + position);
        selectImage = position;
        adpImageView = imageView;
        uploadImagesDialog();
    }

    private void uploadImagesDialog() {
        // Offers Camera and Gallery, and adds Remove when the current slot already shows a photo.
        AppLog.i("upload Images Dialog");
        ArrayList<CharSequence> itemList = new ArrayList<>();

        itemList.add(res.getString(R.string.camera));
        itemList.add(res.getString(R.string.gallery));

        switch (selectImage) {

            case 1:
                if (image1Boo) {
                    itemList.add(res.getString(R.string.remove));
                }
                break;

            case 2:
                if (image2Boo) {
                    itemList.add(res.getString(R.string.remove));
                }
                break;

            case 3:
                if (image3Boo) {
                    itemList.add(res.getString(R.string.remove));
                }
                break;

            default:
                break;
        }

        final CharSequence[] items = itemList.toArray(new CharSequence[itemList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(ColourConsultancyActivity.this);
        builder.setTitle(res.getString(R.string.add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Items are matched by their text, so the camera, gallery and remove strings must
                // differ from one another.
                if (items[which].equals(res.getString(R.string.camera))) {
                    AppLog.i("Select Camera");
                    // checkMultiplePermission runs before choose is set. The 100 ms delay in
                    // proceedAfterPermission is what lets the new choice be read.
                    checkMultiplePermission("CAMERA");
                    choose = "CAMERA";
                } else if (items[which].equals(res.getString(R.string.gallery))) {
                    AppLog.i("Select Gallery");
                    checkMultiplePermission("GALLERY");
                    choose = "GALLERY";

                } else if (items[which].equals(res.getString(R.string.remove))) {
                    AppLog.i("Select Remove");
                    removeImagesFromView();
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

    private void removeImagesFromView() {
        // Restores the placeholder image and empties the current slot's path and flag, so
        // validation will ask for that photo again.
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

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles camera and gallery results. Any result other than RESULT_OK, such as a cancelled
        // capture, leaves the slot untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_GALLERY) {
                selectImageFromGallery(data);
            } else if (requestCode == REQUEST_CAMERA) {
                try {
                    // A camera result is read from the URI saved for the current slot and
                    // compressed without gray conversion. The slot flag is set once
                    // compressImageFromJar returns; an exception from it, or a missing URI, shows
                    // a toast and skips the flag.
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

                        default:
                            break;
                    }

                } catch (Exception e) {
                    commonUtils.showToast("Image error");
                }
            }
        }
    }

    private void selectImageFromGallery(Intent data) {
        // Loads the picked image and writes a JPEG copy that becomes the slot's path, then shows
        // the image and marks the slot. A null intent does nothing, and a load failure is logged
        // and leaves the slot as it was.
        if (data != null) {
            Bitmap bitmap = null;
            try {
                ContentResolver contentResolver = getApplicationContext().getContentResolver();
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data.getData());
                // The copy is written before the preview, so the path already exists when the slot
                // is marked filled.
                selectedGalleryImage(bitmap);

            } catch (IOException e) {
                AppLog.e("Gallery IOException : " + e);

            }
            // A null bitmap, left by a failed load, skips the preview and leaves the slot flag
            // untouched.
            if (bitmap != null) {

                switch (selectImage) {
                    case 1:
                        adpImageView.setImageBitmap(bitmap);
                        image1Boo = true;
                        break;

                    case 2:
                        adpImageView.setImageBitmap(bitmap);
                        image2Boo = true;
                        break;

                    case 3:
                        adpImageView.setImageBitmap(bitmap);
                        image3Boo = true;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private void selectedGalleryImage(Bitmap bitmap) {
        // Writes the bitmap as JPEG to a file at the external storage root, named from the current
        // time in milliseconds. Gallery photos skip the CompressionTechniqueGray step that camera
        // photos go through.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The image is encoded in memory at quality 90, and the bytes then go to the file in a
        // single write.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fileOutputStream;
        boolean written = false;
        try {
            destination.createNewFile();
            fileOutputStream = new FileOutputStream(destination);
            fileOutputStream.write(bytes.toByteArray());
            fileOutputStream.close();
            written = true;

        } catch (IOException e) {
            AppLog.e("Selected Gallery Image Result IOException : " + e);

        }
        // written is set only after close succeeds, so a failed write leaves the slot's earlier
        // path in place.
        if (written) {
            switch (selectImage) {
                case 1:
                    image1Path = destination.getPath();
                    break;

                case 2:
                    image2Path = destination.getPath();
                    break;

                case 3:
                    image3Path = destination.getPath();
                    break;

                default:
                    break;
            }
        }
        AppLog.i("image file -->" + destination);
    }

    public void getNewNotifications() {
        // Shows the notification dot when NOTIFICATION_COUNT is non-empty and not "0", and hides
        // it otherwise.
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData eventBusData) {
        getNewNotifications();
    }

    /**
     * Sends a colour lookup when the row-one body code reaches four characters and none is
     * outstanding. Typing "1", "10" and "100" sends nothing; "1001" sends a lookup and sets the
     * flag; "10012" sends nothing more and the popup filters. Deleting back to "100" resets the
     * flag and clears the lists, so typing "1002" then sends a fresh lookup.
     */
    TextWatcher textWatcher_one_body_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call one body code Api in add text");
            if (!one_body_code_boo) {
                // Before any pick, reaching four characters is enough. After a pick, the text must
                // also differ, ignoring case, from the last text sent.
                if (s.length() >= 4 && !one_bodyDropDown ||
                        s.length() >= 4 && !one_body_temp.equalsIgnoreCase(one_body_code_auto_txt.getText().toString().trim())) {

                    // The keyboard is hidden each time a lookup goes out.
                    commonUtils.hideKeyBoard(submit_btn);
                    one_body_temp = one_body_code_auto_txt.getText().toString().trim();
                    // The name belongs to the old code, so it is emptied before the new lookup.
                    one_body_name_edt.setText("");
                    one_body_code_boo = true;
                    // Old suggestions are dropped here only before the first pick; after a pick
                    // they stay until the response refills them.
                    if (one_bodyCodeArrayList != null && one_bodyCodeArrayList.size() > 0 && !one_bodyDropDown) {
                        one_bodyCodeArrayList.clear();
                        one_bodyIdArrayList.clear();
                        one_bodyNameArrayList.clear();
                    }
                    // When offline, invokeApiCall only shows a toast, but the flag is already set.
                    // No further lookup is sent for this field until its text drops below four
                    // characters.
                    invokeApiCall(1, one_body_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                // Falling below four characters allows lookups again and drops suggestions that no
                // longer match the text.
                one_body_code_boo = false;
                if (one_bodyCodeArrayList != null && one_bodyCodeArrayList.size() > 0) {
                    one_bodyCodeArrayList.clear();
                    one_bodyIdArrayList.clear();
                    one_bodyNameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-one border watcher, with the same rules as the body watcher above. A lookup empties
     * one_border_name_edt and records the sent text in one_border_temp.
     */
    TextWatcher textWatcher_one_border_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call one border code Api in add text");
            if (!one_border_code_boo) {
                if (s.length() >= 4 && !one_borderDropDown ||
                        s.length() >= 4 && !one_border_temp.equalsIgnoreCase(one_border_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    one_border_temp = one_border_code_auto_txt.getText().toString().trim();
                    one_border_name_edt.setText("");
                    one_border_code_boo = true;
                    if (one_borderCodeArrayList != null && one_borderCodeArrayList.size() > 0 && !one_borderDropDown) {
                        one_borderCodeArrayList.clear();
                        one_borderIdArrayList.clear();
                        one_borderNameArrayList.clear();
                    }
                    invokeApiCall(1, one_border_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                one_border_code_boo = false;
                if (one_borderCodeArrayList != null && one_borderCodeArrayList.size() > 0) {
                    one_borderCodeArrayList.clear();
                    one_borderIdArrayList.clear();
                    one_borderNameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-one first highlight watcher with the same four-character rule. Its flag
     * one_high1_code_boo is the one setColoursList tests for this field.
     */
    TextWatcher textWatcher_one_high_one_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call one high one code Api in add text");
            if (!one_high1_code_boo) {
                if (s.length() >= 4 && !one_high1DropDown ||
                        s.length() >= 4 && !one_high1_temp.equalsIgnoreCase(one_high_one_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    one_high1_temp = one_high_one_code_auto_txt.getText().toString().trim();
                    one_high_one_name_edt.setText("");
                    one_high1_code_boo = true;
                    if (one_high1CodeArrayList != null && one_high1CodeArrayList.size() > 0 && !one_high1DropDown) {
                        one_high1CodeArrayList.clear();
                        one_high1IdArrayList.clear();
                        one_high1NameArrayList.clear();
                    }
                    invokeApiCall(1, one_high_one_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                one_high1_code_boo = false;
                if (one_high1CodeArrayList != null && one_high1CodeArrayList.size() > 0) {
                    one_high1CodeArrayList.clear();
                    one_high1IdArrayList.clear();
                    one_high1NameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-one second highlight watcher. Cutting its text below four characters also clears its
     * suggestion lists.
     */
    TextWatcher textWatcher_one_high_two_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call one high two code Api in add text");
            if (!one_high2_code_boo) {
                if (s.length() >= 4 && !one_high2DropDown ||
                        s.length() >= 4 && !one_high2_temp.equalsIgnoreCase(one_high_two_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    one_high2_temp = one_high_two_code_auto_txt.getText().toString().trim();
                    one_high_two_name_edt.setText("");
                    one_high2_code_boo = true;
                    if (one_high2CodeArrayList != null && one_high2CodeArrayList.size() > 0 && !one_high2DropDown) {
                        one_high2CodeArrayList.clear();
                        one_high2IdArrayList.clear();
                        one_high2NameArrayList.clear();
                    }
                    invokeApiCall(1, one_high_two_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                one_high2_code_boo = false;
                if (one_high2CodeArrayList != null && one_high2CodeArrayList.size() > 0) {
                    one_high2CodeArrayList.clear();
                    one_high2IdArrayList.clear();
                    one_high2NameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-two body watcher. It is attached once in UIListener and does not look at row visibility.
     */
    TextWatcher textWatcher_two_body_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call two body code Api in add text");
            if (!two_body_code_boo) {
                if (s.length() >= 4 && !two_bodyDropDown ||
                        s.length() >= 4 && !two_body_temp.equalsIgnoreCase(two_body_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    two_body_temp = two_body_code_auto_txt.getText().toString().trim();
                    two_body_name_edt.setText("");
                    two_body_code_boo = true;
                    if (two_bodyCodeArrayList != null && two_bodyCodeArrayList.size() > 0 && !two_bodyDropDown) {
                        two_bodyCodeArrayList.clear();
                        two_bodyIdArrayList.clear();
                        two_bodyNameArrayList.clear();
                    }
                    invokeApiCall(1, two_body_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                two_body_code_boo = false;
                if (two_bodyCodeArrayList != null && two_bodyCodeArrayList.size() > 0) {
                    two_bodyCodeArrayList.clear();
                    two_bodyIdArrayList.clear();
                    two_bodyNameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-two border watcher. An outstanding lookup here blocks only this field, because every
     * code field has its own flag.
     */
    TextWatcher textWatcher_two_border_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call two border code Api in add text");
            if (!two_border_code_boo) {
                if (s.length() >= 4 && !two_borderDropDown ||
                        s.length() >= 4 && !two_border_temp.equalsIgnoreCase(two_border_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    two_border_temp = two_border_code_auto_txt.getText().toString().trim();
                    two_border_name_edt.setText("");
                    two_border_code_boo = true;
                    if (two_borderCodeArrayList != null && two_borderCodeArrayList.size() > 0 && !two_borderDropDown) {
                        two_borderCodeArrayList.clear();
                        two_borderIdArrayList.clear();
                        two_borderNameArrayList.clear();
                    }
                    invokeApiCall(1, two_border_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                two_border_code_boo = false;
                if (two_borderCodeArrayList != null && two_borderCodeArrayList.size() > 0) {
                    two_borderCodeArrayList.clear();
                    two_borderIdArrayList.clear();
                    two_borderNameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-two first highlight watcher. The length test counts untrimmed text while the lookup
     * sends trimmed text, so "100 " passes the four-character test and sends "100".
     */
    TextWatcher textWatcher_two_high_one_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call two high one code Api in add text");
            if (!two_high1_code_boo) {
                if (s.length() >= 4 && !two_high1DropDown ||
                        s.length() >= 4 && !two_high1_temp.equalsIgnoreCase(two_high_one_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    two_high1_temp = two_high_one_code_auto_txt.getText().toString().trim();
                    two_high_one_name_edt.setText("");
                    two_high1_code_boo = true;
                    if (two_high1CodeArrayList != null && two_high1CodeArrayList.size() > 0 && !two_high1DropDown) {
                        two_high1CodeArrayList.clear();
                        two_high1IdArrayList.clear();
                        two_high1NameArrayList.clear();
                    }
                    invokeApiCall(1, two_high_one_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                two_high1_code_boo = false;
                if (two_high1CodeArrayList != null && two_high1CodeArrayList.size() > 0) {
                    two_high1CodeArrayList.clear();
                    two_high1IdArrayList.clear();
                    two_high1NameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-two second highlight watcher. beforeTextChanged and onTextChanged are empty, so only the
     * finished text is judged.
     */
    TextWatcher textWatcher_two_high_two_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call two high two code Api in add text");
            if (!two_high2_code_boo) {
                if (s.length() >= 4 && !two_high2DropDown ||
                        s.length() >= 4 && !two_high2_temp.equalsIgnoreCase(two_high_two_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    two_high2_temp = two_high_two_code_auto_txt.getText().toString().trim();
                    two_high_two_name_edt.setText("");
                    two_high2_code_boo = true;
                    if (two_high2CodeArrayList != null && two_high2CodeArrayList.size() > 0 && !two_high2DropDown) {
                        two_high2CodeArrayList.clear();
                        two_high2IdArrayList.clear();
                        two_high2NameArrayList.clear();
                    }
                    invokeApiCall(1, two_high_two_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                two_high2_code_boo = false;
                if (two_high2CodeArrayList != null && two_high2CodeArrayList.size() > 0) {
                    two_high2CodeArrayList.clear();
                    two_high2IdArrayList.clear();
                    two_high2NameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-three body watcher, following the same lookup rules as the others.
     */
    TextWatcher textWatcher_three_body_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call three body code Api in add text");
            if (!three_body_code_boo) {
                if (s.length() >= 4 && !three_bodyDropDown ||
                        s.length() >= 4 && !three_body_temp.equalsIgnoreCase(three_body_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    three_body_temp = three_body_code_auto_txt.getText().toString().trim();
                    three_body_name_edt.setText("");
                    three_body_code_boo = true;
                    if (three_bodyCodeArrayList != null && three_bodyCodeArrayList.size() > 0 && !three_bodyDropDown) {
                        three_bodyCodeArrayList.clear();
                        three_bodyIdArrayList.clear();
                        three_bodyNameArrayList.clear();
                    }
                    invokeApiCall(1, three_body_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                three_body_code_boo = false;
                if (three_bodyCodeArrayList != null && three_bodyCodeArrayList.size() > 0) {
                    three_bodyCodeArrayList.clear();
                    three_bodyIdArrayList.clear();
                    three_bodyNameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-three border watcher. Once a pick has set three_borderDropDown, a new lookup needs text
     * that differs from the last text sent.
     */
    TextWatcher textWatcher_three_border_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call three border code Api in add text");
            if (!three_border_code_boo) {
                if (s.length() >= 4 && !three_borderDropDown ||
                        s.length() >= 4 && !three_border_temp.equalsIgnoreCase(three_border_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    three_border_temp = three_border_code_auto_txt.getText().toString().trim();
                    three_border_name_edt.setText("");
                    three_border_code_boo = true;
                    if (three_borderCodeArrayList != null && three_borderCodeArrayList.size() > 0 && !three_borderDropDown) {
                        three_borderCodeArrayList.clear();
                        three_borderIdArrayList.clear();
                        three_borderNameArrayList.clear();
                    }
                    invokeApiCall(1, three_border_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                three_border_code_boo = false;
                if (three_borderCodeArrayList != null && three_borderCodeArrayList.size() > 0) {
                    three_borderCodeArrayList.clear();
                    three_borderIdArrayList.clear();
                    three_borderNameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-three first highlight watcher, attached to three_high_one_code_auto_txt even though its
     * name lacks the three_ prefix.
     */
    TextWatcher textWatcher_high_one_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call three high one code Api in add text");
            if (!three_high1_code_boo) {
                if (s.length() >= 4 && !three_high1DropDown ||
                        s.length() >= 4 && !three_high1_temp.equalsIgnoreCase(three_high_one_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);

                    three_high1_temp = three_high_one_code_auto_txt.getText().toString().trim();
                    three_high_one_name_edt.setText("");
                    three_high1_code_boo = true;
                    if (three_high1CodeArrayList != null && three_high1CodeArrayList.size() > 0 && !three_high1DropDown) {
                        three_high1CodeArrayList.clear();
                        three_high1IdArrayList.clear();
                        three_high1NameArrayList.clear();
                    }
                    invokeApiCall(1, three_high_one_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                three_high1_code_boo = false;
                if (three_high1CodeArrayList != null && three_high1CodeArrayList.size() > 0) {
                    three_high1CodeArrayList.clear();
                    three_high1IdArrayList.clear();
                    three_high1NameArrayList.clear();
                }
            }
        }
    };

    /**
     * Row-three second highlight watcher, attached to three_high_two_code_auto_txt; it is the last
     * of the twelve.
     */
    TextWatcher textWatcher_high_two_code_auto_txt = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppLog.i("call three high two code Api in add text");
            if (!three_high2_code_boo) {
                if (s.length() >= 4 && !three_high2DropDown ||
                        s.length() >= 4 && !three_high2_temp.equalsIgnoreCase(three_high_two_code_auto_txt.getText().toString().trim())) {
                    commonUtils.hideKeyBoard(submit_btn);
                    three_high2_temp = three_high_two_code_auto_txt.getText().toString().trim();
                    three_high_two_name_edt.setText("");
                    three_high2_code_boo = true;
                    if (three_high2CodeArrayList != null && three_high2CodeArrayList.size() > 0 && !three_high2DropDown) {
                        three_high2CodeArrayList.clear();
                        three_high2IdArrayList.clear();
                        three_high2NameArrayList.clear();
                    }
                    invokeApiCall(1, three_high_two_code_auto_txt.getText().toString().trim());
                }
            } else if (s.length() < 4) {
                three_high2_code_boo = false;
                if (three_high2CodeArrayList != null && three_high2CodeArrayList.size() > 0) {
                    three_high2CodeArrayList.clear();
                    three_high2IdArrayList.clear();
                    three_high2NameArrayList.clear();
                }
            }
        }
    };

}
