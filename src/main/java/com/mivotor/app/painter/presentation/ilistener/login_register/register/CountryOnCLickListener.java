/*
 * Reports which row of the country list was tapped, as its adapter position.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.register;

public interface CountryOnCLickListener {

    void onCountryClick(int i);
}
