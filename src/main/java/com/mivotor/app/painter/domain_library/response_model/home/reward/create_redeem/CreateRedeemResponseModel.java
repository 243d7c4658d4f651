/*
 * Carries the outcome of a redemption as a success flag and message text, without a payload.
 */
package com.mivotor.app.painter.domain_library.response_model.home.reward.create_redeem;

/**
 * Reply of a redemption.
 */
public class CreateRedeemResponseModel {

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
