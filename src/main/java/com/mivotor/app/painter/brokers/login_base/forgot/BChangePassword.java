/*
 * Sends a change-password request through Retrofit and reports the outcome to the
 * ChangePasswordPresenter passed to the constructor. The call is enqueued, so
 * changePasswordApiCall returns at once. The presenter is called later, once, from either
 * onResponse or onFailure. Every path gives it a ChangePasswordResponseModel: the server body on
 * status 200, otherwise a new one with success false.
 */
package com.mivotor.app.painter.brokers.login_base.forgot;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ChangePasswordRequestModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ChangePasswordResponseModel;
import com.mivotor.app.painter.presentation.presenter.login_register.forgot.ChangePasswordPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BChangePassword {

    private Resources res;
    private ServiceInterface client;

    private ChangePasswordPresenter changePasswordPresenter;

    public BChangePassword(ChangePasswordPresenter changePasswordPresenter) {
        res = AppController.getContext().getResources();
        this.changePasswordPresenter = changePasswordPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    public void changePasswordApiCall(ChangePasswordRequestModel changePasswordRequestModel, String service_token) {
        AppLog.i("Change Password Api Call");
        // Gson here only formats the logged response; the request itself is serialized by the
        // client from ServiceFactory.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        Call<ChangePasswordResponseModel> call = client.getChangePasswordStatus(changePasswordRequestModel,service_token);
        // The request body carries passwords, so it is not written to the log
        AppLog.i("Change password json request sent");
        call.enqueue(new Callback<ChangePasswordResponseModel>() {
            @Override
            public void onResponse(Call<ChangePasswordResponseModel> call, Response<ChangePasswordResponseModel> response) {
                ChangePasswordResponseModel data;
                int statusCode = response.code();
                AppLog.i("Change Password json response : " + gson.toJson(response.body()));
                // Any status other than exactly 200 becomes success false without a message. For a
                // non-2xx status Retrofit leaves body() null, so the log line above prints null.
                if (statusCode == 200) {
                    data = response.body();
                    changePasswordPresenter.changePasswordResponseReturnFromServer(data);
                } else {
                    data = new ChangePasswordResponseModel();
                    data.setSuccess(false);
                    changePasswordPresenter.changePasswordResponseReturnFromServer(data);
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponseModel> call, Throwable t) {
                ChangePasswordResponseModel response = new ChangePasswordResponseModel();
                AppLog.e("Fail register Api json response : " + t.toString());
                response.setSuccess(false);
                // Transport failures, such as no connection or a timeout, are the only case that
                // carries a user-facing message, taken from the resources read in the constructor.
                response.setMessage(res.getString(R.string.server_not_responding));
                changePasswordPresenter.changePasswordResponseReturnFromServer(response);
            }
        });
    }
}
