package com.mivotor.app.painter.domain_library.response_model.login_register.login;

/**
 * Reply of the login (and of registration, which logs the user in). getLoginData reads data.
 * The server versions are checked against the app version after every login.
 */
public class LoginResponseModel {

    private boolean success;
    private String message = "";
    private String painterVersion = "";
    private String dealerVersion = "";
    private LoginData data = null;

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

    public String getDealerVersion() {
        return dealerVersion;
    }

    public LoginData getLoginData() {
        return data;
    }

    /**
     * The logged-in user; is_forgot_password_request is "1" while a reset is pending.
     */
    public static class LoginData {

        private String id = "";
        private String name = "";
        private String is_forgot_password_request = "";

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIs_forgot_password_request() {
            return is_forgot_password_request;
        }
    }
}
