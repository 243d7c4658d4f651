package com.mivotor.app.painter.domain_library.response_model.home.colours;

/**
 * One base colour family: name, RGB values as text, and how many colours it holds.
 */
public class BaseColoursDataResponse {

    private String id = "";
    private String name = "";
    private String r_value = "";
    private String g_value = "";
    private String b_value = "";
    private String sub_color_count = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getR_value() {
        return r_value;
    }

    public String getG_value() {
        return g_value;
    }

    public String getB_value() {
        return b_value;
    }

    public String getSub_color_count() {
        return sub_color_count;
    }
}
