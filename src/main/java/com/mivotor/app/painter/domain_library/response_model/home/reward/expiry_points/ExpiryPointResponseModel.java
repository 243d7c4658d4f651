/*
 * Holds the expiring-points reply; the expiry details live in a nested data model that may be
 * absent.
 */
package com.mivotor.app.painter.domain_library.response_model.home.reward.expiry_points;

/**
 * Reply of the expiring-points call.
 */
public class ExpiryPointResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Null by default; check it before reading the expiry details, even when success is true.
     */
    private ExpiryPointDataResponse data = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ExpiryPointDataResponse getData() {
        return data;
    }
}
