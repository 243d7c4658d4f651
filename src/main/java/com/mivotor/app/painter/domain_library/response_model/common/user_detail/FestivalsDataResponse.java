package com.mivotor.app.painter.domain_library.response_model.common.user_detail;

import java.io.Serializable;

/**
 * One festival, as an id and a name. Serializable, as it travels inside UserDataResponse.
 */
public class FestivalsDataResponse implements Serializable {

    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
