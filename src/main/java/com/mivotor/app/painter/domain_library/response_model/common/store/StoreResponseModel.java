/*
 * Holds the success flag, message and list of stores; the list starts null and getData returns it
 * as held.
 */
package com.mivotor.app.painter.domain_library.response_model.common.store;

import java.util.List;

/**
 * Reply of the stores call for a pincode.
 */
public class StoreResponseModel {

    private boolean success;
    private String message = "";
    private List<StoreData> data = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<StoreData> getData() {
        return data;
    }

    /**
     * One store, with the depot it belongs to.
     */
    public static class StoreData {

        private String id = "";
        private String name = "";
        /**
         * The depot and the store id are plain text; every StoreData field starts as "" and has a
         * getter only, so a store keeps "" for any value never filled.
         */
        private String depot = "";

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDepot() {
            return depot;
        }
    }
}
