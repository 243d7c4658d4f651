package com.mivotor.app.painter.domain_library.response_model.login_register.register;

/**
 * Reply of the registration and of the referral number check; data carries the user id.
 */
public class RegisterResponseModel {

    private boolean success;
    private String message = "";
    private RegisterData data = null;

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

    public RegisterData getData() {
        return data;
    }

    /**
     * The registered (or referring) user.
     */
    public static class RegisterData {

        private String id = "";

        public String getId() {
            return id;
        }
    }
}
