package com.mivotor.app.painter.domain_library.response_model.home.menu;

/**
 * Reply of the colour consultancy count; data is the count, as text.
 */
public class MenuColourConsultancyResponseModel {

    private boolean success;
    private String message = "";
    private String data = "";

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

    public String getData() {
        return data;
    }
}
