/*
 * Holds the success flag, message and pincode list; getData returns the list itself, which stays
 * null until filled.
 */
package com.mivotor.app.painter.domain_library.response_model.common.location;

import java.util.List;

/**
 * Reply of the pincode search.
 */
public class LocationResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Starts null rather than empty and has no setter, so callers must check it before iterating.
     */
    private List<LocationData> data = null;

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

    public List<LocationData> getData() {
        return data;
    }

    /**
     * One pincode: the place name, the pincode itself in code, and its id.
     */
    public static class LocationData {

        private String id = "";
        private String name = "";
        /**
         * The id, name and code are all text and start as ""; LocationData has getters only.
         */
        private String code = "";

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
