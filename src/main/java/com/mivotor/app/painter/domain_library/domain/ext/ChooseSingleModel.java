package com.mivotor.app.painter.domain_library.domain.ext;

/**
 * One row of a single-choice list dialog: the text shown and whether it is the chosen one.
 * Built on the app side only.
 */
public class ChooseSingleModel {

    private String name = "";
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
