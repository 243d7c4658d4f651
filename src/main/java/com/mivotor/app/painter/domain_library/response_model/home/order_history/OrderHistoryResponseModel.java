/*
 * Holds the order history reply: a success flag, a message, and the list of order rows.
 */
package com.mivotor.app.painter.domain_library.response_model.home.order_history;

import java.util.List;

/**
 * Reply of the order history call.
 */
public class OrderHistoryResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Null until filled and has no setter; an absent list and an empty list differ, so callers
     * should test for null first.
     */
    private List<OrderHistoryDataResponse> data = null;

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

    public List<OrderHistoryDataResponse> getData() {
        return data;
    }
}
