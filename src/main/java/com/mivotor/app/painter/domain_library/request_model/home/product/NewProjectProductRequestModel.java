package com.mivotor.app.painter.domain_library.request_model.home.product;

/**
 * Body of the product list call made from the new-project screen: the products of one category.
 */
public class NewProjectProductRequestModel {

    private String user_id = "";
    private String category_id = "";

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setCategoryId(String category_id) {
        this.category_id = category_id;
    }
}
