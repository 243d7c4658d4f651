package com.mivotor.app.painter.domain_library.request_model.home.settings;

/**
 * Body of the language change, posted to the user record like the profile update.
 */
public class LanguageUpdateRequestModel {

    private String id = "";
    private String language_code = "";

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }
}
