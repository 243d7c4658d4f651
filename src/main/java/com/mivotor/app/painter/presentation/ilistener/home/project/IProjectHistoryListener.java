/*
 * Declares user, date-range, paging and search inputs, all as strings, for a project-history
 * request, plus callbacks that receive the history model or a failure with a redirect flag.
 */
package com.mivotor.app.painter.presentation.ilistener.home.project;

import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectHistoryResponseModel;

public interface IProjectHistoryListener {

    String getUserId_2();

    String getFromDate();

    String getToDate();

    String getLimit();

    String getPageNo();

    String getSearchKey();

    void failureAction(String msg, boolean redirectToHome);

    /**
     * Set value to the following method after execution
     */
    void setProjectHistoryList(ProjectHistoryResponseModel projectHistoryResponseModel);
}
