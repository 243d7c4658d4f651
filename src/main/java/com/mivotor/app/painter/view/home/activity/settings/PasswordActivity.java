/*
 * Screen where a user enters and confirms a new password, which is then passed to
 * ChangePasswordPresenter for the change request. onCreate binds the views and takes the user id
 * from the stored login response, falling back to a stored forgot-password response. It also reads
 * the "whereForm" extra, which later decides where back navigation and a successful change lead.
 * Submit checks the network, validates both fields and calls the presenter; the presenter reads
 * its inputs back through getUserId_2, getNewPassword and getTable_name and reports through
 * failureAction or closeCurrentScreen. The toolbar's notification dot is refreshed from a shared
 * count on every resume.
 */
package com.mivotor.app.painter.view.home.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationDataResponse;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IChangePasswordListener;
import com.mivotor.app.painter.presentation.presenter.login_register.forgot.ChangePasswordPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.notification.NotificationDetailsActivity;
import com.mivotor.app.painter.view.login_register.LoginActivity;

public class PasswordActivity extends AppCompatActivity implements IChangePasswordListener {
    private final String TAG = PasswordActivity.class.getSimpleName();
    /**
     * Taken from AppController's context when the instance is created, before onCreate runs, not
     * from this activity.
     */
    private Resources res = AppController.getContext().getResources();
    private SharedPreference sharedPreference;
    private CommonUtils commonUtils;
    private Context currentCon;
    private ChangePasswordPresenter changePasswordPresenter;
    /**
     * ButterKnife fills these fields in ButterKnife.bind, so they are null until that call in
     * onCreate.
     */
    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    @BindView(R.id.np_change_pass_pwd_edt)
    EditText pwd_edt;
    @BindView(R.id.np_change_pass_pwd_til)
    TextInputLayout pwd_til;
    @BindView(R.id.np_change_pass_con_pwd_edt)
    EditText con_pwd_edt;
    @BindView(R.id.np_change_pass_con_pwd_til)
    TextInputLayout con_pwd_til;
    @BindView(R.id.np_change_pass_submit_btn)
    Button submit_btn;
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;
    /**
     * Compared without regard to case against caller names to choose the back and success
     * navigation.
     */
    private String whereFrom = "";
    /**
     * Empty until onCreate finds an id; the presenter reads it through getUserId_2.
     */
    private String userId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Must come after setContentView so the bound views exist. Every later UI call depends on
        // these fields.
        ButterKnife.bind(this);
        currentCon = this;
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        // The presenter gets this activity as its listener, which is how the callbacks below are
        // reached.
        changePasswordPresenter = new ChangePasswordPresenter(this, currentCon);

