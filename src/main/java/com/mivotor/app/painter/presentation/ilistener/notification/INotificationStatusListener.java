/*
 * Supplies user, store and depot ids for a notification status request, then receives a status
 * message or an error call.
 */
package com.mivotor.app.painter.presentation.ilistener.notification;

public interface INotificationStatusListener {
    void setNotificationStatus(String msg);
    void setNotificationError();
    String getUserId_2();
    String getStoreId();
    String getDepotId();
}
