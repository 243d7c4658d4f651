/*
 * Holds the countries reply: a success flag, a message and a list of CountryData entries, whose
 * fields are read through getters only.
 */
package com.mivotor.app.painter.domain_library.response_model.login_register.register;

import java.util.List;

/**
 * Reply of the countries call.
 */
public class CountryResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Starts as null, not an empty list, so check getData before looping over the countries.
     */
    private List<CountryData> data = null;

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

    public List<CountryData> getData() {
        return data;
    }

    /**
     * One country: name, short name, dialling code and flag picture address.
     */
    public static class CountryData {

        /**
         * Every field starts as empty text, so a value that is never filled reads as "" rather
         * than null.
         */
        private String name = "";
        private String abbrev = "";
        private String code = "";
        private String image = "";

        public String getName() {
            return name;
        }

        public String getAbbrev() {
            return abbrev;
        }

        public String getCode() {
            return code;
        }

        public String getImage() {
            return image;
        }
    }
}
