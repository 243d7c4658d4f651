/*
 * Carries the outcome of placing a manual order as a success flag and message text only, with no
 * payload.
 */
package com.mivotor.app.painter.domain_library.response_model.home.manual_order;

/**
 * Reply of a manual order.
 */
public class ManualOrderResponseModel {

    /**
     * False by default, so an unset reply reads as a failure.
     */
    private boolean success;
    private String message = "";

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
}
