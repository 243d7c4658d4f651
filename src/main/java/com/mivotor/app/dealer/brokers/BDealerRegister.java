/*
 * Sends a dealer registration request through a Retrofit service and always hands a
 * DealerRegisterResponseModel to the presenter, whether the call succeeds, returns an error code
 * or fails outright. Both public methods call the same getDealerRegisterStatus endpoint with
 * identical handling and differ only in which presenter callback receives the result. On a 200
 * reply with a body, version strings from the reply are copied into static AppConstants fields.
 * The reply is then marked unsuccessful with the old_version message when the fixed build version
 * differs from the painter server version. Work runs asynchronously through enqueue, so results
 * arrive later in Retrofit's callbacks rather than as return values.
 */
package com.mivotor.app.dealer.brokers;

import android.content.res.Resources;

import com.google.gson.GsonBuilder;
import com.mivotor.app.dealer.domain_library.request_model.DealerRegisterRequestModel;
import com.mivotor.app.dealer.domain_library.response_model.DealerRegisterResponseModel;
import com.mivotor.app.dealer.presentation.presenter.DealerRegisterPresenter;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BDealerRegister {
    /**
     * Message strings for the failure and old-version cases are read from these resources, taken
     * from AppController's context when the broker is created.
     */
    private Resources res = AppController.getContext().getResources();
    private ServiceInterface client;
    private CommonUtils commonUtils = new CommonUtils(AppController.getContext());

    private DealerRegisterPresenter dealerRegisterPresenter;

    public BDealerRegister(DealerRegisterPresenter dealerRegisterPresenter) {
        this.dealerRegisterPresenter = dealerRegisterPresenter;
        // One service client is created per broker and reused by both methods.
        client = ServiceFactory.createService(ServiceInterface.class);

    }

    /**
     * Nothing is returned; the outcome reaches the presenter only through
     * dealerRegisterResponseReturnFromServer once the request completes.
     */
    public void dealerRegisterApiCall(DealerRegisterRequestModel dealerRegisterRequestModel) {
        AppLog.i("dealerRegisterApiCall");
        client.getDealerRegisterStatus(dealerRegisterRequestModel).enqueue(new Callback<DealerRegisterResponseModel>() {
            @Override
            public void onResponse(final Call<DealerRegisterResponseModel> call, Response<DealerRegisterResponseModel> response) {
                int statusCode = response.code();
                // The body is logged before the status check, so error replies with no body are
                // logged as well.
                AppLog.i("dealerRegisterApiCall json response : " + new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create().toJson(response.body()));
                if (statusCode == 200 && response.body() != null) {
                    DealerRegisterResponseModel dealerRegisterResponseModel = response.body();

                    // Each version is overwritten only when commonUtils.nullCheck does not flag
                    // it, so a reply without a version keeps the value left in the static field by
                    // an earlier call.
                    if (!commonUtils.nullCheck(dealerRegisterResponseModel.getPainterVersion())) {
                        AppConstants.PAINTER_SERVER_VERSION = dealerRegisterResponseModel.getPainterVersion();
                    }
                    if (!commonUtils.nullCheck(dealerRegisterResponseModel.getDealerVersion())) {
                        AppConstants.DEALER_SERVER_VERSION = dealerRegisterResponseModel.getDealerVersion();
                    }
                    // Example: a reply with painter version "2.4" sets SERVER_VERSION to "2.4",
                    // which does not equal "2.5", so even a successful registration is reported as
                    // failed with the old_version message. The dealer version is stored but never
                    // compared.
                    AppConstants.BUILD_VERSION = "2.5";
                    AppConstants.SERVER_VERSION = AppConstants.PAINTER_SERVER_VERSION;
                    if (!AppConstants.BUILD_VERSION.equals(AppConstants.SERVER_VERSION)) {
                        dealerRegisterResponseModel.setSuccess(false);
                        dealerRegisterResponseModel.setMessage(res.getString(R.string.old_version));
                    }

                    // The server's own reply object is forwarded, possibly with its success flag
                    // and message overwritten above.
                    dealerRegisterPresenter.dealerRegisterResponseReturnFromServer(dealerRegisterResponseModel);
                } else {
                    // A non-200 reply, or a 200 reply without a body, reaches the presenter with
                    // success false and no message.
                    // This differs from onFailure, which sets server_not_responding.
                    DealerRegisterResponseModel dealerRegisterResponseModel = new DealerRegisterResponseModel();
                    dealerRegisterResponseModel.setSuccess(false);
                    dealerRegisterPresenter.dealerRegisterResponseReturnFromServer(dealerRegisterResponseModel);
                }

            }

            @Override
            public void onFailure(Call<DealerRegisterResponseModel> call, Throwable t) {
                // Reached when no HTTP reply is obtained, such as a network error or a body that
                // cannot be converted.
                AppLog.e("Fail dealerRegisterApiCall json response : " + t.toString());
                DealerRegisterResponseModel dealerRegisterResponseModel = new DealerRegisterResponseModel();
                dealerRegisterResponseModel.setSuccess(false);
                dealerRegisterResponseModel.setMessage(res.getString(R.string.server_not_responding));
                dealerRegisterPresenter.dealerRegisterResponseReturnFromServer(dealerRegisterResponseModel);
            }
        });
    }

    /**
     * Same endpoint, request and version check as dealerRegisterApiCall; only the presenter method
     * that receives the result differs, so the presenter can tell the two flows apart.
     */
    public void dealerEmailRegisterApiCall(DealerRegisterRequestModel dealerRegisterRequestModel) {
        AppLog.i("dealerEmailRegisterApiCall");
        client.getDealerRegisterStatus(dealerRegisterRequestModel).enqueue(new Callback<DealerRegisterResponseModel>() {
            @Override
            public void onResponse(final Call<DealerRegisterResponseModel> call, Response<DealerRegisterResponseModel> response) {
                int statusCode = response.code();
                // The log text reuses the label of the other method, so the log alone does not
                // show which flow produced it.
                AppLog.i("dealerRegisterApiCall json response : " + new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create().toJson(response.body()));
                if (statusCode == 200 && response.body() != null) {
                    DealerRegisterResponseModel dealerRegisterResponseModel = response.body();

                    if (!commonUtils.nullCheck(dealerRegisterResponseModel.getPainterVersion())) {
                        AppConstants.PAINTER_SERVER_VERSION = dealerRegisterResponseModel.getPainterVersion();
                    }
                    if (!commonUtils.nullCheck(dealerRegisterResponseModel.getDealerVersion())) {
                        AppConstants.DEALER_SERVER_VERSION = dealerRegisterResponseModel.getDealerVersion();
                    }
                    AppConstants.BUILD_VERSION = "2.5";
                    AppConstants.SERVER_VERSION = AppConstants.PAINTER_SERVER_VERSION;
                    if (!AppConstants.BUILD_VERSION.equals(AppConstants.SERVER_VERSION)) {
                        dealerRegisterResponseModel.setSuccess(false);
                        dealerRegisterResponseModel.setMessage(res.getString(R.string.old_version));
                    }

                    // Goes to the email-specific presenter callback, including the old-version
                    // case.
                    dealerRegisterPresenter.dealerRegisterEmailResponseReturnFromServer(dealerRegisterResponseModel);
                } else {
                    // As in the other method, error codes and empty bodies produce success false
                    // with no message.
                    DealerRegisterResponseModel dealerRegisterResponseModel = new DealerRegisterResponseModel();
                    dealerRegisterResponseModel.setSuccess(false);
                    dealerRegisterPresenter.dealerRegisterEmailResponseReturnFromServer(dealerRegisterResponseModel);
                }

            }

            @Override
            public void onFailure(Call<DealerRegisterResponseModel> call, Throwable t) {
                // Network or conversion failures set server_not_responding and use the email
                // callback.
                AppLog.e("Fail dealerRegisterApiCall json response : " + t.toString());
                DealerRegisterResponseModel dealerRegisterResponseModel = new DealerRegisterResponseModel();
                dealerRegisterResponseModel.setSuccess(false);
                dealerRegisterResponseModel.setMessage(res.getString(R.string.server_not_responding));
                dealerRegisterPresenter.dealerRegisterEmailResponseReturnFromServer(dealerRegisterResponseModel);
            }
        });
    }
}
