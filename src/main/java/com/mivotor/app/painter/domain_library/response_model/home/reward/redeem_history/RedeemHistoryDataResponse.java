/*
 * Describes one past redemption, with its date, points and status all kept as text.
 */
package com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history;

/**
 * One past redemption.
 */
public class RedeemHistoryDataResponse {

    private String created_at = "";
    private String reward_name = "";
    /**
     * Points as text; parse before adding them up, and note the empty default will not parse.
     */
    private String reward_points = "";
    private String status = "";

    public String getCreated_at() {
        return created_at;
    }

    public String getReward_name() {
        return reward_name;
    }

    public String getReward_points() {
        return reward_points;
    }

    public String getStatus() {
        return status;
    }
}
