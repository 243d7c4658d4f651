/*
 * Wraps one colour code for a colour filter request, defaulting to an empty string so the getter
 * never returns null unless null is set.
 */
package com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy;

public class ColourConsultancyFilterColourRequestModel {

    private String color_code = "";

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }
}
