/*
 * The implementer supplies a user id, a limit and a page number for a paged base-colours request,
 * then receives setColoursList or failureAction.
 */
package com.mivotor.app.painter.presentation.ilistener.home.colours;

import com.mivotor.app.painter.domain_library.response_model.home.colours.BaseColoursResponseModel;

public interface IBaseColours {
    // Variable Required for API
    String getUserId_2();

    String getLimit();

    String getPageNo();

    //Response
    void setColoursList(BaseColoursResponseModel baseColoursList);

    // Failure Action
    void failureAction(String message, boolean isRetry);
}
