package com.mivotor.app.painter.domain_library.response_model.home.profile;

/**
 * Reply of the profile or language update; data is the user record as saved.
 */
public class ProfileUpdateResponseModel {

    private boolean success;
    private String message = "";
    private ProfileData data = null;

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

    public ProfileData getData() {
        return data;
    }

    /**
     * The saved user record; the app reads only its language.
     */
    public static class ProfileData {

        private String language_code = "";

        public String getLanguage_code() {
            return language_code;
        }
    }
}
