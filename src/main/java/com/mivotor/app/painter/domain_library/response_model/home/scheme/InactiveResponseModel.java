/*
 * Holds the inactive-user check reply: a success flag, a message and one InactiveDataItem.
 */
package com.mivotor.app.painter.domain_library.response_model.home.scheme;

/**
 * Reply of the inactive-user check.
 */
public class InactiveResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Starts as null, so getData needs a null check before use.
     */
    private InactiveDataItem data = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public InactiveDataItem getData() {
        return data;
    }
}
