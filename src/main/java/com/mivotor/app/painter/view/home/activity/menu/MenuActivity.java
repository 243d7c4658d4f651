/*
 * Runs the app's menu screen: it binds the menu rows, builds helpers and a colour-consultancy
 * presenter, and parses the stored user detail to get the user id. homeBtn dispatches taps by view
 * id. Most rows first check the network, then open another activity, ask the presenter for the
 * consultancy API, or show a sign-out dialog. The presenter reports back through the listener
 * methods at the end: getUserId_2 supplies the id, failureAction shows errors, and
 * openColourConsultancy decides whether the consultancy screen opens. A static flag in
 * AppConstants, shared with other screens, tells onResume to reload the label texts in the current
 * language.
 */
package com.mivotor.app.painter.view.home.activity.menu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.menu.MenuColourConsultancyResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.menu.IMenuColourConsultancyListener;
import com.mivotor.app.painter.presentation.presenter.home.menu.MenuColourConsultancyPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.mivotor.app.painter.view.home.activity.area_calculator.AreaCalculatorActivity;
import com.mivotor.app.painter.view.home.activity.color.BaseColoursActivity;
import com.mivotor.app.painter.view.home.activity.color.ColourConsultancyActivity;
import com.mivotor.app.painter.view.home.activity.product.ProductActivity;
import com.mivotor.app.painter.view.home.activity.profile.ProfileActivity;
import com.mivotor.app.painter.view.home.activity.project.ProjectActivity;
import com.mivotor.app.painter.view.home.activity.settings.SettingsActivity;

/**
 * Implements the presenter's listener interface, so the presenter built in onCreate can read the
 * user id and hand results back to this activity.
 */
public class MenuActivity extends AppCompatActivity implements IMenuColourConsultancyListener {

    /*
     * TAG
     * */
    private final String TAG = MenuActivity.class.getSimpleName();

    /*
     * Bind View
     * */
    @BindView(R.id.np_app_tool_menu_back_img)
    ImageView tool_back_img;
    /**
     * These text views are only touched by changeLanguageUIModification, which resets their labels
     * after a language change.
     */
    @BindView(R.id.np_menu_profile_txt)
    TextView profile_txt;
    @BindView(R.id.np_menu_project_txt)
    TextView project_txt;
    @BindView(R.id.np_menu_colour_txt)
    TextView colour_txt;
    @BindView(R.id.np_menu_consultancy_txt)
    TextView consultancy_txt;
    @BindView(R.id.np_menu_product_txt)
    TextView product_txt;
    @BindView(R.id.np_menu_calculator_txt)
    TextView calculator_txt;
    @BindView(R.id.np_menu_setting_txt)
    TextView setting_txt;
    @BindView(R.id.np_menu_sign_txt)
    TextView sign_txt;

    @BindView(R.id.np_menu_profile_lin)
    LinearLayout profile_lin;
    @BindView(R.id.np_menu_project_lin)
    LinearLayout project_lin;
    @BindView(R.id.np_menu_product_lin)
    LinearLayout product_lin;
    @BindView(R.id.np_menu_colour_lin)
    LinearLayout colour_lin;
    @BindView(R.id.np_menu_consultancy_lin)
    LinearLayout consultancy_lin;
    @BindView(R.id.np_menu_calculator_lin)
    LinearLayout calculator_lin;
    @BindView(R.id.np_menu_setting_lin)
    LinearLayout setting_lin;
    @BindView(R.id.np_menu_sign_lin)
    LinearLayout sign_lin;

    /**
     * Shows the version line set at the end of onCreate.
     */
    @BindView(R.id.np_menu_version_txt)
    TextView txtVersionInfo;

    /**
     * The Context Declaration.
     */
    private Context currentCon;

    /*
     * The Common Declaration.
     * */
    private CommonUtils commonUtils;

    /*
     * The SharedPreference Declaration.
     * */
    private SharedPreference sharedPreference;

    /**
     * The Colour Consultancy Presenter Declaration.
     */
    private MenuColourConsultancyPresenter menuPresenter;

    /*
     * Multi Language.
     * */
    private Resources res = AppController.getContext().getResources();

    /*
     * User Id.
     * */
    private String userId = "";

    /*
     * On Create Method.
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind because binding looks each id up in the
        // content view, and it would fail on an empty window.
        setContentView(R.layout.activity_menu);

        /*
         * Bind ButterKnife
         * */
        ButterKnife.bind(MenuActivity.this);

