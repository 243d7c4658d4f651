/*
 * Sends the base-colours request to the server and passes the outcome to the presenter given at
 * construction. The constructor builds the service client once. baseColoursApiCall logs the
 * request as JSON and enqueues the call. When the call completes, each path calls
 * baseColoursResponseReturnFromServer exactly once, with either the server's body or a locally
 * built model whose success flag is false.
 */
package com.mivotor.app.painter.brokers.home.colours;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.colours.BaseColoursRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.BaseColoursResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.colours.BaseColoursPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BBaseColours {
    private ServiceInterface client;
    private BaseColoursPresenter baseColoursPresenter;
    /**
     * Read once from the application context when the broker is created; it supplies the failure
     * message text.
     */
    private Resources res = AppController.getContext().getResources();

    public BBaseColours(BaseColoursPresenter baseColoursPresenter) {
        this.baseColoursPresenter = baseColoursPresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * Returns at once; the result reaches the presenter later through the callback, and the token
     * goes to the service call unchanged.
     */
    public void baseColoursApiCall(BaseColoursRequestModel baseColoursRequestModel, String token) {
        AppLog.i("Base Colour Api Call");
        // Used only to write the request and response as JSON here; the request itself is sent by
        // client.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("Base Colour json request : " + gson.toJson(baseColoursRequestModel));
        client.getBaseColoursStatus(baseColoursRequestModel, token).enqueue(new Callback<BaseColoursResponseModel>() {
            @Override
            public void onResponse(Call<BaseColoursResponseModel> call, Response<BaseColoursResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                // Only status 200 forwards the server body; any other code, for example 404 or
                // 500, becomes an empty model marked as failed and carrying no message.
                if (statusCode == 200) {
                    BaseColoursResponseModel baseColoursResponseModel = response.body();
                    baseColoursPresenter.baseColoursResponseReturnFromServer(baseColoursResponseModel);
                } else {
                    BaseColoursResponseModel errorBaseColoursResponseModel = new BaseColoursResponseModel();
                    errorBaseColoursResponseModel.setSuccess(false);
                    baseColoursPresenter.baseColoursResponseReturnFromServer(errorBaseColoursResponseModel);
                }
            }

            @Override
            public void onFailure(Call<BaseColoursResponseModel> call, Throwable t) {
                // Reached when no HTTP response could be used; unlike the non-200 path, the model
                // here also carries the server-not-responding text.
                AppLog.e("Fail Base Colour json response : " + t.toString());
                BaseColoursResponseModel errorBaseColoursResponseModel = new BaseColoursResponseModel();
                errorBaseColoursResponseModel.setSuccess(false);
                errorBaseColoursResponseModel.setMessage(res.getString(R.string.server_not_responding));
                baseColoursPresenter.baseColoursResponseReturnFromServer(errorBaseColoursResponseModel);
            }
        });
    }
}
