/*
 * Describes one colour preference as four slots (body, border, first highlight and second
 * highlight), each with a colour code and a colour name. Every field starts as an empty string and
 * is read and written only through its own getter and setter. Nothing links a slot's code to its
 * name, so a caller who changes one must set the other to keep the pair consistent.
 */
package com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy;

public class PreferencesListModel {
    /**
     * The body slot's code and name; an empty string means no value has been set yet.
     */
    private String body_color_code = "";
    private String body_color_name = "";
    /**
     * The border slot, kept as a separate code and name pair in the same way as the body slot.
     */
    private String border_color_code = "";
    private String border_color_name = "";
    /**
     * The two highlight slots follow the same pattern, told apart only by the digit 1 or 2 in
     * their field names.
     */
    private String highlight1_color_code = "";
    private String highlight1_color_name = "";
    private String highlight2_color_code = "";
    private String highlight2_color_name = "";

    public String getBody_color_code() {
        return body_color_code;
    }

    /**
     * Stores the code as given, with no format check and no change to body_color_name.
     */
    public void setBody_color_code(String body_color_code) {
        this.body_color_code = body_color_code;
    }

    public String getBody_color_name() {
        return body_color_name;
    }

    public void setBody_color_name(String body_color_name) {
        this.body_color_name = body_color_name;
    }

    public String getBorder_color_code() {
        return border_color_code;
    }

    public void setBorder_color_code(String border_color_code) {
        this.border_color_code = border_color_code;
    }

    public String getBorder_color_name() {
        return border_color_name;
    }

    public void setBorder_color_name(String border_color_name) {
        this.border_color_name = border_color_name;
    }

    public String getHighlight1_color_code() {
        return highlight1_color_code;
    }

    public void setHighlight1_color_code(String highlight1_color_code) {
        this.highlight1_color_code = highlight1_color_code;
    }

    public String getHighlight1_color_name() {
        return highlight1_color_name;
    }

    public void setHighlight1_color_name(String highlight1_color_name) {
        this.highlight1_color_name = highlight1_color_name;
    }

    public String getHighlight2_color_code() {
        return highlight2_color_code;
    }

    public void setHighlight2_color_code(String highlight2_color_code) {
        this.highlight2_color_code = highlight2_color_code;
    }

    public String getHighlight2_color_name() {
        return highlight2_color_name;
    }

    public void setHighlight2_color_name(String highlight2_color_name) {
        this.highlight2_color_name = highlight2_color_name;
    }
}
