/*
 * Describes one colour entry whose colour code and RGB channels all arrive as text.
 */
package com.mivotor.app.painter.domain_library.response_model.home.colours;

/**
 * One colour: name, code and RGB values as text.
 */
public class ListColoursDataResponse {

    private String id = "";
    private String color_name = "";
    private String color_code = "";
    /**
     * Each channel is text, so a caller turns "128" into 128 with Integer.parseInt; the empty
     * default cannot be parsed and throws NumberFormatException.
     */
    private String r_value = "";
    private String g_value = "";
    private String b_value = "";

    public String getId() {
        return id;
    }

    public String getColor_name() {
        return color_name;
    }

    public String getColor_code() {
        return color_code;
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
}
