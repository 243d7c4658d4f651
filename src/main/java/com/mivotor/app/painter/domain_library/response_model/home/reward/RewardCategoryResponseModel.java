/*
 * Holds the active reward categories reply as a success flag, a settable message and a list of
 * categories.
 */
package com.mivotor.app.painter.domain_library.response_model.home.reward;

import java.util.List;

/**
 * Reply of the active reward categories call.
 */
public class RewardCategoryResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Null until filled and has no setter; a caller reading getData must handle null.
     */
    private List<RewardCategoryData> data = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<RewardCategoryData> getData() {
        return data;
    }
}