        String loginData = sharedPreference.getLoginResponse();
        String forgotData = sharedPreference.getForgotResponse();
        Gson gson = new Gson();
        // Gson returns null for null or empty JSON, so either model is null when nothing was
        // stored.
        LoginResponseModel loginModel = gson.fromJson(loginData, LoginResponseModel.class);
        ForgotResponseModel forgotModel = gson.fromJson(forgotData, ForgotResponseModel.class);
        // The extra key is spelled "whereForm"; callers must put the value under that exact key.
        whereFrom = getIntent().getExtras().getString("whereForm");
        // The login response's id wins. The forgot response is used only when there is no login
        // model or nullCheck flags its id.
        if (loginModel != null && !commonUtils.nullCheck(loginModel.getLoginData().getId())) {
            userId = loginModel.getLoginData().getId();

        } else if (commonUtils.nullCheck(userId)) {
            if (forgotModel != null) {
                userId = forgotModel.getForgotData().getId();

            }
        }
        initUI();
        UIListener();
    }

    /**
     * Init UI
     */
    private void initUI() {
        tool_back_img.setVisibility(View.VISIBLE);
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);
        tool_title_txt.setText(res.getString(R.string.change_password));
        // Called from initUI: if the screen was opened with a notification item, its detail screen
        // opens straight away on top of this one.
        redirectToNotificationDetail();
    }

    /**
     * UI, validation Listener vise method Calling
     */
    private void UIListener() {
        AppLog.i("init UI");
        // Touching a field clears its error. Returning false lets the EditText still handle the
        // touch, so focus and the cursor keep working.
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
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_change_pass_submit_btn, R.id.np_app_tool_notify_img})
    public void passwordChangeAct(View view) {
        // Hides the keyboard before any branch, for all three buttons.
        commonUtils.hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Back arrow");
                // A manual change goes back to the previous screen with the slide-out animation.
                // Entries from forgot, login, splash or register open LoginActivity instead, and
                // any other value just finishes.
                if (whereFrom.equalsIgnoreCase("Manual_change_pwd")){
                    backAction();
                }
                else if (whereFrom.equalsIgnoreCase("ForgotActivity")){
                    openLoginScreen();
                }
                else if (whereFrom.equalsIgnoreCase("LoginActivity")){
                    openLoginScreen();
                }
                else if (whereFrom.equalsIgnoreCase("SplashActivity")){
                    openLoginScreen();
                }
                else if (whereFrom.equalsIgnoreCase("RegisterActivity")){
                    openLoginScreen();
                }
                else {
                    finish();
                }
                break;
            case R.id.np_change_pass_submit_btn:
                AppLog.i("Click change pwd Submit");
                // The network is checked here and again in invokeApiCall before the presenter is
                // called.
                if (commonUtils.isNetworkAvailable()) {
                    validatePwdValue();
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;
            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Notification");
                commonUtils.openNotificationScreen(PasswordActivity.this);
                break;
        }
    }
    private void openLoginScreen() {
        // Finishing after the start means back from LoginActivity does not return to this screen.
        currentCon.startActivity(new Intent(PasswordActivity.this, LoginActivity.class));
        finish();
    }
    /**
     * Remove Null on UI validation
     */
    private void removeNull() {
        AppLog.i("remove Null");
        pwd_edt.setError(null);
        con_pwd_edt.setError(null);
    }
    /**
     * validation All values And Show Toast mssg
     */
    private void validatePwdValue() {
        AppLog.i("validate Pwd Value");
        // Errors from earlier attempts are cleared first, so only the current failures show.
        removeNull();
        boolean isValid = true;
        // The checks are separate ifs, not else-if, so both empty-field errors can show at once.
        // The mismatch check runs only when both fields are filled. It compares the trimmed values
        // with case-sensitive equals, so "abc " and "abc" count as equal but "Abc" and "abc" do
        // not.
        if (commonUtils.nullCheck(pwd_edt.getText().toString().trim())) {
            isValid = false;
            pwd_edt.setError(getString(R.string.err_pwd_empty));
            commonUtils.nullCheck(res.getString(R.string.err_pwd_empty));
            commonUtils.showToast(getString(R.string.err_pwd_empty));
        } if (commonUtils.nullCheck(con_pwd_edt.getText().toString().trim())) {
            isValid = false;
            con_pwd_edt.setError(getString(R.string.err_con_pwd_empty));
            commonUtils.nullCheck(res.getString(R.string.err_con_pwd_empty));
            commonUtils.showToast(getString(R.string.err_con_pwd_empty));
        } if (!commonUtils.nullCheck(pwd_edt.getText().toString().trim()) && !commonUtils.nullCheck(con_pwd_edt.getText().toString().trim()) && !pwd_edt.getText().toString().trim().equals(con_pwd_edt.getText().toString().trim())) {
            isValid = false;
            con_pwd_edt.setError(getString(R.string.err_same_pwd));
            commonUtils.nullCheck(res.getString(R.string.err_same_pwd));
            commonUtils.showToast(getString(R.string.err_same_pwd));
        }
        // invokeApiCall(1) is reached only when no check set isValid to false.
        if (isValid) {
            AppLog.i("validate Change Pwd Value Success");
            invokeApiCall(1);
        }
    }
    /**
     * @param whichApi
     * WhichApi decide the particular Api calling
     */
    private void invokeApiCall(int whichApi) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (commonUtils.isNetworkAvailable()) {
            switch (whichApi) {
                case 1:
                    changePasswordPresenter.preChangePasswordApiCall();
                    break;
            }
        } else {
            commonUtils.showToast(res.getString(R.string.check_network));
        }
    }


    //--------------------> presenter Listener Callback

    @Override
    public String getUserId_2() {
        // Can be empty if neither stored response supplied an id.
        return userId;
    }

    @Override
    public String getNewPassword() {
        // Trimmed, so it is the same value that validatePwdValue compared.
        return pwd_edt.getText().toString().trim();
    }

    @Override
    public void failureAction(String mssg, boolean isToast) {
        // isToast chooses between a short toast and a blocking alert for the presenter's message.
        if (isToast) {
            commonUtils.showToast(mssg);
        } else {
            commonUtils.showAlert(mssg);
        }
    }

    @Override
    public void closeCurrentScreen() {
        // After a successful change this matches the back handling, except that splash and
        // register callers fall to the final finish instead of opening LoginActivity.
        if (whereFrom.equalsIgnoreCase("Manual_change_pwd")){
            backAction();

        }
        else if (whereFrom.equalsIgnoreCase("ForgotActivity")){
            currentCon.startActivity(new Intent(PasswordActivity.this, LoginActivity.class));
            finish();
        }
        else if (whereFrom.equalsIgnoreCase("LoginActivity")) {
            currentCon.startActivity(new Intent(PasswordActivity.this, LoginActivity.class));
            finish();
        }
        else {
            finish();
        }

    }

    @Override
    public String getTable_name() {
        // Fixed table name handed to the presenter for the change request.
        return "users";
    }

    // ----------------------> Life Cycle Methods

    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        try{
            // getNewNotifications sets the dot first; if REFRESH_NOTIFICATION_COUNT_UI is set, the
            // dot is then hidden whatever the count. Any exception is only logged, so resume still
            // completes.
            getNewNotifications();
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI){
                tool_notification_ic.setVisibility(View.GONE);
            }
        }catch (Exception ex){
            AppLog.e("Notification count Exception : "+ex);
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
    }

    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same routing as the toolbar back arrow in passwordChangeAct.
        if (whereFrom.equalsIgnoreCase("Manual_change_pwd")){
            backAction();
        }
        else if (whereFrom.equalsIgnoreCase("ForgotActivity")){
            openLoginScreen();
        }
        else if (whereFrom.equalsIgnoreCase("LoginActivity")){
            openLoginScreen();
        }
        else if (whereFrom.equalsIgnoreCase("SplashActivity")){
            openLoginScreen();
        }
        else if (whereFrom.equalsIgnoreCase("RegisterActivity")){
            openLoginScreen();
        }
        else {
            finish();
        }
    }

    private void backAction() {
        finish();
        // Called after finish, this sets the exit animation: the screen below stays still while
        // this one slides out to the right.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }
    public void redirectToNotificationDetail(){
        // "ItemDetails" holds a serialized NotificationDataResponse. When present, it is forwarded
        // to NotificationDetailsActivity with pos 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            NotificationDataResponse notificationDataResponse = (NotificationDataResponse) extras.getSerializable("ItemDetails");
            if (notificationDataResponse!=null){
                Intent in = new Intent(PasswordActivity.this, NotificationDetailsActivity.class);
                in.putExtra("pos",0);
                in.putExtra("ItemDetails",notificationDataResponse);
                startActivity(in);
            }
        }
    }
    public void getNewNotifications(){
        // The dot is shown only for a count that nullCheck accepts and that is not "0". For
        // example, "3" shows the dot and "0" hides it.
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        }else{
            tool_notification_ic.setVisibility(View.GONE);
        }
    }
}
