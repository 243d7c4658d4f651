/*
 * Pairs a user id with a UPI id; both start as "" and each setter stores its argument unchanged.
 */
package com.mivotor.app.painter.domain_library.request_model.login_register.register;

/**
 * Body of the UPI id update.
 */
public class UserUpiDetailsRequestModel {

    private String user_id = "";
    private String upi_id = "";

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUpi_id(String upi_id) {
        this.upi_id = upi_id;
    }
}
