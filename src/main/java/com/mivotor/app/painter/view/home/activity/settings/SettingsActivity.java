/*
 * Runs the settings screen, which shows the current app language, lets the user pick a new one
 * from a dialog, and holds a two-field change-password form. onCreate finds the user id in the
 * stored login or forgot-password JSON. initUI then reads the "whereForm" extra to decide which
 * panel and which toolbar icons are visible. The activity is the listener for both presenters.
 * They pull userId, sLanguage and the new password through getter callbacks, and report back
 * through failureAction, updateLanguage and closeCurrentScreen. An EventBus subscription, held
 * from onStart to onStop, keeps the notification badge current.
 */
package com.mivotor.app.painter.view.home.activity.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.home.profile.ProfileUpdateResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.settings.ILanguageListener;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IChangePasswordListener;
import com.mivotor.app.painter.presentation.presenter.home.settings.LanguagePresenter;
import com.mivotor.app.painter.presentation.presenter.login_register.forgot.ChangePasswordPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.ChooseSingleListAdapter;
import com.mivotor.app.painter.view.login_register.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends AppCompatActivity implements IChangePasswordListener, ILanguageListener {

    private final String TAG = SettingsActivity.class.getSimpleName();

    /**
     * Toolbar views are bound by ButterKnife in onCreate, so they are null until ButterKnife.bind
     * runs.
     */
    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;

    @BindView(R.id.np_menu_version_txt)
    TextView txtVersionInfo;


    @BindView(R.id.np_setting_language_txt)
    TextView language_txt;
    @BindView(R.id.np_setting_language_hint_txt)
    TextView language_hint_txt;
    @BindView(R.id.np_setting_change_pwd_txt)
    TextView change_pwd_txt;
    @BindView(R.id.np_setting_pwd_edt)
    EditText pwd_edt;
    @BindView(R.id.np_setting_pwd_til)
    TextInputLayout pwd_til;
    @BindView(R.id.np_setting_con_pwd_edt)
    EditText con_pwd_edt;
    @BindView(R.id.np_setting_con_pwd_til)
    TextInputLayout con_pwd_til;
    @BindView(R.id.np_setting_submit_btn)
    Button submit_btn;
    @BindView(R.id.np_setting_home_lin)
    LinearLayout setting_home_root_lin;
    @BindView(R.id.np_setting_password_lin)
    LinearLayout password_root_lin;

    private CommonUtils commonUtils;
    private Context currentCon;

    private ChangePasswordPresenter changePasswordPresenter;
    private LanguagePresenter languagePresenter;

    /**
     * Resolved from the AppController context when the object is built, before onCreate. Every
     * label on this screen is read through it rather than through the activity's own resources.
     */
    private Resources res = AppController.getContext().getResources();

    private Dialog storeDialog;

    private boolean forgotValidateBoo=false;
    /**
     * Copied from the "whereForm" extra. Only "Manual_change_pwd", "SplashActivity" and
     * "ForgotActivity" are compared against, and any other value takes the default branches.
     */
    private String whereFrom="";

    /**
     * Holds the code sent to the language API. For English it is "en-IN", while the stored
     * preference holds "en".
     */
    private String sLanguage="en-IN";
    /**
     * Stays empty when neither stored response yields an id, and getUserId_2 then hands the
     * presenter an empty string.
     */
    private String userId="";

    private SharedPreference sharedPreference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Must run before any bound view is touched, which is why it comes ahead of initUI and
        // UIListener.
        ButterKnife.bind(this);


        currentCon=this;
        commonUtils=new CommonUtils(this);
        sharedPreference=new SharedPreference();
        // Both presenters get this activity as their listener, so their results arrive in the
        // interface methods further down.
        changePasswordPresenter=new ChangePasswordPresenter(this,currentCon);
        languagePresenter=new LanguagePresenter(this,currentCon);

        // The extra key is spelled "whereForm", the same key used when launching PasswordActivity
        // from the change-password row.
        whereFrom=getIntent().getExtras().getString("whereForm");
        AppLog.i("whereFrom -> "+whereFrom);

        // Setting even a null click listener makes the panel clickable, so taps on it are consumed
        // instead of reaching the settings list beneath.
        password_root_lin.setOnClickListener(null);

        String loginResStr=sharedPreference.getLoginResponse();
        String forgotResStr=sharedPreference.getForgotResponse();

        Gson json=new Gson();
        LoginResponseModel loginResponse=json.fromJson(loginResStr,LoginResponseModel.class);
        ForgotResponseModel forgotResponse=json.fromJson(forgotResStr,ForgotResponseModel.class);
        // The login response wins. The forgot-password id is used only when the login gave none
        // and userId is still unset by nullCheck. For example, with no stored login but a stored
        // forgot response, the id comes from getForgotData.
        if(loginResponse!=null && !commonUtils.nullCheck(loginResponse.getLoginData().getId())){
            userId=loginResponse.getLoginData().getId();
        }else if(commonUtils.nullCheck(userId) && forgotResponse!=null){
            userId=forgotResponse.getForgotData().getId();

        }


        txtVersionInfo.setText(String.format("\nv%s", "2.5.1.13"));

        // initUI has to set the visible panel before UIListener attaches the touch handlers to the
        // password fields.
        initUI();

        UIListener();

    }

    /**
     * Set all UI values here
     */
    private void initUI(){
        AppLog.i("init UI");

        // Starts from the plain settings layout (title, back arrow, notification icon, version
        // text), which the two checks below may override.
        tool_title_txt.setText(res.getString(R.string.settings));
        tool_back_img.setVisibility(View.VISIBLE);
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);

        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        txtVersionInfo.setVisibility(View.VISIBLE);

        getLanguage();

        // For any entry point other than "Manual_change_pwd", including the splash and forgot
        // screens, the password panel replaces the settings list. The title becomes the
        // change-password label, and the masked font is applied to both fields.
        if(!whereFrom.equalsIgnoreCase("Manual_change_pwd")){
            typeFaceManual(pwd_edt,pwd_til);
            typeFaceManual(con_pwd_edt,con_pwd_til);

            password_root_lin.setVisibility(View.VISIBLE);
            setting_home_root_lin.setVisibility(View.GONE);

            tool_notify_img.setVisibility(View.GONE);
            tool_title_txt.setText(res.getString(R.string.change_password));

            txtVersionInfo.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the back arrow's layout space while hiding it, so the
        // user cannot leave a flow started from the splash screen.
        if(whereFrom.equalsIgnoreCase("SplashActivity")){
            tool_back_img.setVisibility(View.INVISIBLE);
            tool_notify_img.setVisibility(View.GONE);
        }

    }

    /**
     * set all UI actions here
     */
    private void UIListener(){
        AppLog.i("init UI");

        // Clears any validation error as soon as the field is touched. Returning false lets the
        // touch continue to the field's normal handling, so focus and the cursor still work.
        pwd_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pwd_edt.setError(null);
                return false;
            }
        });

        con_pwd_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                con_pwd_edt.setError(null);
                return false;
            }
        });
    }

    /**
     * A single handler serves five view ids. It hides the keyboard first, whichever view was
     * clicked.
     */
    @OnClick({R.id.np_app_tool_menu_img,R.id.np_app_tool_notify_img,R.id.np_setting_submit_btn,R.id.np_setting_language_lin,R.id.np_setting_change_pwd_lin})
    public void loginBtn(View view){

        commonUtils.hideKeyBoard(view);

        switch (view.getId()){
            case R.id.np_setting_change_pwd_lin:
                AppLog.i("Click change pwd");
                // The change-password row opens PasswordActivity in "Manual_change_pwd" mode
                // instead of revealing the inline panel here.
                currentCon.startActivity(new Intent(SettingsActivity.this,PasswordActivity.class).putExtra("whereForm","Manual_change_pwd"));
                overridePendingTransition(R.anim.slide_in_right, R.anim.stable);
                break;
            case R.id.np_setting_language_lin:
                AppLog.i("Click change Language");
                // The two lists are parallel: the label at index i matches the language code at
                // index i. The dialog uses the clicked position to index both, so their order must
                // stay aligned.
                ArrayList<String> totalList=new ArrayList<>();
                ArrayList<String> languagesId=new ArrayList<>();

                totalList.add(res.getString(R.string.lan_english));
                languagesId.add("en-IN");

                totalList.add(res.getString(R.string.lan_tamil));
                languagesId.add("ta");

                totalList.add(res.getString(R.string.lan_telugu));
                languagesId.add("te");

                totalList.add(res.getString(R.string.lan_kannada));
                languagesId.add("kn");


                totalList.add(res.getString(R.string.lan_malayalam));
                languagesId.add("ml");

                totalList.add(res.getString(R.string.lan_hindi));
                languagesId.add("hi");

                // The label currently shown is passed as oldTextValue so the matching row starts
                // out selected.
                customLanguageListDialog(language_txt,totalList,languagesId,res.getString(R.string.choose_language),
                        language_txt.getText().toString().trim());
                break;
            case R.id.np_setting_submit_btn:
                AppLog.i("Click Setting change pwd Submit");
                // Network is checked here before validation, and again in invokeApiCall before the
                // request.
                if(commonUtils.isNetworkAvailable()){
                    validatePwdValue();
                }else{
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;
            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Notification");
                commonUtils.openNotificationScreen(this);
                break;
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Back arrow");
                // In manual mode the back arrow first collapses an open password panel, and only
                // finishes with the slide-out animation when the panel is already hidden. From the
                // forgot flow it returns to LoginActivity. Any other entry point just finishes.
                if(whereFrom.equalsIgnoreCase("Manual_change_pwd")){
                    if(password_root_lin.getVisibility()==View.VISIBLE){
                        password_root_lin.setVisibility(View.GONE);
                        setting_home_root_lin.setVisibility(View.VISIBLE);
                        tool_title_txt.setText(res.getString(R.string.settings));
                        txtVersionInfo.setVisibility(View.VISIBLE);
                    }else{
                        finishCurrentActivity();
                    }
                }else if(whereFrom.equalsIgnoreCase("ForgotActivity")){
                    currentCon.startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                    finish();
                }else{
                    finish();
                }

                break;

        }

    }

    /**
     * Remove all error values
     */
    private void removeNull(){
        AppLog.i("remove Null");
        pwd_edt.setError(null);
        con_pwd_edt.setError(null);
    }

    /**
     * Get language
     */
    private void getLanguage(){

        // Reads the stored language code with an empty default. A missing value falls through to
        // the English branch at the end.
        String sFonts     = SharedPreference.getSharedPreferences(SettingsActivity.this)
                .getString("com.mivotor.app.painter.Application.Language" ,"");
        AppLog.i("Language from SharedPreference -> "+sFonts);
        // The stored "en" maps to the API code "en-IN"; every other code is used unchanged.
        if("en".equals(sFonts)){
            sLanguage="en-IN";
            language_txt.setText(res.getString(R.string.lan_english));
        }else if("ta".equals(sFonts)){
            sLanguage="ta";
            language_txt.setText(res.getString(R.string.lan_tamil));
        }else if("te".equals(sFonts)){
            sLanguage="te";
            language_txt.setText(res.getString(R.string.lan_telugu));
        }else if("kn".equals(sFonts)){
            sLanguage="kn";
            language_txt.setText(res.getString(R.string.lan_kannada));
        }else if("ml".equals(sFonts)){
            sLanguage="ml";
            language_txt.setText(res.getString(R.string.lan_malayalam));
        }else if("hi".equals(sFonts)){
            sLanguage="hi";
            language_txt.setText(res.getString(R.string.lan_hindi));
        }else{
            sLanguage="en-IN";
            language_txt.setText(res.getString(R.string.lan_english));
        }

    }


    /**
     * Validate Change password details
     */
    private boolean settingPwdValidateBoo=false;
    private void validatePwdValue(){

        AppLog.i("validate Pwd Value");

        // The flag starts true and each failed check clears it. All checks run, so several errors
        // can show at once.
        settingPwdValidateBoo = true;
        // Clears stale errors first, so a field that has since become valid does not keep its old
        // message.
        removeNull();

        if (commonUtils.nullCheck(pwd_edt.getText().toString().trim())) {
            pwd_edt.setError(getString(R.string.err_pwd_empty));
            commonUtils.nullCheck(res.getString(R.string.err_pwd_empty));
            commonUtils.showToast(getString(R.string.err_pwd_empty));
            settingPwdValidateBoo = false;
        }
        if (commonUtils.nullCheck(con_pwd_edt.getText().toString().trim())) {
            con_pwd_edt.setError(getString(R.string.err_con_pwd_empty));
            commonUtils.nullCheck(res.getString(R.string.err_con_pwd_empty));
            commonUtils.showToast(getString(R.string.err_con_pwd_empty));
            settingPwdValidateBoo = false;
        }
        // The match check runs only when both fields are filled. For example, an empty password
        // with confirm "abc" fails only the first check and sends nothing.
        if(!commonUtils.nullCheck(pwd_edt.getText().toString().trim())
                && !commonUtils.nullCheck(con_pwd_edt.getText().toString().trim())){
            // Compares the trimmed values case-sensitively, so " abc " and "abc" match but "Abc"
            // and "abc" do not. The mismatch error is placed on the confirm field.
            if(!pwd_edt.getText().toString().trim().equals(con_pwd_edt.getText().toString().trim())){
                con_pwd_edt.setError(getString(R.string.err_same_pwd));
                commonUtils.nullCheck(res.getString(R.string.err_same_pwd));
                commonUtils.showToast(getString(R.string.err_same_pwd));
                settingPwdValidateBoo = false;
            }
        }

        if (settingPwdValidateBoo) {
            AppLog.i("validate Change Pwd Value Success");
            // Request type 1 goes to the change-password presenter, which reads getNewPassword and
            // getUserId_2 from this activity.
            invokeApiCall(1);
        }

    }

    /**
     * Set Password as * (Star)
     */
    private void typeFaceManual(EditText etPassword, TextInputLayout til) {
        // The font file name comes from a string resource and is loaded from the assets fonts
        // folder. The field and its TextInputLayout get the same face, so the hint and the input
        // match.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/"+res.getString(R.string.font_normal));
        etPassword.setTypeface(typeface);
        // Masks typed characters as dots for both password fields.
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        til.setTypeface(typeface);
    }


    /**
     * Custom Language list
     */
    private void customLanguageListDialog(final TextView textView, ArrayList<String>  arrayList,
                                          final ArrayList<String>  diaLanguageListId, String title, String oldTextValue){

        AppLog.i("custom Language List Dialog");
        // Stays null when the label list is null or empty, and in that case no dialog is built.
        List<ChooseSingleModel> finalSingleList = null;
        try {
            if (arrayList!= null && arrayList.size() > 0) {
                finalSingleList = new ArrayList<>();

                // Marks as selected each row whose label equals the current text, ignoring case.
                // With no current text, every row starts unselected.
                if(!commonUtils.nullCheck(oldTextValue)){
                    for (int i = 0; i < arrayList.size(); i++) {
                        if(oldTextValue.equalsIgnoreCase(arrayList.get(i))){
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(arrayList.get(i));
                            singleModel.setSelected(true);
                            finalSingleList.add(singleModel);
                        }else{
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(arrayList.get(i));
                            singleModel.setSelected(false);
                            finalSingleList.add(singleModel);
                        }
                    }
                }else{
                    for (int i = 0; i < arrayList.size(); i++) {
                        ChooseSingleModel singleModel = new ChooseSingleModel();
                        singleModel.setName(arrayList.get(i));
                        singleModel.setSelected(false);
                        finalSingleList.add(singleModel);
                    }
                }
            }

            // A final copy is needed so the anonymous click listener can capture the list.
            final List<ChooseSingleModel> finalSingleList1 = finalSingleList;
            if(finalSingleList1!=null && finalSingleList1.size()>0){
                final Dialog smDialog = new Dialog(currentCon);
                smDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                smDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog is not cancelable, so back or an outside touch does not close it;
                // only the close icon or a selection does.
                smDialog.setCancelable(false);
                smDialog.setContentView(R.layout.dialog_custom_list_alert);

                ImageView closeImg = (ImageView) smDialog.findViewById(R.id.dia_ca_list_close_img);
                ListView listView=(ListView) smDialog.findViewById(R.id.dia_ca_list_view);
                TextView titleView=(TextView) smDialog.findViewById(R.id.dia_ca_list_title_txt);

                ChooseSingleListAdapter chooseSingleListAdapter = new ChooseSingleListAdapter(currentCon,finalSingleList1);

                titleView.setText(title);
                listView.setAdapter(chooseSingleListAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The same position indexes the row list and the parallel code list.
                        final String s=finalSingleList1.get(position).getName().trim();
                        sLanguage=diaLanguageListId.get(position);

                        AppLog.i("sLanguage -> "+sLanguage);

                        // The branch is chosen by comparing the clicked label with the resource
                        // strings. Each branch stores the short code, sets sLanguage (English
                        // becomes "en-IN"), and sends the language request. A label matching no
                        // branch stores and sends nothing, but the dialog still closes.
                        if(s.equals(res.getString(R.string.lan_english))){
                            AppLog.i("Select English");

                            storeLanguage("en");
                            sLanguage="en-IN";
                            language_txt.setText(res.getString(R.string.lan_english));
                            // sLanguage is set before request type 2 is sent because the language
                            // presenter reads it through getLanguage_code.
                            invokeApiCall(2);
                        }else if(s.equals(res.getString(R.string.lan_tamil))){
                            AppLog.i("Select Tamil");
                            storeLanguage("ta");
                            sLanguage="ta";
                            language_txt.setText(res.getString(R.string.lan_tamil));
                            invokeApiCall(2);
                        }else if(s.equals(res.getString(R.string.lan_telugu))){
                            AppLog.i("Select telugu");
                            storeLanguage("te");
                            sLanguage="te";
                            language_txt.setText(res.getString(R.string.lan_telugu));
                            invokeApiCall(2);
                        }else if(s.equals(res.getString(R.string.lan_kannada))){
                            AppLog.i("Select kannada");
                            storeLanguage("kn");
                            sLanguage="kn";
                            language_txt.setText(res.getString(R.string.lan_kannada));
                            invokeApiCall(2);
                        }else if(s.equals(res.getString(R.string.lan_malayalam))){
                            AppLog.i("Select malayalam");
                            storeLanguage("ml");
                            sLanguage="ml";
                            language_txt.setText(res.getString(R.string.lan_malayalam));
                            invokeApiCall(2);
                        }else if(s.equals(res.getString(R.string.lan_hindi))){
                            AppLog.i("Select hindi");
                            storeLanguage("hi");
                            sLanguage="hi";
                            language_txt.setText(res.getString(R.string.lan_hindi));
                            invokeApiCall(2);
                        }
                        // textView is the language_txt passed in by the caller, so this overwrites
                        // the label with the clicked text itself.
                        textView.setText(s);
                        smDialog.dismiss();
                    }
                });

                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        smDialog.dismiss();

                    }
                });
                // After show, the window's current attributes are copied and widened to full
                // screen width, with height left to fit the content.
                smDialog.show();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = smDialog.getWindow();
                lp.copyFrom(window.getAttributes());
