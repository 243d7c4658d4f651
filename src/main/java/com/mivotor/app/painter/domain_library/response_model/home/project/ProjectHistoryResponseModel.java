/*
 * Holds one page of project history rows with total-count and page text, plus a success flag and a
 * message.
 */
package com.mivotor.app.painter.domain_library.response_model.home.project;

import java.util.List;

/**
 * Reply of the project history call; count (total rows) and page are text.
 */
public class ProjectHistoryResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Total row count as text; compare it with loaded rows only after parsing, and check for empty
     * text first.
     */
    private String count = "";
    private String page = "";
    /**
     * Null until filled; no setter exists, so check it before iterating.
     */
    private List<ProjectHistoryDataResponse> data = null;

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

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public List<ProjectHistoryDataResponse> getData() {
        return data;
    }
}
