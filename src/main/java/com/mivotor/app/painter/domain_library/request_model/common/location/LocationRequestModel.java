package com.mivotor.app.painter.domain_library.request_model.common.location;

/**
 * Body of the pincode search: the text typed so far.
 */
public class LocationRequestModel {

    private String name = "";

    public void setName(String name) {
        this.name = name;
    }
}
