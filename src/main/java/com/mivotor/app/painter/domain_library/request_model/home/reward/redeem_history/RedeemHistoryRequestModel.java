package com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history;

/**
 * Body of the redemption history call; page and limit are text, the category a number.
 */
public class RedeemHistoryRequestModel {

    private String user_id = "";
    private String page = "";
    private String limit = "";
    private int rewards_category_id;

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setRewards_category_id(int rewards_category_id) {
        this.rewards_category_id = rewards_category_id;
    }
}
