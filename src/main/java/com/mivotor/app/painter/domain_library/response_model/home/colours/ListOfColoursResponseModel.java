/*
 * Holds one page of colours with total-count and page text, a success flag and a message.
 */
package com.mivotor.app.painter.domain_library.response_model.home.colours;

import java.util.List;

/**
 * Reply of the colours call; count (total rows) and page are text.
 */
public class ListOfColoursResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Text, not a number; parse it before comparing with the loaded rows, and guard against the
     * empty default.
     */
    private String count = "";
    private String page = "";
    /**
     * Null until a list is put in; no setter here, so readers must handle null.
     */
    private List<ListColoursDataResponse> data = null;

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

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public List<ListColoursDataResponse> getData() {
        return data;
    }
}
