package com.mivotor.app.painter.domain_library.response_model.home.reward;

/**
 * Reply of the PAN check; data is the PAN status, as text.
 */
public class RewardPanCheckResponse {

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
