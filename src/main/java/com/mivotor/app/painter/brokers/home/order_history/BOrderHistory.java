/*
 * Sends the order history screen's three server requests (the order history list, a painter's
 * redemption list and a redemption received confirmation) and reports each result to the
 * OrderHistoryPresenter given to the constructor. Each method enqueues a call on the shared
 * ServiceInterface client. Its callback passes the parsed body on HTTP 200, a new model with
 * success false on any other status, or a new model with success false and the
 * server-not-responding text when the request fails. The redemption list call also carries a
 * caller-supplied id through to the presenter untouched, so each result can be matched to the
 * request that asked for it.
 */
package com.mivotor.app.painter.brokers.home.order_history;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.home.order_history.OrderHistoryRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedResponseModel;
import com.mivotor.app.painter.presentation.presenter.home.order_history.OrderHistoryPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  It Is the class which is having body for all the server communications of Order History screen.
 *  Any server calls used for fetching data for the Order History screen should be written here as
 *  server calling method.
 */
public class BOrderHistory {

    /**
     * Target of every callback below; it is assigned only in the constructor.
     */
    private OrderHistoryPresenter orderHistoryPresenter;

    //    Resources corresponding to this application
    private Resources res = AppController.getContext().getResources();

    /**
     * Created once per broker in the constructor and shared by all three request methods.
     */
    private ServiceInterface client;


    /**
     * Constructor of BOrderHistory
     * @param orderHistoryPresenter : listener for callbacks
     */
    public BOrderHistory(OrderHistoryPresenter orderHistoryPresenter) {
        this.orderHistoryPresenter = orderHistoryPresenter;
        client = ServiceFactory.createService(ServiceInterface.class);

    }

