/*
 * Delivers a CountryResponseModel to the screen along with an int argument passed by the caller.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.register;

import com.mivotor.app.painter.domain_library.response_model.login_register.register.CountryResponseModel;

public interface IGetCountryListener {
    void getCountryListDetails(CountryResponseModel responseModel, int i);
}