//This makes the smDialog take up the full width
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }

        }catch (Exception e){
            AppLog.e("show Language custom List Dialog : "+e);
        }

    }

    /**
     * The parameter shadows the sLanguage field, so only the local value changes. "en-IN", as a
     * server response can send it, is turned into "en" so the stored preference uses the codes
     * getLanguage expects.
     */
    private void storeLanguage(String sLanguage){
        AppLog.i("store Language");

        if(sLanguage.equalsIgnoreCase("en-IN")){
            sLanguage="en";
        }
        SharedPreference.setLanguage(currentCon,sLanguage);
        // The locale is updated first, then changeLanguage re-reads the visible labels through
        // res.
        commonUtils.updateLanguage(currentCon,sLanguage);

        changeLanguage();
    }

    private void changeLanguage(){
        AppLog.i("change Language");
        tool_title_txt.setText(res.getString(R.string.settings));
        language_hint_txt.setText(res.getString(R.string.language_title));
        change_pwd_txt.setText(res.getString(R.string.change_password));
        submit_btn.setText(res.getString(R.string.submit));

        // Raises the shared refresh flag after labels change; nothing here resets it.
        AppConstants.LOCAL_KEY.REFRESH_CHANGE_LANGUAGE_UI=true;
    }


    /**
     * Invoke All API Calls
     */
    private void invokeApiCall(int whichApi){

        AppLog.i("Invoke Api Call -> "+whichApi);
        if(commonUtils.isNetworkAvailable()){

            // 1 sends the change-password request and 2 the language update; any other value does
            // nothing.
            if(1==whichApi){
                changePasswordPresenter.preChangePasswordApiCall();
            }else if(2==whichApi){
                languagePresenter.preLanguageApiCall();
            }

        }else{
            commonUtils.showToast(res.getString(R.string.check_network));
        }

    }


    /**
     * Activity life cycle methods
     */
    @Override
    protected void onStart() {
        AppLog.i(TAG+", onStart");
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the subscription active only
        // while the screen is visible. It also avoids a second registration, which EventBus
        // rejects.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        try{
            // Shows the badge from the current count first. The refresh flag can then hide it
            // again.
            getNewNotifications();
            //hide notification badge when the count UI is flagged for refresh
            if(AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI){
                tool_notification_ic.setVisibility(View.GONE);
            }
        }catch (Exception e){
            AppLog.e("Notification count Exception : "+e);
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
        // Follows the back arrow for manual mode. There is no ForgotActivity branch, so system
        // back from that flow finishes without opening LoginActivity.
        if(whereFrom.equalsIgnoreCase("Manual_change_pwd")){
            if(password_root_lin.getVisibility()==View.VISIBLE){
                password_root_lin.setVisibility(View.GONE);
                setting_home_root_lin.setVisibility(View.VISIBLE);
                tool_title_txt.setText(res.getString(R.string.settings));
                txtVersionInfo.setVisibility(View.VISIBLE);
            }else{
                finishCurrentActivity();
            }
        }else{
            finish();
        }
    }

    /**
     * overridePendingTransition is called right after finish so that the slide-out animation
     * applies to this exit.
     */
    private void finishCurrentActivity(){
        AppLog.i("finish Current Activity");
        finish();
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }


    /**
     * Interface methods
     */

    @Override
    public String getUserId_2() {
        // Returns an empty string when onCreate found no id.
        return userId;
    }

    @Override
    public String getLanguage_code() {
        // Returns "en-IN" for English; the other languages use their two-letter codes.
        return sLanguage;
    }

    @Override
    public String getNewPassword() {
        // Returns the same trimmed text that validatePwdValue checked.
        return pwd_edt.getText().toString().trim();
    }

    @Override
    public void failureAction(String message, boolean isToast) {
        // The presenter chooses the channel: a short toast, or an alert dialog for messages that
        // need acknowledgement.
        if(isToast){
            commonUtils.showToast(message);
        }else{
            commonUtils.showAlert(message);
        }
    }
    @Override
    public void updateLanguage(ProfileUpdateResponseModel responseModel) {
        // A null response is ignored. The server's code is stored and applied as the locale, but
        // sLanguage and language_txt are not touched here.
        if(responseModel!=null){
            storeLanguage(responseModel.getData().getLanguage_code());
        }
    }
    @Override
    public void closeCurrentScreen() {
        // Both fields are cleared after a successful change. In manual mode the settings list
        // comes back; otherwise the user goes to LoginActivity and this screen finishes.
        pwd_edt.setText("");
        con_pwd_edt.setText("");
        if(whereFrom.equalsIgnoreCase("Manual_change_pwd")){
            password_root_lin.setVisibility(View.GONE);
            setting_home_root_lin.setVisibility(View.VISIBLE);
        }else{
            currentCon.startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
            finish();
        }

    }

    /**
     * Find New Notifications
     */
    public void getNewNotifications(){

        // The badge shows only for a non-empty count other than "0". For example, "3" shows it,
        // while "0" or an empty value hides it.
        if(!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)){
            tool_notification_ic.setVisibility(View.VISIBLE);
        }else{
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh notification badge on event bus data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData event) {
        // MAIN thread mode delivers the event on the UI thread, so the badge view can be updated
        // directly.
        getNewNotifications();
    }

    @Override
    public String getTable_name() {
        // Gives the presenter the fixed table name "users".
        return "users";

    }
}
