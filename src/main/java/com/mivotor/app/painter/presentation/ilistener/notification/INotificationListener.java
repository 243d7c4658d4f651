/*
 * Notification list callbacks: the screen supplies store, depot and user ids plus getLimit and
 * getPageNo as strings, then receives the notification list or a failure message.
 */
package com.mivotor.app.painter.presentation.ilistener.notification;

import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationResponseModel;

public interface INotificationListener {
    void failureAction(String errorMsg,boolean isInactive);

    String getStoreId();
    String getDepotId();
    String getUserId_2();
    String getLimit();
    String getPageNo();
    void setNotificationList(NotificationResponseModel model);
}
