/*
 * Wraps two separate server calls that share one client and one presenter. postManualOrder submits
 * a manual order and reports through getManualOrderResponseFromServer. manualOrderPermission asks
 * whether manual ordering is enabled for a painter id and reports through
 * checkIfManualOrderEnabledResponseFromServer. Neither method depends on the other having run in
 * this class. Every callback branch makes exactly one presenter call, so each request produces one
 * report, either from the server body or from a failure model built here.
 */
package com.mivotor.app.painter.brokers.home.manual_order;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.manual_order.ManualOrderRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderPermissionResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.manual_order.ManualOrderPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BManualOrder {
    /**
     * Taken from the application context when the broker is built; it provides both failure
     * messages used below.
     */
    private final Resources res = AppController.getContext().getResources();
    /**
     * Package-private, unlike the other fields; it is set once in the constructor and receives
     * both calls' results.
     */
    ManualOrderPresenter manualOrderPresenter;
    private ServiceInterface client;

    public BManualOrder(ManualOrderPresenter manualOrderPresenter) {
        this.manualOrderPresenter = manualOrderPresenter;
        this.client = ServiceFactory.createService(ServiceInterface.class);
    }


    /**
     * Unlike the colour brokers, no token is passed; the second argument is the constant true,
     * handed to orderManual as it stands.
     */
    public void postManualOrder(ManualOrderRequestModel manualOrderRequestModel) {
        AppLog.i("postManualOrder Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("postManualOrder json request : " + gson.toJson(manualOrderRequestModel));
        client.orderManual(manualOrderRequestModel, true).enqueue(new Callback<ManualOrderResponseModel>() {
            @Override
            public void onResponse(Call<ManualOrderResponseModel> call, Response<ManualOrderResponseModel> response) {
                // Only 200 forwards the body; other codes give a failed model without a message.
                if (response.code() == 200) {
                    ManualOrderResponseModel manualOrderResponse;
                    manualOrderResponse = response.body();
                    manualOrderPresenter.getManualOrderResponseFromServer(manualOrderResponse);
                } else {
                    ManualOrderResponseModel manualOrderResponse;
                    manualOrderResponse = new ManualOrderResponseModel();
                    manualOrderResponse.setSuccess(false);
                    manualOrderPresenter.getManualOrderResponseFromServer(manualOrderResponse);
                }
            }

            @Override
            public void onFailure(Call<ManualOrderResponseModel> call, Throwable t) {
                ManualOrderResponseModel manualOrderResponse;
                manualOrderResponse = new ManualOrderResponseModel();
                manualOrderResponse.setSuccess(false);
                // Failure without any HTTP response carries the server-not-responding text.
                manualOrderResponse.setMessage(res.getString(R.string.server_not_responding));
                manualOrderPresenter.getManualOrderResponseFromServer(manualOrderResponse);
            }
        });
    }


    /**
     * The painter id goes to the service unchanged, and the answer arrives later through the
     * presenter.
     */
    public void manualOrderPermission(String painterId) {
        AppLog.i("manualOrderPermission Api Call");
        client.manualOrderPermission(painterId).enqueue(new Callback<ManualOrderPermissionResponseModel>() {
            @Override
            public void onResponse(Call<ManualOrderPermissionResponseModel> call, Response<ManualOrderPermissionResponseModel> response) {
                if (response.code() == 200) {
                    ManualOrderPermissionResponseModel manualPermissionResponse = response.body();
                    manualOrderPresenter.checkIfManualOrderEnabledResponseFromServer(manualPermissionResponse);
                } else {
                    ManualOrderPermissionResponseModel manualPermissionResponse;
                    manualPermissionResponse = new ManualOrderPermissionResponseModel();
                    // For a non-200 code this path sets the please-try-again text, while onFailure
                    // uses server-not-responding, so the presenter sees a different message for
                    // each case.
                    manualPermissionResponse.setSuccess(false);
                    manualPermissionResponse.setMessage(res.getString(R.string.please_try_again));
                    manualOrderPresenter.checkIfManualOrderEnabledResponseFromServer(manualPermissionResponse);
                }
            }

            @Override
            public void onFailure(Call<ManualOrderPermissionResponseModel> call, Throwable t) {
                ManualOrderPermissionResponseModel manualPermissionResponse;
                manualPermissionResponse = new ManualOrderPermissionResponseModel();
                manualPermissionResponse.setSuccess(false);
                manualPermissionResponse.setMessage(res.getString(R.string.server_not_responding));
                manualOrderPresenter.checkIfManualOrderEnabledResponseFromServer(manualPermissionResponse);
            }
        });
    }

}
