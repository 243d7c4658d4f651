package com.mivotor.app.painter.domain_library.response_model.home.order_history;

/**
 * One order of the history: date, scheme, product, points, and whether it was a manual order
 * ("1") with its status.
 */
public class OrderHistoryDataResponse {

    private String o_date = "";
    private String c_name = "";
    private String e_name = "";
    private String accrued_points = "";
    private String is_manual_order = "";
    private String order_status = "";

    public String getO_date() {
        return o_date;
    }

    public String getC_name() {
        return c_name;
    }

    public String getE_name() {
        return e_name;
    }

    public String getAccrued_points() {
        return accrued_points;
    }

    public String getIs_manual_order() {
        return is_manual_order;
    }

    public String getOrder_status() {
        return order_status;
    }
}
