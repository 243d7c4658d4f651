/*
 * Holds only a success flag and a message, both readable and settable.
 */
package com.mivotor.app.painter.domain_library.response_model.login_register.forgot;

/**
 * Reply of the password change.
 */
public class ChangePasswordResponseModel {

    private boolean success;
    /**
     * Starts as empty text, so getMessage returns "" rather than null when it is unset.
     */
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
