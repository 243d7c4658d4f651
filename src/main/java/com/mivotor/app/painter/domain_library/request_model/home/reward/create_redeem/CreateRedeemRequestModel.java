/*
 * Pairs a user id with a reward id for a redeem request. Both default to empty strings, and the
 * camel-case accessors use the snake-case fields.
 */
package com.mivotor.app.painter.domain_library.request_model.home.reward.create_redeem;

public class CreateRedeemRequestModel {

    private String user_id = "";
    private String reward_id = "";

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public String getRewardId() {
        return reward_id;
    }

    public void setRewardId(String rewardId) {
        this.reward_id = rewardId;
    }

}
