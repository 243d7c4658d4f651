package com.mivotor.app.painter.domain_library.request_model.home.colours;

/**
 * Body of the colour list call for one colour family; page and limit are text.
 */
public class ListOfColoursRequestModel {

    private String user_id = "";
    private String page = "";
    private String limit = "";
    private String color_family_id = "";

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setColor_family_id(String color_family_id) {
        this.color_family_id = color_family_id;
    }
}
