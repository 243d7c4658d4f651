/*
 * Runs the forgot-password flow: it checks the typed mobile number, asks ForgotPresenter to call
 * the server, and when the presenter calls back through IForgotListener it reads the stored
 * response, takes the expected code from it and shows a code-entry dialog. The dialog starts a
 * 45-second countdown that hides the resend button until it ends; a matching code opens
 * PasswordActivity, while close, back and the back image return to LoginActivity. The countdown
 * lives in a static field, so startCountDown, stopCountdown, onFinish and onDestroy all cancel or
 * null that one shared timer, and the dialog views it updates must be bound by showOTPDialog
 * before it ticks.
 */
package com.mivotor.app.painter.view.login_register;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.business_rule.BusinessRule;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.forgot.IForgotListener;
import com.mivotor.app.painter.presentation.presenter.login_register.forgot.ForgotPresenter;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.AppSignatureHashHelper;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.settings.PasswordActivity;

import java.util.concurrent.TimeUnit;

public class ForgotActivity extends AppCompatActivity implements IForgotListener {

    /**
     * Static, so one timer is shared by every instance of this activity; it is null whenever no
     * countdown is running.
     */
    private static CountDownTimer countDownTimer;
    private final String TAG = ForgotActivity.class.getSimpleName();
    /**
     * Resources from the application context, resolved when the instance is created.
     */
    private Resources res = AppController.getContext().getResources();
    private Context currentCon;
    private CommonUtils commonUtils;
    private BusinessRule businessRule;
    private ForgotPresenter forgotPresenter;
    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.np_forgot_mobile_edt)
    EditText mobile_edt;
    @BindView(R.id.np_forgot_mobile_til)
    TextInputLayout mobile_til;
    @BindView(R.id.np_forgot_send_btn)
    Button send_btn;
    /**
     * Dialog views kept in fields so the countdown callbacks can reach them; assigned in
     * showOTPDialog.
     */
    private Button btnSubmit, btnReSent;
    /**
     * Result of the latest validation: set true at its start and cleared by each failed check.
     */
    private boolean forgotValidateBoo = false;
    private TextView countdownTimerText;
    private ProgressBar cBar;
    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        // Must follow setContentView so the annotated fields resolve against the inflated layout;
        // everything below uses them.
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(this);
        businessRule = new BusinessRule(currentCon);
        forgotPresenter = new ForgotPresenter(this, currentCon);
        sharedPreference = new SharedPreference();

        UIListener();

    }

    private void UIListener() {
        // Clears an error left on the field as soon as the user touches it; returning false lets
        // the touch go on to normal focus and cursor handling.
        mobile_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mobile_edt.setError(null);
                return false;
            }
        });
    }

    /**
     * Both views share this handler, told apart by id; the keyboard is hidden first in every case.
     */
    @OnClick({R.id.np_forgot_back_img, R.id.np_forgot_send_btn})
    public void forgotUIClick(View view) {
        commonUtils.hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.np_forgot_back_img:
                AppLog.i("Click Forgot Back");
                currentCon.startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.np_forgot_send_btn:
                AppLog.i("Click Forgot ReSend");
                // Validation and the server call run only while a network is reported; otherwise
                // only a toast is shown.
                if (commonUtils.isNetworkAvailable()) {
                    validateForgotValue();
                } else {
                    commonUtils.showToast(res.getString(R.string.check_network));
                }
                break;
        }
    }

    /**
     * Empty input reports err_mobile_empty; a non-empty input that BusinessRule rejects reports
     * err_mobile_valid; only when neither check fires does the request go out.
     */
    private void validateForgotValue() {
        AppLog.i("validate Forgot Value");
        forgotValidateBoo = true;

        if (commonUtils.nullCheck(mobile_edt.getText().toString().trim())) {
            mobile_edt.setError(getString(R.string.err_mobile_empty));
            commonUtils.showToast(getString(R.string.err_mobile_empty));
            forgotValidateBoo = false;
        } else if (!commonUtils.nullCheck(mobile_edt.getText().toString().trim())
                && !businessRule.isValidMobile(mobile_edt.getText().toString().trim())) {
            forgotValidateBoo = false;
            mobile_edt.setError(getString(R.string.err_mobile_valid));
            commonUtils.showToast(getString(R.string.err_mobile_valid));
        }

        if (forgotValidateBoo) {
            AppLog.i("validate Forgot Value Success ");

            invokeApiCall(1, "");

        }
    }

    /**
     * Only whichApi 1 maps to a call, the forgot request; any other value does nothing.
     */
    private void invokeApiCall(int whichApi, String newPassword) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (1 == whichApi) {
            forgotPresenter.preForgotApiCall();
        }
    }

    @Override
    protected void onStart() {
        AppLog.i(TAG+", onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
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
        // Cancels the shared timer so its ticks stop updating this activity's dialog views once it
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Read by the presenter to build the request; trimmed so surrounding spaces never reach the
     * server.
     */
    @Override
    public String getUserMobile() {
        return mobile_edt.getText().toString().trim();
    }

    @Override
    public String getHashKey() {
        // Supplies the first app signature hash; the list is built twice, once for the log line
        // and once for the return value, and must hold at least one entry.
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        Log.d(TAG, "Apps Hash Key: " + appSignatureHashHelper.getAppSignatures().get(0));
        return appSignatureHashHelper.getAppSignatures().get(0);
    }

    @Override
    public void failureAction(String desc, boolean isToast) {
        if (isToast)
            commonUtils.showToast(desc);
        else
            commonUtils.showAlert(desc);
    }

    @Override
    public void openOTPScreen() {
        AppLog.i("open OTP Screen");

        // The presenter is expected to have saved the forgot response before this callback; its
        // data's password field becomes the code the user must enter.
        String response = sharedPreference.getForgotResponse();
        Gson gson = new Gson();
        ForgotResponseModel forgotResponseModel = gson.fromJson(response, ForgotResponseModel.class);
        String OTP = forgotResponseModel.getForgotData().getPassword();
        showOTPDialog(OTP);
    }

    @Override
    public void openOTPScreen(ForgotResponseModel forgotResponseModel) {

    }

    /**
     * The dialog is not cancelable, so it leaves only through submit, resend or close, each of
     * which stops the countdown first.
     */
    private void showOTPDialog(final String OTP) {
        AppLog.i("show OTP Dialog");
        final Dialog eDialog = new Dialog(ForgotActivity.this);
        eDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eDialog.setCancelable(false);
        eDialog.setContentView(R.layout.dialog_forgot_otp);

        btnSubmit = (Button) eDialog.findViewById(R.id.dia_otp_submit_btn);
        btnReSent = (Button) eDialog.findViewById(R.id.dia_otp_resent_btn);
        final EditText otpEdt = (EditText) eDialog.findViewById(R.id.dia_otp_edt);
        ImageView closeImg = (ImageView) eDialog.findViewById(R.id.dia_otp_close_img);
        TextView dateMessageTxt = (TextView) eDialog.findViewById(R.id.date_message_txt);
        dateMessageTxt.setText(res.getString(R.string.enter_received_otp));

        countdownTimerText = eDialog.findViewById(R.id.np_otp_count_down_txt);
        cBar = eDialog.findViewById(R.id.np_otp_progressbar);

        countdownTimerText.setVisibility(View.VISIBLE);
        cBar.setVisibility(View.VISIBLE);

        // Resend stays hidden until the countdown's onFinish shows it.
        btnReSent.setVisibility(View.GONE);

        startCountDown();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonUtils.nullCheck(otpEdt.getText().toString().trim())) {
                    otpEdt.setError(res.getString(R.string.err_otp_empty));
                    commonUtils.showToast(res.getString(R.string.err_otp_empty));
                } else {
                    // The trimmed entry must equal the expected code exactly; on a match the timer
                    // stops before the screen changes, otherwise the dialog stays open with an
                    // error.
                    if (otpEdt.getText().toString().trim().equals(OTP)) {
                        stopCountdown();
                        openChangePasswordScreen();
                        eDialog.dismiss();
                    } else {
                        otpEdt.setError(res.getString(R.string.err_otp_valid));
                        commonUtils.showToast(res.getString(R.string.err_otp_valid));
                    }
                }
            }
        });

        btnReSent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend closes this dialog and repeats the forgot request; a fresh dialog and
                // countdown appear when the presenter calls openOTPScreen again.
                stopCountdown();
                AppLog.i("invoke Api Call form ReSent Button");
                invokeApiCall(1, "");

                eDialog.dismiss();
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCountdown();
                currentCon.startActivity(new Intent(ForgotActivity.this, LoginActivity.class));
                finish();

                eDialog.dismiss();
            }
        });

        eDialog.show();
        // Window size is set after show(), copying the current attributes and widening them to
        // full screen width with content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = eDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void openChangePasswordScreen() {
        AppLog.i("open Change Password Screen");
        Intent intent = new Intent(ForgotActivity.this, PasswordActivity.class);
        // Tells PasswordActivity where it was opened from, using this class's simple name as the
        // value.
        intent.putExtra("whereForm", TAG);
        currentCon.startActivity(intent);
        finish();
    }

    private void startCountDown() {
        AppLog.i("start Count Down");
        if (countDownTimer != null)
            countDownTimer.cancel();
        // 1 * 45 * 1000 = 45000 milliseconds, passed as the timer's total duration although the
        // parameter is named noOfMinutes.
        startTimer(Integer.parseInt("1") * 45 * 1000);
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Relies on cBar being bound, which holds because every caller is a listener inside the
        // shown dialog.
        cBar.setProgress(0);
    }

    private void startTimer(int noOfMinutes) {

        // Ticks every 1000 ms until the given duration runs out.
        countDownTimer = new CountDownTimer(noOfMinutes, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Seconds within the current minute: total seconds minus whole minutes in seconds.
                // With 30000 ms left that is 30 - 0 = 30, shown as "30s"; at 9000 ms the %02d pad
                // gives "09s".
                String timeValue = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + "s";
                countdownTimerText.setText(timeValue);
                // The same seconds figure subtracted from 45 fills the bar as time passes: 45000
                // ms left gives 0, 30000 ms gives 15.
                cBar.setProgress(45 - Integer.parseInt(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));

            }

            @Override
            public void onFinish() {
                // Nulls the shared field so stopCountdown and onDestroy see no running timer.
                countDownTimer = null;
                countdownTimerText.setVisibility(View.GONE);
                cBar.setProgress(0);
                cBar.setVisibility(View.GONE);
                btnReSent.setVisibility(View.VISIBLE);
            }
        }.start();


    }

    @Override
    public void onBackPressed() {
        currentCon.startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
