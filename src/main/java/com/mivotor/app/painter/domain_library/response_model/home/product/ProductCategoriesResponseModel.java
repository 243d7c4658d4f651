/*
 * Holds the product categories reply as a success flag, message text and a list of categories.
 */
package com.mivotor.app.painter.domain_library.response_model.home.product;

import java.util.List;

/**
 * Reply of the product categories call.
 */
public class ProductCategoriesResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Null until filled, with no setter; check it before use, because a failed reply may leave it
     * null.
     */
    private List<ProductCategoriesDataResponse> data = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ProductCategoriesDataResponse> getData() {
        return data;
    }
}
