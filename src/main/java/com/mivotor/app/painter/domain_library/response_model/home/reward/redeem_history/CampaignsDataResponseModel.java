package com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history;

/**
 * One campaign with the points the user earned in it.
 */
public class CampaignsDataResponseModel {

    private String name = "";
    private String accrued_points = "";

    public String getName() {
        return name;
    }

    public String getAccrued_points() {
        return accrued_points;
    }
}
