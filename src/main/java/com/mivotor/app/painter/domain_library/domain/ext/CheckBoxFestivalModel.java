package com.mivotor.app.painter.domain_library.domain.ext;

/**
 * One row of the multiple-choice festival list, with its tick state. Built on the app side only.
 */
public class CheckBoxFestivalModel {

    private String id = "";
    private String name = "";
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
