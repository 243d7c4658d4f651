/*
 * Holds total_expiry_point as a String that is empty until set, so a caller needing a number must
 * parse it.
 */
package com.mivotor.app.painter.domain_library.response_model.home.reward.expiry_points;

public class ExpiryPointDataResponse {

    private String total_expiry_point = "";

    public String getTotal_expiry_point() {
        return total_expiry_point;
    }

    public void setTotal_expiry_point(String total_expiry_point) {
        this.total_expiry_point = total_expiry_point;
    }
}