    /**
     * Used to request server for get order history list data and show it on screen
     * @param orderHistoryRequestModel requested object
     * @param userId user id
     */
    public void orderHistoryApiCall(OrderHistoryRequestModel orderHistoryRequestModel, final String userId) {
        AppLog.i("order History Api Call");
        // The date pattern only affects the JSON written to the log on the next line, not the
        // request that is sent through client.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("Order History List json request : " + gson.toJson(orderHistoryRequestModel));
        // The request model and userId are forwarded unchanged; nothing is checked here.
        Call<OrderHistoryResponseModel> orderHistoryResponse = client.getOrderHistoryStatus(orderHistoryRequestModel, userId);
        // Asynchronous: this method returns immediately, and the presenter is called later from
        // onResponse or onFailure.
        orderHistoryResponse.enqueue(new Callback<OrderHistoryResponseModel>() {
            @Override
            public void onResponse(Call<OrderHistoryResponseModel> call, Response<OrderHistoryResponseModel> response) {
                OrderHistoryResponseModel orderHistoryResponseModel;
                int statusCode = response.code();
                gson.toJson(response.body());
                // Only exactly 200 counts as success; any other code, even another 2xx, becomes a
                // failure model.
                if (statusCode == 200) {
                    orderHistoryResponseModel = response.body();
                    orderHistoryPresenter.orderHistoryResponseReturnFromServer(orderHistoryResponseModel);
                } else {
                    // The server's error body is dropped and no message is set, so the presenter
                    // sees only success false.
                    orderHistoryResponseModel = new OrderHistoryResponseModel();
                    orderHistoryResponseModel.setSuccess(false);//Error set to true
                    orderHistoryPresenter.orderHistoryResponseReturnFromServer(orderHistoryResponseModel);
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryResponseModel> call, Throwable t) {
                // Network or conversion failure: the message comes from the server_not_responding
                // string resource.
                AppLog.e("Fail order History json response : " + t.toString());
                OrderHistoryResponseModel failResponse = new OrderHistoryResponseModel();
                failResponse.setSuccess(false);//Error set to true
                failResponse.setMessage(res.getString(R.string.server_not_responding));
                orderHistoryPresenter.orderHistoryResponseReturnFromServer(failResponse);
            }
        });
    }

    /**
     * Used to request server for get redemption list data
     * @param painter_id requested user id
     * @param redeem_id for give proper id to response client
     */
    public void getRedemptionListApiCall(int painter_id,final int redeem_id) {
        // Only painter_id goes to the server; redeem_id is captured by the anonymous callback and
        // handed back unchanged.
        Call<RedemptionListDataResponseModel> orderHistoryResponse = client.getRedemptionList(painter_id);
        // Unlike the other two methods, nothing is logged before this call is sent.
        orderHistoryResponse.enqueue(new Callback<RedemptionListDataResponseModel>() {
            @Override
            public void onResponse(Call<RedemptionListDataResponseModel> call, Response<RedemptionListDataResponseModel> response) {
                RedemptionListDataResponseModel redemptionListDataResponseModel;
                int statusCode = response.code();
                if (statusCode == 200) {
                    redemptionListDataResponseModel = response.body();
                    // redeem_id is returned with the result on all three paths. For example, a
                    // call with redeem_id 7 reports 7 whether the list loaded, came back with
                    // another status or failed.
                    orderHistoryPresenter.getRedemptionResponseReturnFromServer(redemptionListDataResponseModel,redeem_id);
                } else {
                    // A non-200 status gives a failure model without a message, still tagged with
                    // the same redeem_id.
                    redemptionListDataResponseModel = new RedemptionListDataResponseModel();
                    redemptionListDataResponseModel.setSuccess(false);//Error set to true
                    orderHistoryPresenter.getRedemptionResponseReturnFromServer(redemptionListDataResponseModel,redeem_id);
                }
            }

            @Override
            public void onFailure(Call<RedemptionListDataResponseModel> call, Throwable t) {
                AppLog.e("Fail order History json response : " + t.toString());
                RedemptionListDataResponseModel failResponse = new RedemptionListDataResponseModel();
                failResponse.setSuccess(false);//Error set to true
                failResponse.setMessage(res.getString(R.string.server_not_responding));
                // Even on transport failure the same redeem_id is passed, so the presenter can
                // still tell which entry's request failed.
                orderHistoryPresenter.getRedemptionResponseReturnFromServer(failResponse,redeem_id);
            }
        });
    }


    /**
     * Used to request server for get redemption received confirmation
     * @param redemptionReceivedRequestModel Requested object
     */
    public void redemptionReceivedApiCall(RedemptionReceivedRequestModel redemptionReceivedRequestModel) {
        AppLog.i("order History Api Call");
        // This Gson only renders the confirmation request for the log line below.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("Order History List json request : " + gson.toJson(redemptionReceivedRequestModel));
        // The confirmation model is the whole request; no user id is passed separately.
        Call<RedemptionReceivedResponseModel> getRedemptionReceivedResponse = client.getRedemptionReceivedResponse(redemptionReceivedRequestModel);
        getRedemptionReceivedResponse.enqueue(new Callback<RedemptionReceivedResponseModel>() {
            @Override
            public void onResponse(Call<RedemptionReceivedResponseModel> call, Response<RedemptionReceivedResponseModel> response) {
                RedemptionReceivedResponseModel redemptionReceivedResponseModel;
                int statusCode = response.code();
                gson.toJson(response.body());
                // A 200 reply passes the server body as it is; other codes give a failure model
                // without a message.
                if (statusCode == 200) {
                    redemptionReceivedResponseModel = response.body();
                    orderHistoryPresenter.redemptionReceivedResponseReturnFromServer(redemptionReceivedResponseModel);
                } else {
                    redemptionReceivedResponseModel = new RedemptionReceivedResponseModel();
                    redemptionReceivedResponseModel.setSuccess(false);//Error set to true
                    orderHistoryPresenter.redemptionReceivedResponseReturnFromServer(redemptionReceivedResponseModel);
                }
            }

            @Override
            public void onFailure(Call<RedemptionReceivedResponseModel> call, Throwable t) {
                AppLog.e("Fail order History json response : " + t.toString());
                // Failure is reported the same way as in the other calls, through
                // redemptionReceivedResponseReturnFromServer with the server_not_responding text.
                RedemptionReceivedResponseModel failResponse = new RedemptionReceivedResponseModel();
                failResponse.setSuccess(false);//Error set to true
                failResponse.setMessage(res.getString(R.string.server_not_responding));
                orderHistoryPresenter.redemptionReceivedResponseReturnFromServer(failResponse);
            }
        });
    }

}
