/*
 * The screen supplies the UPI value and getUserId_2, then receives the UserUpiDetailsResponseModel
 * from the update.
 */
package com.mivotor.app.painter.presentation.ilistener.user_detail;

import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserUpiDetailsResponseModel;

public interface IUpiListener {
   String getUpi();
   String getUserId_2();
   void updateUpiResponseToUser(UserUpiDetailsResponseModel responseModel);
}
