/*
 * Holds a painter id, a gif flag and three optional ids for a scheme request.
 */
package com.mivotor.app.painter.domain_library.request_model.home.scheme;

public class SchemeGifRequestModel {

    private String painter_id = "";
    /**
     * Defaults to the string 1, so the flag is set until a caller changes it.
     */
    private String is_gif = "1";
    /**
     * Typed as Object and defaulting to null, so these three ids accept any value and none is
     * checked.
     */
    private Object role_id = null;
    private Object store_id = null;
    private Object depot_id = null;

    /**
     * Reads painter_id even though the accessor is named for a user id.
     */
    public String getUser_id() {
        return painter_id;
    }

    public void setUser_id(String user_id) {
        this.painter_id = user_id;
    }

    public String getIs_gif() {
        return is_gif;
    }

    public void setIs_gif(String is_gif) {
        this.is_gif = is_gif;
    }

    public Object getRole_id() {
        return role_id;
    }

    public void setRole_id(Object role_id) {
        this.role_id = role_id;
    }

    public Object getStore_id() {
        return store_id;
    }

    public void setStore_id(Object store_id) {
        this.store_id = store_id;
    }

    public Object getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(Object depot_id) {
        this.depot_id = depot_id;
    }
}
