/*
 * Carries a file path, folder name, type and user id for a file upload request, each through a
 * plain getter and setter.
 */
package com.mivotor.app.painter.domain_library.request_model.common.file_upload;

public class UploadFileRequestModel {

    /**
     * None of the four fields has an initializer, so each getter returns null until its setter
     * runs, unlike the empty-string defaults in the sibling request models.
     */
    String FilePath;
    String FolderName;
    String Type;
    String user_id;

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
