/*
 * Sends forgot-password requests and delivers each result to whichever presenter the instance was
 * built with. forgotApiCall serves both screens: it uses forgotPresenter when that is set and
 * otherwise otpPresenter. forgotInactiveApiCall reports only to otpPresenter. Both methods enqueue
 * the Retrofit call, log the request and response as JSON, and turn any non-200 status or
 * transport failure into a ForgotResponseModel with success false. On a transport failure,
 * forgotApiCall also records the error in Crashlytics.
 */
package com.mivotor.app.painter.brokers.login_base.forgot;

import android.content.res.Resources;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ForgotInactiveRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ForgotRequestModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.presentation.presenter.login_register.OtpPresenter;
import com.mivotor.app.painter.presentation.presenter.login_register.forgot.ForgotPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BForgot {

    /**
     * Fetched from the application context so onFailure can load the server_not_responding text.
     */
    private Resources res;
    private ServiceInterface client;
    // Only one of the two presenters is set, depending on the constructor used
    private ForgotPresenter forgotPresenter;
    private OtpPresenter otpPresenter;

    /**
     * Leaves forgotPresenter null, so every result from either method is routed to otpPresenter.
     */
    public BForgot(OtpPresenter otpPresenter) {
        res = AppController.getContext().getResources();
        this.otpPresenter = otpPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }


    /**
     * Leaves otpPresenter null, so forgotApiCall reports here and forgotInactiveApiCall delivers
     * nothing for an instance built this way.
     */
    public BForgot(ForgotPresenter forgotPresenter) {
        res = AppController.getContext().getResources();
        this.forgotPresenter = forgotPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Unlike BChangePassword, takes no service token; the request goes to client.getForgotStatus
     * with only the model.
     */
    public void forgotApiCall(ForgotRequestModel forgotRequestModel) {
        AppLog.i("Forgot Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        Call<ForgotResponseModel> call = client.getForgotStatus(forgotRequestModel);
        AppLog.i("Forgot json request : " + gson.toJson(forgotRequestModel));
        call.enqueue(new Callback<ForgotResponseModel>() {
            @Override
            public void onResponse(Call<ForgotResponseModel> call, Response<ForgotResponseModel> response) {
                ForgotResponseModel data;
                int statusCode = response.code();
                AppLog.i("Forgot json response : " + gson.toJson(response.body()));
                // The presenter check is repeated in every branch. forgotPresenter takes priority,
                // and the else side relies on otpPresenter having been set by the other
                // constructor.
                if (statusCode == 200) {
                    data = response.body();
                    if (forgotPresenter != null) {
                        AppLog.i("Forgot json response presenter : ");
                        forgotPresenter.forgotResponseReturnFromServer(data);

                    } else {
                        AppLog.i("OTP json response presenter : ");
                        otpPresenter.forgotResponseReturnFromServer(data);
                    }


                } else {
                    // A non-200 status yields a model with success false and no message, unlike
                    // onFailure below.
                    data = new ForgotResponseModel();
                    data.setSuccess(false);
                    if (forgotPresenter != null) {

                        forgotPresenter.forgotResponseReturnFromServer(data);

                    } else {
                        otpPresenter.forgotResponseReturnFromServer(data);
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotResponseModel> call, Throwable t) {
                ForgotResponseModel response = new ForgotResponseModel();
                AppLog.e("Fail register Api json response : " + t.toString());
                response.setSuccess(false);
                response.setMessage(res.getString(R.string.server_not_responding));

                if (forgotPresenter != null) {
                    forgotPresenter.forgotResponseReturnFromServer(response);
                } else {
                    otpPresenter.forgotResponseReturnFromServer(response);
                }

                // Runs after the presenter is notified, so the screen already has its result if
                // this line throws. The report holds the trimmed mobile number from the request
                // and the throwable text.
                FirebaseCrashlytics.getInstance().recordException(new Exception("Forget Api " + forgotRequestModel.getMobile_no().trim() + " " + t));
            }
        });
    }

  /**
   * Sends a ForgotInactiveRequestModel to getActivateForgotStatus. The reply reuses
   * ForgotResponseModel and goes only to otpPresenter.
   */
  public void forgotInactiveApiCall(ForgotInactiveRequestModel forgotRequestModel) {
        AppLog.i("forgotInactiveApiCall Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        Call<ForgotResponseModel> call = client.getActivateForgotStatus(forgotRequestModel);
        AppLog.i("forgotInactiveApiCall json request : " + gson.toJson(forgotRequestModel));
        call.enqueue(new Callback<ForgotResponseModel>() {
            @Override
            public void onResponse(Call<ForgotResponseModel> call, Response<ForgotResponseModel> response) {
                ForgotResponseModel data;
                int statusCode = response.code();
                AppLog.i("forgotInactiveApiCall json response : " + gson.toJson(response.body()));
                if (statusCode == 200) {
                    data = response.body();
                    // When the instance was built with ForgotPresenter, otpPresenter is null and
                    // the result is dropped with no callback.
                    if (otpPresenter != null) {
                        AppLog.i("forgotInactiveApiCall json response presenter : ");
                        otpPresenter.forgotResponseReturnFromServer(data);
                    }


                } else {
                    data = new ForgotResponseModel();
                    data.setSuccess(false);
                    if (otpPresenter != null) {

                        otpPresenter.forgotResponseReturnFromServer(data);

                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotResponseModel> call, Throwable t) {
                ForgotResponseModel response = new ForgotResponseModel();
                AppLog.e("Fail forgotInactiveApiCall register Api json response : " + t.toString());
                response.setSuccess(false);
                response.setMessage(res.getString(R.string.server_not_responding));

                // No Crashlytics report is made on this path, only the log entry above.
                if (otpPresenter != null) {
                    otpPresenter.forgotResponseReturnFromServer(response);
                }

            }
        });
    }
}
