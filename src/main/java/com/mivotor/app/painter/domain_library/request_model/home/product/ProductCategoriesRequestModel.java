package com.mivotor.app.painter.domain_library.request_model.home.product;

/**
 * Body of the product categories call; the page is text.
 */
public class ProductCategoriesRequestModel {

    private String page = "";

    public void setPage(String page) {
        this.page = page;
    }
}
