package com.mivotor.app.painter.domain_library.request_model.common.file_upload;

import java.util.List;

/**
 * The images picked for a new project, with the project they belong to. Kept on the app side;
 * the files go up one by one as multipart uploads.
 */
public class ProjectImageFileRequestModel {

    private String project_id = "";
    /**
     * Raw list of the picked image paths, as the screen returns it.
     */
    private List image_list = null;

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setImageList(List image_list) {
        this.image_list = image_list;
    }
}
