package com.mivotor.app.painter.domain_library.response_model.login_register.forgot;

/**
 * Reply of the forgot-password call. getForgotData reads data.
 */
public class ForgotResponseModel {

    private boolean success;
    private String message = "";
    private ForgotData data = null;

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

    public ForgotData getForgotData() {
        return data;
    }

    /**
     * The user found, whether the account is inactive ("1"), and the one-time
     * code sent, in password.
     */
    public static class ForgotData {

        private String id = "";
        private String is_inactive = "";
        private String password = "";

        public String getId() {
            return id;
        }

        public String getIs_inactive() {
            return is_inactive;
        }

        public String getPassword() {
            return password;
        }
    }
}
