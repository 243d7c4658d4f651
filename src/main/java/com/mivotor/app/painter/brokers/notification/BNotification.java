/*
 * Wraps the notification REST calls for a NotificationPresenter. Each public method builds a
 * Retrofit call from the shared ServiceInterface client, enqueues it asynchronously and returns at
 * once; the outcome arrives later in a callback. The list and count methods deliver exactly one
 * response model to the presenter per call: the server body on HTTP 200, or a locally built model
 * with success false. When the request fails outright, that model also carries the
 * server_not_responding text. The clear method reports nothing to the presenter; it only resets
 * the shared AppConstants.NOTIFICATION_COUNT to "0" after a successful reply.
 */
package com.mivotor.app.painter.brokers.notification;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.request_model.common.UserIDRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.notification.NotificationRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationCountResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationResponseModel;
import com.mivotor.app.painter.presentation.presenter.notification.NotificationPresenter;
import com.mivotor.app.painter.service.interface_respository.ServiceInterface;
import com.mivotor.app.painter.service.service_factory.ServiceFactory;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.custom_class.AppLog;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BNotification {

    /**
     * Resolved once at construction from AppController's context, so that context must already
     * exist when a broker is created; it supplies the failure message strings.
     */
    private Resources res = AppController.getContext().getResources();

    private ServiceInterface client;
    private NotificationPresenter notificationPresenter;

    public BNotification(NotificationPresenter notificationPresenter) {
        this.notificationPresenter = notificationPresenter;
        // One client per broker instance, reused by all three methods.
        client = ServiceFactory.createService(ServiceInterface.class);
    }

    /**
     * The user string travels alongside the request model into getNotificationStatus, and the
     * result goes to notificationResponseReturnFromServer.
     */
    public void notificationApiCall(NotificationRequestModel notificationRequestModel, String user){
        AppLog.i("Notification Api Call");
        // This Gson instance only renders the request for the log line below.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("Notification json request : "+gson.toJson(notificationRequestModel));
        Call<NotificationResponseModel> call=client.getNotificationStatus(notificationRequestModel,user);
        call.enqueue(new Callback<NotificationResponseModel>() {
            @Override
            public void onResponse(Call<NotificationResponseModel> call, Response<NotificationResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());

                // Only an exact 200 counts as success; 201, 204 or any error code take the else
                // branch. A 200 with an empty body hands null to the presenter.
                if (statusCode==HttpURLConnection.HTTP_OK) {
                    NotificationResponseModel apiResponse = response.body();
                    notificationPresenter.notificationResponseReturnFromServer(apiResponse);
                }else{
                    // Non-200 replies get a success-false model with no message, unlike the
                    // onFailure path below.
                    NotificationResponseModel apiResponse = new NotificationResponseModel();
                    apiResponse.setSuccess(false);
                    notificationPresenter.notificationResponseReturnFromServer(apiResponse);
                }
            }

            @Override
            public void onFailure(Call<NotificationResponseModel> call, Throwable t) {
                // Retrofit calls onFailure for network errors or a response it could not process,
                // so the user sees the generic server_not_responding text.
                AppLog.e("Fail Notification json response : "+t.toString());
                NotificationResponseModel apiResponse = new NotificationResponseModel();
                apiResponse.setSuccess(false);
                apiResponse.setMessage(res.getString(R.string.server_not_responding));
                notificationPresenter.notificationResponseReturnFromServer(apiResponse);
            }
        });
    }

    /**
     * Same flow as notificationApiCall but with the count model, routed to
     * notificationNewResponseFromServer instead.
     */
    public void getNewNotification(UserIDRequestModel userIDRequestModel, String user){
        AppLog.i("getNewNotification Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("getNewNotification json request : "+gson.toJson(userIDRequestModel));
        Call<NotificationCountResponseModel> call=client.getNewNotification(userIDRequestModel,user);
        call.enqueue(new Callback<NotificationCountResponseModel>() {
            @Override
            public void onResponse(Call<NotificationCountResponseModel> call, Response<NotificationCountResponseModel> response) {
                int statusCode = response.code();
                gson.toJson(response.body());

                if (statusCode==HttpURLConnection.HTTP_OK) {
                    NotificationCountResponseModel apiResponse = response.body();
                    notificationPresenter.notificationNewResponseFromServer(apiResponse);
                }else{
                    NotificationCountResponseModel apiResponse = new NotificationCountResponseModel();
                    apiResponse.setSuccess(false);
                    notificationPresenter.notificationNewResponseFromServer(apiResponse);
                }
            }

            @Override
            public void onFailure(Call<NotificationCountResponseModel> call, Throwable t) {
                AppLog.e("Fail getNewNotification json response : "+t.toString());
                NotificationCountResponseModel apiResponse = new NotificationCountResponseModel();
                apiResponse.setSuccess(false);
                apiResponse.setMessage(res.getString(R.string.server_not_responding));
                notificationPresenter.notificationNewResponseFromServer(apiResponse);
            }
        });
    }

    /**
     * Sends its request through getNotificationStatus, the same call notificationApiCall uses. A
     * non-200 reply or a failure leaves NOTIFICATION_COUNT unchanged.
     */
    public void clearNotifications(NotificationRequestModel notificationRequestModel, String user){
        AppLog.i("clearNotifications Api Call");
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        AppLog.i("clearNotifications json request : "+gson.toJson(notificationRequestModel));
        Call<NotificationResponseModel> call=client.getNotificationStatus(notificationRequestModel,user);
        call.enqueue(new Callback<NotificationResponseModel>() {
            @Override
            public void onResponse(Call<NotificationResponseModel> call, Response<NotificationResponseModel> response) {
                int statusCode = response.code();

                if (statusCode==HttpURLConnection.HTTP_OK) {
                    NotificationResponseModel apiResponse = response.body();
                    // The shared count string is reset only when the body reports success, so
                    // later readers of AppConstants see "0".
                    if (apiResponse.isSuccess())
                        AppConstants.NOTIFICATION_COUNT = "0";
                }
            }

            @Override
            public void onFailure(Call<NotificationResponseModel> call, Throwable t) {
                AppLog.e("Fail Notification json response : "+t.toString());
            }
        });
    }

}
