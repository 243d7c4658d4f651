package com.mivotor.app.painter.domain_library.request_model.home.reward.expiry_points;

/**
 * Body of the expiring-points call: the user id only.
 */
public class ExpiryPointRequestModel {

    private String user_id = "";

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
