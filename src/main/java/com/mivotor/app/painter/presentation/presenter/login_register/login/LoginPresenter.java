/*
 * Drives the login screen: the mobile number, password and device id are read from the listener
 * into a request, a loading alert is shown, and the broker sends it and answers through
 * loginResponseReturnFromServer. On success the whole response is saved as JSON in shared
 * preferences and a login session flag is set before the home screen opens. On failure the
 * listener gets either the app update prompt or an error text.
 */
package com.mivotor.app.painter.presentation.presenter.login_register.login;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.login_base.login.BLogin;
import com.mivotor.app.painter.domain_library.request_model.login_register.login.LoginRequestModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.presentation.ilistener.login_register.login.ILoginListener;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;

public class LoginPresenter {
    /**
     * Resolved once per presenter from the application context, so the loading and failure strings
     * do not depend on currentCon.
     */
    private Resources res = AppController.getContext().getResources();

    private LoginRequestModel loginRequestModel;
    private CommonUtils mCommonUtils;
    private ILoginListener iLoginListener;
    private BLogin bLogin;
    private Context currentCon;


    public LoginPresenter(ILoginListener iLoginListener, Context currentCon) {

        this.iLoginListener = iLoginListener;
        this.currentCon = currentCon;

        // Initialize Broker class
        bLogin = new BLogin(this);

        // Initialize utils class
        mCommonUtils = new CommonUtils(currentCon);

    }

    /**
     * The loading alert shown here stays up until loginResponseReturnFromServer dismisses it, so
     * this call must come first.
     */
    public void preLoginApiCall() {
        AppLog.i("preLoginApiCall");
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));

        loginRequestModel = new LoginRequestModel();
        loginRequestModel.setUserMobile(iLoginListener.getUserMobile());
        loginRequestModel.setPassword(iLoginListener.getPassword());
        loginRequestModel.setDevice_id(iLoginListener.getDeviceId_2());

        bLogin.loginApiCall(loginRequestModel);
    }

    /*Getting login api's model object from broker layer*/
    public void loginResponseReturnFromServer(final LoginResponseModel mLoginResponseModel) {

        mCommonUtils.dismissLoadingDialog();
        // The response JSON is saved before the session flag, and both are set before
        // openHomeScreen, so the home screen can read them.
        if (mLoginResponseModel.isSuccess()) {

            Gson gson = new Gson();

            SharedPreference preferenceManager = new SharedPreference();
            preferenceManager.setLoginResponse(gson.toJson(mLoginResponseModel));
            preferenceManager.createUserLoginSession(true);

            iLoginListener.openHomeScreen();

        } else {
            // The update check comes before the message, so an outdated app gets the update prompt
            // whatever the server said.
            if (mCommonUtils.isAppNeedsUpdate())
                iLoginListener.appVersionUpdated();
            else {
                // A server message is passed on when present; otherwise the generic
                // failure_request text is used.
                if (!mCommonUtils.nullCheck(mLoginResponseModel.getMessage())) {
                    iLoginListener.failureAction(mLoginResponseModel.getMessage(), false);

                } else {
                    iLoginListener.failureAction(res.getString(R.string.failure_request), false);
                }

            }
        }
    }
}
