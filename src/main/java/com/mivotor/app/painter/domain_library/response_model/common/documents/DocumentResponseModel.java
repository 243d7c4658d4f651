package com.mivotor.app.painter.domain_library.response_model.common.documents;

import java.util.List;

/**
 * Reply of the KYC document categories call.
 */
public class DocumentResponseModel {

    private boolean success;
    private String message = "";
    private List<DocumentData> data = null;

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

    public List<DocumentData> getData() {
        return data;
    }

    /**
     * One KYC document category; the id is a number in text.
     */
    public static class DocumentData {

        private String id = "";
        private String name = "";

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
