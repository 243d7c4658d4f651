/*
 * Connects a notification screen, or a notification-status listener, to the BNotification broker.
 * It builds request models from values the listener supplies and hands them to the broker with a
 * user id. Results come back through the public response methods. Each constructor sets only one
 * of the two listener fields, so the new-count and clear methods need an instance built with the
 * status listener, and the list request and its response need one built with the list listener. A
 * loading alert is shown before the list request and is dismissed when its response is handled.
 */
package com.mivotor.app.painter.presentation.presenter.notification;

import android.content.Context;
import android.content.res.Resources;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.brokers.notification.BNotification;
import com.mivotor.app.painter.domain_library.request_model.common.UserIDRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.notification.NotificationRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationCountResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationResponseModel;
import com.mivotor.app.painter.presentation.ilistener.notification.INotificationListener;
import com.mivotor.app.painter.presentation.ilistener.notification.INotificationStatusListener;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class NotificationPresenter {
    private INotificationListener iNotificationListener;
    private INotificationStatusListener iNotificationStatusListener;
    private Context currentCon;
    private BNotification bNotification;
    private CommonUtils mCommonUtils;
    /**
     * Rebuilt on every preNotificationApiCall, so it always holds the most recent list request.
     */
    private NotificationRequestModel notificationRequestModel;
    /**
     * Resources come from the application context at construction, not from currentCon.
     */
    private Resources res = AppController.getContext().getResources();

    public NotificationPresenter(INotificationListener iNotificationListener, Context currentCon) {
        this.iNotificationListener = iNotificationListener;
        this.currentCon = currentCon;
        // The broker is created with this presenter, which makes every instance own one broker.
        bNotification = new BNotification(this);
        mCommonUtils = new CommonUtils(currentCon);
    }

    public NotificationPresenter(INotificationStatusListener iNotificationStatusListener, Context currentCon) {
        this.iNotificationStatusListener = iNotificationStatusListener;
        this.currentCon = currentCon;
        bNotification = new BNotification(this);
        mCommonUtils = new CommonUtils(currentCon);
    }


    public void getNewNotifications() {
        String user_id = iNotificationStatusListener.getUserId_2();
        AppLog.i("getNewNotifications");

        UserIDRequestModel requestModel = new UserIDRequestModel();
        // A null or whitespace-only id sends nothing, so no response or status update follows.
        if (user_id != null && !user_id.trim().isEmpty()) {
            requestModel.setUser_id(user_id);
            bNotification.getNewNotification(requestModel, requestModel.getUser_id());
        }
    }


    /**
     * On success the data field carries a time string; it is trimmed and forwarded only when
     * non-blank, and a failed response is ignored without notifying the listener.
     */
    public void notificationNewResponseFromServer(NotificationCountResponseModel notificationCountResponseModel) {
        if (notificationCountResponseModel.isSuccess()) {
            String last_created_time = notificationCountResponseModel.getData();
            if (last_created_time != null && !last_created_time.trim().isEmpty()) {
                iNotificationStatusListener.setNotificationStatus(last_created_time.trim());
            }
        }
    }

    public void preNotificationApiCall() {
        AppLog.i("preNotificationApiCall");
        // This alert stays up until notificationResponseReturnFromServer dismisses it.
        mCommonUtils.showLoadingAlert(res.getString(R.string.loading));
        notificationRequestModel = new NotificationRequestModel();
        notificationRequestModel.setUser_id(iNotificationListener.getUserId_2());
        notificationRequestModel.setPage(iNotificationListener.getPageNo());
        notificationRequestModel.setLimit(iNotificationListener.getLimit());
        notificationRequestModel.setStore_id(iNotificationListener.getStoreId());
        notificationRequestModel.setDepot_id(iNotificationListener.getDepotId());

        String user_id = iNotificationListener.getUserId_2();
        // When nullCheck flags the user id, the store id is passed to the broker instead; the
        // request model still holds the original user id.
        if (mCommonUtils.nullCheck(user_id)) {
            user_id = iNotificationListener.getStoreId();
        }
        bNotification.notificationApiCall(notificationRequestModel, user_id);
    }

    public void notificationResponseReturnFromServer(NotificationResponseModel notificationResponseModel) {
        mCommonUtils.dismissLoadingDialog();
        if (notificationResponseModel.isSuccess()) {
            iNotificationListener.setNotificationList(notificationResponseModel);
            // A successful list fetch resets the shared unread count to "0".
            AppConstants.NOTIFICATION_COUNT = "0";
        } else if (!mCommonUtils.nullCheck(notificationResponseModel.getMessage())) {
            iNotificationListener.failureAction(notificationResponseModel.getMessage(), false);
        } else {
            iNotificationListener.failureAction(res.getString(R.string.failure_request), false);
        }
    }




    public void clearNotifications() {
        String user_id = iNotificationStatusListener.getUserId_2();
        if (user_id != null && !user_id.trim().isEmpty()) {
            NotificationRequestModel notificationRequestModel = new NotificationRequestModel();
            notificationRequestModel.setUser_id(user_id);
            // Page "1" and limit "1" are fixed here, so clearing never depends on the list
            // screen's paging.
            notificationRequestModel.setPage("1");
            notificationRequestModel.setLimit("1");
            notificationRequestModel.setStore_id(iNotificationStatusListener.getStoreId());
            notificationRequestModel.setDepot_id(iNotificationStatusListener.getDepotId());

            bNotification.clearNotifications(notificationRequestModel, user_id);
        }
    }
}
