/*
 * Holds the campaigns reply as a success flag, message text and a list of campaigns with their
 * earned points.
 */
package com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history;

import java.util.List;

/**
 * Reply of the campaigns call.
 */
public class CampaignsResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Null until filled, with no setter; an absent list and an empty list differ, so test for null
     * first.
     */
    private List<CampaignsDataResponseModel> data = null;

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

    public List<CampaignsDataResponseModel> getData() {
        return data;
    }
}
