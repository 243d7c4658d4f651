package com.mivotor.app.painter.domain_library.response_model.common.notification;

/**
 * Reply of the notification count call; data is the number of unread notifications, as text.
 */
public class NotificationCountResponseModel {

    private boolean success;
    private String message = "";
    private String data = "";

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }
}
