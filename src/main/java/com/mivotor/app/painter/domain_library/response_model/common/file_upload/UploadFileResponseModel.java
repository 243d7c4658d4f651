package com.mivotor.app.painter.domain_library.response_model.common.file_upload;

/**
 * Reply of a file upload (profile image, project image or video).
 */
public class UploadFileResponseModel {

    private boolean success;
    private String message = "";

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }
}
