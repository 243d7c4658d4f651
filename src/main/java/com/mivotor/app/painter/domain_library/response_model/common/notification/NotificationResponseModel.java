/*
 * Wraps the success flag, message and a list of NotificationDataResponse items.
 */
package com.mivotor.app.painter.domain_library.response_model.common.notification;

import java.util.List;

/**
 * Reply of the notification list call.
 */
public class NotificationResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Starts null and has no setter; getData hands back the list itself, so callers check for null
     * first.
     */
    private List<NotificationDataResponse> data = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<NotificationDataResponse> getData() {
        return data;
    }
}
