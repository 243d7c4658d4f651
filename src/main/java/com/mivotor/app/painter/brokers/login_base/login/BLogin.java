/*
 * Sends a login request and turns each outcome into a LoginResponseModel handed to
 * LoginPresenter.loginResponseReturnFromServer. On a 200 reply it first copies the painter and
 * dealer versions from the body into static AppConstants fields and sets the build and server
 * versions. It then turns the reply into a failure with the old_version message when
 * CommonUtils.isAppNeedsUpdate returns true. Other statuses and transport failures yield a model
 * with success false; failures also carry the server_not_responding text and are recorded in
 * Crashlytics.
 */
package com.mivotor.app.painter.brokers.login_base.login;

import android.content.res.Resources;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.login_register.login.LoginRequestModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.presentation.presenter.login_register.login.LoginPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BLogin {
    private LoginPresenter loginPresenter;
    private ServiceInterface client;
    /**
     * Read once from the application context so the callbacks can load strings without an
     * Activity.
     */
    private Resources res = AppController.getContext().getResources();
    private CommonUtils commonUtils;

    public BLogin(LoginPresenter loginPresenter) {
        this.loginPresenter = loginPresenter;
        commonUtils = new CommonUtils(AppController.getContext());
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    public void loginApiCall(LoginRequestModel loginRequestModel) {
        AppLog.i("login Api Call");
        Call<LoginResponseModel> checkLoginStatus = client.getLoginStatus(loginRequestModel);
        // enqueue returns at once; Retrofit later calls exactly one of onResponse or onFailure, so
        // the presenter hears back once per call.
        checkLoginStatus.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                int statusCode = response.code();
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

                AppLog.i("login json response : " + gson.toJson(response.body()));

                // Only an exact 200 counts as success; a 201 or 204 goes to the else branch.
                if (statusCode == 200) {

                    LoginResponseModel loginResponseModel = response.body();
                    // A version is copied only when nullCheck returns false for it, so a reply
                    // without one keeps the value from an earlier login.
                    if (!commonUtils.nullCheck(loginResponseModel.getPainterVersion())) {
                        AppConstants.PAINTER_SERVER_VERSION = loginResponseModel.getPainterVersion();
                    }

                    if (!commonUtils.nullCheck(loginResponseModel.getDealerVersion())) {
                        AppConstants.DEALER_SERVER_VERSION = loginResponseModel.getDealerVersion();
                    }

                    AppConstants.BUILD_VERSION = "2.5";
                    AppConstants.SERVER_VERSION = AppConstants.PAINTER_SERVER_VERSION;
                    AppConstants.BUILD_OLD_VERSION = "2.5";


                    // Runs after the version fields are written; a true result overrides the
                    // server's success flag and message.
                    if (commonUtils.isAppNeedsUpdate()) {
                        loginResponseModel.setSuccess(false);
                        loginResponseModel.setMessage(res.getString(R.string.old_version));
                    }

                    loginPresenter.loginResponseReturnFromServer(loginResponseModel);

                } else {
                    // No message is set here, unlike onFailure below.
                    LoginResponseModel loginResponseModel = new LoginResponseModel();
                    loginResponseModel.setSuccess(false);
                    loginPresenter.loginResponseReturnFromServer(loginResponseModel);
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                AppLog.e("Fail login Api json response : " + t.toString());
                LoginResponseModel loginResponseModel = new LoginResponseModel();
                loginResponseModel.setSuccess(false);
                loginResponseModel.setMessage(res.getString(R.string.server_not_responding));
                loginPresenter.loginResponseReturnFromServer(loginResponseModel);
                // Wraps the throwable's text in a new Exception for the crash report.
                FirebaseCrashlytics.getInstance().recordException(new Exception("Login Api "+t));
            }
        });
    }
}
