package com.mivotor.app.dealer.domain_library.request_model;

/**
 * Body of the dealer lookup/registration call (stores endpoint): dealer code plus the shop name
 * and e-mail typed on the dealer screen.
 */
public class DealerRegisterRequestModel {

    private String name = "";
    private String email = "";
    private String code = "";

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
