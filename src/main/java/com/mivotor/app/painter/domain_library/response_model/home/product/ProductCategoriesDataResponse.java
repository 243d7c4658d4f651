/*
 * Pairs a category id with its display name.
 */
package com.mivotor.app.painter.domain_library.response_model.home.product;

/**
 * One product category.
 */
public class ProductCategoriesDataResponse {

    /**
     * The id is text; empty by default.
     */
    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
