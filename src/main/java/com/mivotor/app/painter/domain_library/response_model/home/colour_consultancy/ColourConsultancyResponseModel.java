/*
 * Carries the outcome of a colour consultancy request as a success flag plus message text, with no
 * data payload.
 */
package com.mivotor.app.painter.domain_library.response_model.home.colour_consultancy;

/**
 * Reply of the colour consultancy request.
 */
public class ColourConsultancyResponseModel {

    private boolean success;
    /**
     * Starts as empty text, so getMessage gives "" rather than null unless null is set or written
     * in.
     */
    private String message = "";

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
}
