/*
 * Carries one project_id string, which is empty rather than null until setProject_id is called.
 */
package com.mivotor.app.painter.domain_library.response_model.home.project;

public class NewProjectDataResponse {

    private String project_id = "";

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}
