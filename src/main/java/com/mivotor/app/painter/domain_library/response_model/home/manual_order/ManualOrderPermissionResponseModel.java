/*
 * Carries the manual order permission reply; the permission details sit in a nested model that may
 * be absent.
 */
package com.mivotor.app.painter.domain_library.response_model.home.manual_order;

/**
 * Reply of the manual order permission check.
 */
public class ManualOrderPermissionResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Null by default; callers must check it before reading permission details, even when success
     * is true, since nothing here ties the two together.
     */
    private ManualOrderPermissionModel data = null;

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

    public ManualOrderPermissionModel getData() {
        return data;
    }
}
