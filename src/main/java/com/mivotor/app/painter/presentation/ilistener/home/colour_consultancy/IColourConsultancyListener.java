/*
 * The implementer supplies customer, project, litre and preference details plus files for a colour
 * request, then receives a colour list, a failure, or closeCurrentScreen.
 */
package com.mivotor.app.painter.presentation.ilistener.home.colour_consultancy;

import com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy.PreferencesListModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;

import java.util.ArrayList;

public interface   IColourConsultancyListener {
    String getUserId_2();

    String getCustomerName();

    String getCustomerNo();

    String getProjectName();

    String getEmulationLitres();

    ArrayList<PreferencesListModel> getPreferencesList();

    /**
     * The raw ArrayList lets the compiler check nothing about the element type.
     */
    ArrayList getFileList();

    void setColoursList(ListOfColoursResponseModel response);

    void failureAction(String message, boolean isRetry);

    void closeCurrentScreen();
}
