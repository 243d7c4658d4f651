/*
 * Describes one product entry, with every value, including price and coverage area, kept as text.
 */
package com.mivotor.app.painter.domain_library.response_model.home.product;

/**
 * One product: text, picture (is_image tells a picture from a video), price and coverage area.
 */
public class ProductDataResponse {

    private String id = "";
    private String name = "";
    private String description = "";
    private String image = "";
    /**
     * Its values are not checked here; the caller compares the text to decide how to treat image.
     */
    private String is_image = "";
    /**
     * Price and coverage area are text, so any sum or comparison needs parsing first, and the
     * empty default fails to parse.
     */
    private String price = "";
    private String coverage_area = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getIs_image() {
        return is_image;
    }

    public String getPrice() {
        return price;
    }

    public String getCoverage_area() {
        return coverage_area;
    }
}
