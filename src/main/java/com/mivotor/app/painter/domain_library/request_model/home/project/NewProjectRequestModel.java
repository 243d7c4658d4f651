/*
 * Collects the new-project form, one setter per field, each storing its argument unchanged. Every
 * field starts as "", so one the screen leaves unset stays empty rather than null; there are no
 * getters and no checks.
 */
package com.mivotor.app.painter.domain_library.request_model.home.project;

/**
 * Body of the add-project call: site, customer and rating as typed on the new-project screen.
 */
public class NewProjectRequestModel {

    private String user_id = "";
    private String site_name = "";
    private String site_location = "";
    /**
     * Carpet area, ratings and the ids are all text, so a value such as 1200 is held as "1200" and
     * never parsed here.
     */
    private String carpet_area = "";
    private String category_id = "";
    private String product_id = "";
    private String customer_name = "";
    private String customer_mobile_number = "";
    private String customer_email = "";
    private String comments = "";
    private String ratings = "";

    /**
     * Named setUserId, while the other setters repeat the snake_case field name.
     */
    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setSite_location(String site_location) {
        this.site_location = site_location;
    }

    public void setCarpet_area(String carpet_area) {
        this.carpet_area = carpet_area;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_mobile_number(String customer_mobile_number) {
        this.customer_mobile_number = customer_mobile_number;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }
}
