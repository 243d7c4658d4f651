/*
 * Declares user and item id inputs for a project-details request, and callbacks that receive the
 * details model or a failure message with a redirect flag.
 */
package com.mivotor.app.painter.presentation.ilistener.home.project;

import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectDetailsResponseModel;

public interface IProjectDetailsListener {

    String getUserId_2();

    String getItemId();

    void failureAction(String msg, boolean redirectToHome);

    /**
     * Set value to the following method after execution
     */
    void setProjectDetails(ProjectDetailsResponseModel projectDetailResponseModel);
}
