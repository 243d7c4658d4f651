/*
 * Wraps two Retrofit calls and reports their results to the SchemeGifPresenter given at
 * construction. Each method builds its call from the shared client, logs the request as JSON,
 * enqueues the call and returns at once. Each callback passes exactly one model to the presenter.
 * That model is the server body on status 200. Otherwise it is a locally built model with success
 * false, made for any other status, for an exception while handling the response, or for a
 * transport failure. The two methods share only the client, resources and presenter, so they can
 * be called in any order.
 */
package com.mivotor.app.painter.brokers.home.scheme;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.common.user.UserIdRModel;
import com.mivotor.app.painter.domain_library.request_model.home.scheme.SchemeGifRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.InactiveResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.SchemeGifResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.scheme.SchemeGifPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BSchemeGif {

    /**
     * Application resources, read once in the constructor so the failure callback can look up the
     * server_not_responding message.
     */
    private Resources res;
    private ServiceInterface client;
    private SchemeGifPresenter schemePresenter;

    public BSchemeGif(SchemeGifPresenter schemePresenter) {
        res = AppController.getContext().getResources();
        this.schemePresenter = schemePresenter;
        client = ServiceFactory.createService(ServiceInterface.class);

    }

    /**
     * Returns before the network reply arrives; the outcome comes later through
     * schemeGifResponseReturnFromServer. service_token is handed straight to the client method.
     */
    public void schemeApiCall(SchemeGifRequestModel schemeRequestModel, String service_token){
        AppLog.i("schemeApiCall Api Call");
        // This Gson only prints the request and response in the log. The call below is built by
        // the client, so this date format has no effect on what is sent.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        Call<SchemeGifResponseModel> call = client.getGifSchemeData(schemeRequestModel,service_token);
        AppLog.i("schemeApiCall json request : " + gson.toJson(schemeRequestModel));

        call.enqueue(new Callback<SchemeGifResponseModel>() {
            @Override
            public void onResponse(Call<SchemeGifResponseModel> call, Response<SchemeGifResponseModel> response) {

                SchemeGifResponseModel responseModel;
                try {
                    int statusCode = response.code();
                    AppLog.i("schemeApiCall json response : " + gson.toJson(response.body()));
                    // Only exactly 200 counts as success: a 201 or 204 takes the else branch and
                    // yields success false. On a 200 the body is passed on as is, with no look at
                    // its own success flag.
                    if (statusCode == 200) {
                        responseModel = response.body();


                    } else {
                        responseModel = new SchemeGifResponseModel();
                        responseModel.setSuccess(false);

                    }

                } catch (Exception e) {
                    // Any exception while reading or logging the response falls back to a failure
                    // model, so the presenter is still called.
                    responseModel = new SchemeGifResponseModel();
                    responseModel.setSuccess(false);
                }
                // Reached on every path through onResponse, so the presenter gets one model per
                // response.
                schemePresenter.schemeGifResponseReturnFromServer(responseModel);

            }

            @Override
            public void onFailure(Call<SchemeGifResponseModel> call, Throwable t) {
                SchemeGifResponseModel response = new SchemeGifResponseModel();
                AppLog.e("Fail schemeApiCall json response : " + t.toString());
                response.setSuccess(false);
                // Only this transport-failure path fills in a message; the non-200 models above
                // carry success false with no message.
                response.setMessage(res.getString(R.string.server_not_responding));
                schemePresenter.schemeGifResponseReturnFromServer(response);
            }
        });


    }


    /**
     * Follows the same request and response flow as schemeApiCall, but the result goes to
     * getInactiveUserStatusFromServer.
     */
    public void getInactiveUserStatus(UserIdRModel userIdRModel, String service_token){
        AppLog.i("getInactiveUserStatus Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        Call<InactiveResponseModel> call = client.getInactiveUserStatus(userIdRModel,service_token);
        AppLog.i("getInactiveUserStatus json request : " + gson.toJson(userIdRModel));

        call.enqueue(new Callback<InactiveResponseModel>() {
            @Override
            public void onResponse(Call<InactiveResponseModel> call, Response<InactiveResponseModel> response) {

                InactiveResponseModel responseModel;
                try {
                    int statusCode = response.code();
                    AppLog.i("getInactiveUserStatus json response : " + gson.toJson(response.body()));
                    if (statusCode == 200) {
                        responseModel = response.body();


                    } else {
                        responseModel = new InactiveResponseModel();
                        responseModel.setSuccess(false);

                    }

                } catch (Exception e) {
                    responseModel = new InactiveResponseModel();
                    responseModel.setSuccess(false);
                }
                schemePresenter.getInactiveUserStatusFromServer(responseModel);

            }

            @Override
            public void onFailure(Call<InactiveResponseModel> call, Throwable t) {
                InactiveResponseModel response = new InactiveResponseModel();
                // Unlike the scheme call, no message or log entry is added here, so the presenter
                // sees only success false.
                response.setSuccess(false);

                schemePresenter.getInactiveUserStatusFromServer(response);

            }
        });


    }
}
