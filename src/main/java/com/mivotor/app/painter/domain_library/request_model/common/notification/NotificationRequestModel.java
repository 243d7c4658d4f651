package com.mivotor.app.painter.domain_library.request_model.common.notification;

/**
 * Body of the notification list call: whose list, which page, and the store and depot the
 * user belongs to. Page and limit are text.
 */
public class NotificationRequestModel {

    private String user_id = "";
    private String page = "";
    private String limit = "";
    private String store_id = "";
    private String depot_id = "";

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }
}
