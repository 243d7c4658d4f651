package com.mivotor.app.painter.domain_library.response_model.home.scheme;

/**
 * Reply of the scheme call; data is the address of the scheme picture, or empty.
 */
public class SchemeGifResponseModel {

    private boolean success;
    private String message = "";
    private String data = "";

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }
}
