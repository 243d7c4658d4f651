/*
 * Declares one input getter, a success callback receiving the colour-consultancy response model,
 * and a failure callback with a message and a redirect flag.
 */
package com.mivotor.app.painter.presentation.ilistener.home.menu;

import com.mivotor.app.painter.domain_library.response_model.home.menu.MenuColourConsultancyResponseModel;

public interface IMenuColourConsultancyListener {

    String getUserId_2();

    void openColourConsultancy(MenuColourConsultancyResponseModel menuColourConsultancyResponseModel);

    void failureAction(String msg, boolean redirectToHome);
}
