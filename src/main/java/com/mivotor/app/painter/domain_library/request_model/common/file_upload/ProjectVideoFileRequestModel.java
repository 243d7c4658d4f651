package com.mivotor.app.painter.domain_library.request_model.common.file_upload;

import java.util.List;

/**
 * The videos picked for a new project, with the project they belong to. Kept on the app side;
 * the files go up one by one as multipart uploads.
 */
public class ProjectVideoFileRequestModel {

    private String project_id = "";
    /**
     * Raw list of the picked video paths, as the screen returns it.
     */
    private List video_list = null;

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setVideoList(List video_list) {
        this.video_list = video_list;
    }
}
