package com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history;

/**
 * Body of the campaigns call: the user id only.
 */
public class CampaignsRequestModel {

    private String user_id = "";

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
