package com.mivotor.app.painter.domain_library.request_model.home.project;

/**
 * One product chosen for a project, wrapped as an object with its id.
 */
public class ChooseProductIDModel {

    private String id = "";

    public void setId(String id) {
        this.id = id;
    }
}
