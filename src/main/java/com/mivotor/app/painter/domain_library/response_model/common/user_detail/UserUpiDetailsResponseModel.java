/*
 * Wraps the server's reply to a UPI id update as a success flag and message text; the message
 * starts as empty text rather than null.
 */
package com.mivotor.app.painter.domain_library.response_model.common.user_detail;

/**
 * Reply of the UPI id update.
 */
public class UserUpiDetailsResponseModel {

    /**
     * Defaults to false when no value is set.
     */
    private boolean success;
    private String message = "";

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
