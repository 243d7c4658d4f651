/*
 * Holds one page of redemption history with total-count and page text, a success flag and a
 * message.
 */
package com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history;

import java.util.List;

/**
 * Reply of the redemption history call; count (total rows) and page are text.
 */
public class RedeemHistoryResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Text total; Integer.parseInt on the empty default throws NumberFormatException, so guard
     * before parsing.
     */
    private String count = "";
    private String page = "";
    /**
     * Null by default and has no setter; callers must handle a null list.
     */
    private List<RedeemHistoryDataResponse> data = null;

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

    public List<RedeemHistoryDataResponse> getData() {
        return data;
    }
}
