package com.mivotor.app.painter.domain_library.response_model.home.project;

/**
 * Reply of the add-project call; data carries the id of the new project.
 */
public class NewProjectResponseModel {

    private boolean success;
    private String message = "";
    private NewProjectDataResponse data = null;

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

    public NewProjectDataResponse getData() {
        return data;
    }
}