        /*
         * Initialize Context.
         * */
        currentCon = MenuActivity.this;

        /*
         * Instantiate the Common Calling.
         * */
        commonUtils = new CommonUtils(MenuActivity.this);

        /*
         * Shared Preference Mapping.
         * */
        sharedPreference = new SharedPreference();

        /*
         * Get
         * User Info (Profile Detail store)
         * */
        String getUserInfo = sharedPreference.getUserDetailResponse();

        // The presenter reads the user id through getUserId_2(), which stays "" until the line below
        // parses it. The stored user detail must be present and contain user data, because that
        // line dereferences both without a check.
        menuPresenter = new MenuColourConsultancyPresenter(this, currentCon);


        /*
         * User Details
         * */
        userId = new Gson().fromJson(getUserInfo, UserDetailsResponseModel.class).getUserData().getId();
        // The string starts with a line break and a "v" prefix, so for the literal shown the view
        // reads a new line followed by v2.5.1.13.
        txtVersionInfo.setText(String.format("\nv%s", "2.5.1.13"));
    }

    /*
     * Home Button Click.
     * */
    @OnClick({R.id.np_app_tool_menu_back_img, R.id.np_menu_calculator_lin, R.id.np_menu_colour_lin, R.id.np_menu_consultancy_lin,
            R.id.np_menu_product_lin, R.id.np_menu_profile_lin, R.id.np_menu_project_lin, R.id.np_menu_setting_lin,
            R.id.np_menu_sign_lin})
    public void homeBtn(View view) {
        /*
         * Initialize int
         * */
        int reqApiCall;
        // Each case ends with break. reqApiCall is assigned only in the consultancy case, and only
        // that case reads it.
        switch (view.getId()) {
            // The toolbar back image and the hardware back key both go through
            // finishCurrentActivity, so they share one exit animation.
            case R.id.np_app_tool_menu_back_img:

                /*
                 * Log Calling
                 */
                AppLog.i("Click Menu Back");

                /*
                 * Close Activity;
                 * */
                finishCurrentActivity();
                break;
            // The profile, project, product, colour and calculator rows share one pattern: if the
            // network is available, start the screen, otherwise show the network toast. Settings
            // and sign out skip that check.
            case R.id.np_menu_profile_lin:

                /*
                 * Log Calling
                 */
                AppLog.i("Click Menu Profile");

                /*
                 * Network Check.
                 * */
                if (commonUtils.isNetworkAvailable()) {

                    /*
                     * Move to Profile Screen
                     * */
                    currentCon.startActivity(new Intent(MenuActivity.this, ProfileActivity.class));

                } else {
                    // The message is read through res, the application context's resources, so it
                    // follows that context's current language.
                    commonUtils.showToast(res.getString(R.string.check_network));
                }

                break;
            // Before ProjectActivity starts, this case also sets the static
            // REFRESH_PROJECT_HISTORY flag to true, because the flag is shared through
            // AppConstants and not passed in the intent.
            case R.id.np_menu_project_lin:

                /*
                 * Log Calling
                 */
                AppLog.i("Click Menu Project");

                /*
                 * Network Check.
                 * */
                if (commonUtils.isNetworkAvailable()) {

                    /*
                     * Request a refresh of the project history.
                     * */
                    AppConstants.LOCAL_KEY.REFRESH_PROJECT_HISTORY = true;

                    /*
                     * Move to Project Screen
                     * */
                    currentCon.startActivity(new Intent(MenuActivity.this, ProjectActivity.class));

                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }

                break;
            case R.id.np_menu_product_lin:

                /*
                 * Log Calling
                 */
                AppLog.i("Click Menu Product");

                /*
                 * Network Check.
                 * */
                if (commonUtils.isNetworkAvailable()) {

                    /*
                     * Move to Product Screen
                     * */
                    currentCon.startActivity(new Intent(MenuActivity.this, ProductActivity.class));

                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }

                break;
            case R.id.np_menu_colour_lin:

                /*
                 * Log Calling
                 */
                AppLog.i("Click Menu Colour Selection");

                /*
                 * Network Check.
                 * */
                if (commonUtils.isNetworkAvailable()) {

                    /*
                     * Move to Colour Selection Screen
                     * */
                    currentCon.startActivity(new Intent(MenuActivity.this, BaseColoursActivity.class));

                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }

                break;
            // Instead of opening a screen directly, this case asks the presenter for the
            // consultancy API. The result returns through openColourConsultancy or failureAction.
            case R.id.np_menu_consultancy_lin:
                /*
                 * Log Calling
                 */
                AppLog.i("Click Menu Colour Consultancy");

                /*
                 * Network Check.
                 * */
                if (commonUtils.isNetworkAvailable()) {

                    /*
                     * Colour Consultancy
                     * */
                    reqApiCall = 1;
                    // invokeApiCall checks the network again before calling the presenter, so the
                    // toast shows there as well if the connection drops between the two checks.
                    invokeApiCall(reqApiCall);

                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;
            case R.id.np_menu_calculator_lin:

                /*
                 * Log Calling
                 */
                AppLog.i("Click Menu Calculator");

                /*
                 * Network Check.
                 * */
                if (commonUtils.isNetworkAvailable()) {

                    /*
                     * Move to Area Calculator Screen
                     * */
                    currentCon.startActivity(new Intent(MenuActivity.this, AreaCalculatorActivity.class));

                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }

                break;
            // Settings opens without a network check and with the extra "whereForm" set to
            // "Manual_change_pwd" for SettingsActivity to read.
            case R.id.np_menu_setting_lin:

                /*
                 * Log Calling
                 */
                AppLog.i("Click Menu Settings");

                /*
                 * Move to Settings Screen
                 * */
                Intent settingIntent = new Intent(MenuActivity.this, SettingsActivity.class);
                settingIntent.putExtra("whereForm", "Manual_change_pwd");
                startActivity(settingIntent);
                break;
            // Sign out only opens a confirmation dialog; nothing is cleared until the user taps
            // yes.
            case R.id.np_menu_sign_lin:

                /*
                 * Log Calling
                 */
                AppLog.i("Click Menu Sign Out");

                /*
                 * Move to Sign Out Dialog Screen
                 * */
                showExitDialog();
                break;
        }
    }

    /*
     * Invoke Api Call.
     * */
    private void invokeApiCall(int whichApi) {
        /*
         * Check Network Condition.
         * */
        if (commonUtils.isNetworkAvailable()) {

            /*
             *   Call Colour Consultancy Week Api
             * */
            menuPresenter.preColourConsultancyWeekApiCall();

        } else {

            /*
             * Network Not Available Toast Show.
             * */
            commonUtils.showToast(res.getString(R.string.check_network));

        }
    }

    /*
     * Sign Out..
     * */
    private void showExitDialog() {

        /*
         * Instantiate Dialog.
         * */
        final Dialog hDialog;
        // A new dialog is built on every sign-out tap. The no-title request comes before
        // setContentView, because Android rejects window feature requests once content is set.
        hDialog = new Dialog(MenuActivity.this);

        /*
         * No title and a transparent background for the dialog.
         * */
        hDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the dialog layout's own shape show, with no
        // default frame around it.
        hDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /*
         * Set Dialog non Cancellable.
         * */
        hDialog.setCancelable(false);

        /*
         * Called dialog layout.
         * */
        hDialog.setContentView(R.layout.dialog_accept_gift);

        /*
         * Define Dialog's views
         * */
        Button noButton, yesButton;
        TextView messageTxt;
        ImageView closeImg;

        // The dialog reuses the dia_gift layout, so its own message is replaced with the sign-out
        // text just below.
        noButton = hDialog.findViewById(R.id.dia_gift_no_btn);
        yesButton = hDialog.findViewById(R.id.dia_gift_yes_btn);
        messageTxt = hDialog.findViewById(R.id.dia_gift_message_txt);
        closeImg = hDialog.findViewById(R.id.dia_gift_close_img);
        messageTxt.setText(res.getString(R.string.sign_out_message));

        /*
         * Confirm sign out.
         * */
        yesButton.setOnClickListener(new View.OnClickListener() {
            // The order is: close the home screen, clear the saved login, save "en" and apply it,
            // finish this activity, then dismiss the dialog. The dialog is still dismissed after
            // finish so its window is not left attached.
            @Override
            public void onClick(View v) {

                /*
                 * Close Home Screen.
                 * */
                HomeActivity.closeActivity();

                /*
                 * Clear the stored login.
                 * */
                sharedPreference.clearLogin(currentCon);

                /*
                 * Set Language (Set Language EN Save)
                 **/
                SharedPreference.setLanguage(currentCon, "en");
                // setLanguage stores the choice and updateLanguage applies it, so after sign-out
                // the next screens start in English.
                commonUtils.updateLanguage(currentCon, "en");

                /*
                 * Finish Current Screen/Activity.
                 * */
                finish();

                /*
                 * Close Dialog.
                 * */
                hDialog.dismiss();

            }
        });

        /*
         * Call Cancel function.
         * */
        noButton.setOnClickListener(new View.OnClickListener() {
            // The dialog is not cancellable, so the no button, the close image and yes are the
            // only ways to close it.
            @Override
            public void onClick(View v) {

                /*
                 * Close Dialog.
                 * */
                hDialog.dismiss();

            }
        });

        /*
         * Call Close function.
         * */
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*
                 * Close Dialog.
                 * */
                hDialog.dismiss();

            }
        });

        /*
         * Show dialog on screen
         * */
        hDialog.show();
        // The window size is adjusted after show(). copyFrom keeps every other current window
        // attribute, so only the width and height change: full width, height from the content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = hDialog.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /*
     * Current Activity Finish Here.
     * */
    private void finishCurrentActivity() {

        /*
         * Log Calling
         */
        AppLog.i("finish Current Activity");

        // overridePendingTransition is called right after finish so the slide-out animation
        // applies to this activity's exit.
        finish();

        /*
         * Exit transition animation.
         * */
        overridePendingTransition(R.anim.stable, R.anim.slide_out_left);

    }

    @Override
    protected void onStart() {

        /*
         * Log Calling
         */
        AppLog.i(TAG + ", onStart");

        // Log calls here and in the other lifecycle callbacks wrap the super calls without
        // changing lifecycle behaviour.
        super.onStart();
    }

    @Override
    protected void onResume() {

        /*
         * Log Calling
         */
        AppLog.i("onResume");

        super.onResume();

        // The flag is static and is set outside this activity, so the labels are rebuilt only
        // after some screen marks a language change.
        if (AppConstants.LOCAL_KEY.REFRESH_CHANGE_LANGUAGE_UI) {
            changeLanguageUIModification();
        }
    }

    private void changeLanguageUIModification() {
        /*
         * Log Calling
         */
        AppLog.i("changeLanguageUIModification");

        // Each label is reloaded from res, which now resolves strings in the newly chosen
        // language.
        profile_txt.setText(res.getString(R.string.profile));
        project_txt.setText(res.getString(R.string.project));
        product_txt.setText(res.getString(R.string.products));
        colour_txt.setText(res.getString(R.string.colour_selection));
        consultancy_txt.setText(res.getString(R.string.colour_consultancy));
        calculator_txt.setText(res.getString(R.string.area_calculator));
        setting_txt.setText(res.getString(R.string.settings));
        sign_txt.setText(res.getString(R.string.sign_out));

        // The shared flag is cleared only after every label is updated. Any other screen that
        // checks it later will see false.
        AppConstants.LOCAL_KEY.REFRESH_CHANGE_LANGUAGE_UI = false;
    }

    @Override
    protected void onPause() {
        /*
         * Log Calling
         */
        AppLog.i("onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {

        /*
         * Log Calling
         */
        AppLog.i(TAG + " onStop");

        super.onStop();
    }

    @Override
    protected void onDestroy() {

        /*
         * Log Calling
         */
        AppLog.i("onDestroy");

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        /*
         * Finish the Current Activity.
         * */
        finishCurrentActivity();
    }

    /*
     * Implement Interface Class Calling & UI Updating.
     * */
    @Override
    public String getUserId_2() {
        // Returns "" if called before onCreate has parsed the stored user detail, and the parsed
        // id after that.
        return userId;
    }

    @Override
    public void failureAction(String msg, boolean add) {
        // With add true the message shows as a short toast; with add false it shows as an alert
        // the user has to dismiss.
        if (add) {
            commonUtils.showToast(msg);
        } else {
            commonUtils.showAlert(msg);
        }

    }

    /*
     * Open Colour Consultancy
     * */
    @Override
    public void openColourConsultancy(MenuColourConsultancyResponseModel responseResult) {

        // getData must not be null here. The value "0" opens the consultancy screen, and any other
        // value, for example "1", shows the once-a-week message instead.
        String resultMsg = responseResult.getData();
        if (resultMsg.equalsIgnoreCase("0")) {
            currentCon.startActivity(new Intent(MenuActivity.this, ColourConsultancyActivity.class));
        } else {
            commonUtils.showToast(res.getString(R.string.colour_once_week));
        }

    }
}
