package com.mivotor.app.painter.domain_library.request_model.home.colours;

/**
 * Body of the base colours call; page and limit are text.
 */
public class BaseColoursRequestModel {

    private String user_id = "";
    private String page = "";
    private String limit = "";

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
