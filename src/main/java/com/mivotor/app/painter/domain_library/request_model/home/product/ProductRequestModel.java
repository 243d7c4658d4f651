package com.mivotor.app.painter.domain_library.request_model.home.product;

/**
 * Body of the product list call; page and limit are text, the category may stay empty.
 */
public class ProductRequestModel {

    private String user_id = "";
    private String page = "";
    private String limit = "";
    private String category_id = "";

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setCategoryId(String category_id) {
        this.category_id = category_id;
    }
}
