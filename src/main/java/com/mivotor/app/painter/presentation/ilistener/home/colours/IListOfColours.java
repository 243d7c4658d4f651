/*
 * Works like IBaseColours, but the request inputs add a colour-family id, and results arrive as a
 * ListOfColoursResponseModel or through failureAction.
 */
package com.mivotor.app.painter.presentation.ilistener.home.colours;

import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;

public interface IListOfColours {
    // Variable Required for API
    String getUserId_2();

    String getLimit();

    String getPageNo();

    String getColorFamilyId();

    //Response
    void setColoursList(ListOfColoursResponseModel colorFamilyList);

    // Failure Action
    void failureAction(String message, boolean isRetry);
}
