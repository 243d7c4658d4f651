/*
 * Wraps a single pincode id for a store request; it starts as an empty string rather than null.
 */
package com.mivotor.app.painter.domain_library.request_model.common.store;

public class StoreRequestModel {

    private String pincode_id = "";

    public String getPincode_id() {
        return pincode_id;
    }

    public void setPincode_id(String pincode_id) {
        this.pincode_id = pincode_id;
    }
}
