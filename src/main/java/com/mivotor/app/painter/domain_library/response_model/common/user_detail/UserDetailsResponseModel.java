package com.mivotor.app.painter.domain_library.response_model.common.user_detail;

/**
 * Reply of the user details call. getUserData reads data, the user record. The server versions
 * ride along as on login.
 */
public class UserDetailsResponseModel {

    private boolean success;
    private String message = "";
    private String painterVersion = "";
    private String old_painterVersion = "";
    private String dealerVersion = "";
    private UserDataResponse data = null;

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

    public String getPainterVersion() {
        return painterVersion;
    }

    public String getOld_painterVersion() {
        return old_painterVersion;
    }

    public String getDealerVersion() {
        return dealerVersion;
    }

    public UserDataResponse getUserData() {
        return data;
    }
}
