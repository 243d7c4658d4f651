/*
 * Sends redemption-history requests for the reward screens and routes each reply to one
 * RedeemHistoryPresenter. All three methods follow the same pattern: enqueue an asynchronous
 * service call, return immediately, and in the callback deliver either the parsed body on HTTP 200
 * or a new model with success false. When the call itself fails, that model also carries the
 * server_not_responding string. The presenter and service client are fixed at construction and
 * shared by all three calls, so results always reach the presenter only after the calling method
 * has returned.
 */
package com.mivotor.app.painter.brokers.home.reward.reward_history;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history.RedeemHistoryRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.RedeemHistoryResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.reward.redeem_history.RedeemHistoryPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BRewardHistory {

    private ServiceInterface client;
    /**
     * Single receiver for every result this class produces; each call type reports through its own
     * presenter method.
     */
    private RedeemHistoryPresenter redeemHistoryPresenter;

    /**
     * Resolved at construction, so AppController's context must be available before this object is
     * created; it is read only for the failure message.
     */
    private Resources res = AppController.getContext().getResources();

    public BRewardHistory(RedeemHistoryPresenter redeemHistoryPresenter) {
        this.redeemHistoryPresenter = redeemHistoryPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * userId travels beside the request body as a separate service argument; the method adds
     * nothing to either before sending.
     */
    public void redeemHistoryApiCall(RedeemHistoryRequestModel redeemHistoryRequestModel, String userId) {
        AppLog.i("redeem History Api Call");
        // The pattern writes any Date fields as year-month-day, a literal T, time to seconds, then
        // a numeric zone offset; the same instance is captured by the callback below.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        AppLog.i("Redeem History List json request : " + gson.toJson(redeemHistoryRequestModel));
        client.getRedeemHistoryStatus(redeemHistoryRequestModel, userId).enqueue(new Callback<RedeemHistoryResponseModel>() {
            @Override
            public void onResponse(Call<RedeemHistoryResponseModel> call, Response<RedeemHistoryResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                RedeemHistoryResponseModel redeemHistoryResponseModel;
                // Only exactly 200 is treated as a reply; any other code, even another 2xx,
                // becomes a bare model whose only set field is success false.
                if (statusCode == 200) {
                    redeemHistoryResponseModel = response.body();
                    redeemHistoryPresenter.redeemHistoryResponseReturnFromServer(redeemHistoryResponseModel);
                } else {
                    redeemHistoryResponseModel = new RedeemHistoryResponseModel();
                    redeemHistoryResponseModel.setSuccess(false);
                    redeemHistoryPresenter.redeemHistoryResponseReturnFromServer(redeemHistoryResponseModel);
                }
            }

            @Override
            public void onFailure(Call<RedeemHistoryResponseModel> call, Throwable t) {
                AppLog.e("Fail Redeem History json response : " + t.toString());
                RedeemHistoryResponseModel redeemHistoryResponseModel = new RedeemHistoryResponseModel();
                redeemHistoryResponseModel.setSuccess(false);
                // Setting the message here is what lets the presenter show a server-unreachable
                // text instead of a generic failure.
                redeemHistoryResponseModel.setMessage(res.getString(R.string.server_not_responding));
                redeemHistoryPresenter.redeemHistoryResponseReturnFromServer(redeemHistoryResponseModel);
            }
        });
    }

    /**
     * The user id is sent as an int here, unlike the String ids elsewhere; event is carried
     * through untouched so the presenter can match the reply to what triggered it.
     */
    public void getRedemptionListApiCall(int user_id,final int event) {
        client.getRedemptionList(user_id).enqueue(new Callback<RedemptionListDataResponseModel>() {
            @Override
            public void onResponse(Call<RedemptionListDataResponseModel> call, Response<RedemptionListDataResponseModel> response) {
                int statusCode = response.code();
                RedemptionListDataResponseModel redemptionListResponseModel;
                // Both branches call the same presenter method with the same event, so the
                // presenter distinguishes outcomes only by the success flag and message.
                if (statusCode == 200) {
                    redemptionListResponseModel = response.body();
                    redeemHistoryPresenter.getRedemptionResponseReturnFromServer(redemptionListResponseModel,event);
                } else {
                    redemptionListResponseModel = new RedemptionListDataResponseModel();
                    redemptionListResponseModel.setSuccess(false);
                    redeemHistoryPresenter.getRedemptionResponseReturnFromServer(redemptionListResponseModel,event);
                }
            }

            @Override
            public void onFailure(Call<RedemptionListDataResponseModel> call, Throwable t) {
                AppLog.e("Fail order History json response : " + t.toString());
                RedemptionListDataResponseModel redemptionListResponseModel = new RedemptionListDataResponseModel();
                redemptionListResponseModel.setSuccess(false);
                redemptionListResponseModel.setMessage(res.getString(R.string.server_not_responding));
                redeemHistoryPresenter.getRedemptionResponseReturnFromServer(redemptionListResponseModel,event);
            }
        });
    }
    /**
     * Posts a received-confirmation request and reports through the presenter's
     * redemption-received method; it logs the request as JSON before sending, as the history call
     * does.
     */
    public void redemptionReceivedApiCall(RedemptionReceivedRequestModel redemptionReceivedRequestModel) {
        AppLog.i("order History Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        AppLog.i("Order History List json request : " + gson.toJson(redemptionReceivedRequestModel));
        client.getRedemptionReceivedResponse(redemptionReceivedRequestModel).enqueue(new Callback<RedemptionReceivedResponseModel>() {
            @Override
            public void onResponse(Call<RedemptionReceivedResponseModel> call, Response<RedemptionReceivedResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());
                RedemptionReceivedResponseModel redemptionReceivedResponseModel;
                // A non-200 status yields a new model with success false and no message, so it is
                // distinguishable from a transport failure below.
                if (statusCode == 200) {
                    redemptionReceivedResponseModel = response.body();
                    redeemHistoryPresenter.redemptionReceivedResponseReturnFromServer(redemptionReceivedResponseModel);
                } else {
                    redemptionReceivedResponseModel = new RedemptionReceivedResponseModel();
                    redemptionReceivedResponseModel.setSuccess(false);
                    redeemHistoryPresenter.redemptionReceivedResponseReturnFromServer(redemptionReceivedResponseModel);
                }
            }

            @Override
            public void onFailure(Call<RedemptionReceivedResponseModel> call, Throwable t) {
                AppLog.e("Fail order History json response : " + t.toString());
                RedemptionReceivedResponseModel redemptionReceivedResponseModel = new RedemptionReceivedResponseModel();
                redemptionReceivedResponseModel.setSuccess(false);
                redemptionReceivedResponseModel.setMessage(res.getString(R.string.server_not_responding));
                redeemHistoryPresenter.redemptionReceivedResponseReturnFromServer(redemptionReceivedResponseModel);
            }
        });
    }
}
