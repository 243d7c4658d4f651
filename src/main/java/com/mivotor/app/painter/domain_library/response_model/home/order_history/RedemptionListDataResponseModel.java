/*
 * Holds the list of pending redemptions, each reduced to an id and a reward name.
 */
package com.mivotor.app.painter.domain_library.response_model.home.order_history;

import java.util.List;

/**
 * Reply of the pending redemptions call: the redemptions the user is asked to confirm.
 */
public class RedemptionListDataResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Null until filled; each entry's id is the value a confirmation would send back as the
     * redemption id.
     */
    private List<RedemptionData> data = null;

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

    public List<RedemptionData> getData() {
        return data;
    }

    /**
     * One redemption awaiting confirmation.
     */
    public static class RedemptionData {

        /**
         * Kept as text; it is passed back as is rather than parsed.
         */
        private String id = "";
        private String reward_name = "";

        public String getId() {
            return id;
        }

        public String getReward_name() {
            return reward_name;
        }
    }
}
