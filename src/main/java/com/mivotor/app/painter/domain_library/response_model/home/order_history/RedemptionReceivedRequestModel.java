package com.mivotor.app.painter.domain_library.response_model.home.order_history;

/**
 * Body of the redemption confirmation: which redemption, whether it arrived, a comment and a photo
 * (base64 text).
 */
public class RedemptionReceivedRequestModel {

    private String redemption_id = "";
    private boolean status;
    private String comment = "";
    private String image = "";

    public void setRedemption_id(String redemption_id) {
        this.redemption_id = redemption_id;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
