/*
 * Wraps a ProjectProductsModelData list under data; because of the explicit null initializer,
 * getData returns null rather than an empty list until set.
 */
package com.mivotor.app.painter.domain_library.response_model.home.project;

import java.util.ArrayList;

public class ProjectProductsModel {

    private ArrayList<ProjectProductsModelData> data = null;

    public ArrayList<ProjectProductsModelData> getData() {
        return data;
    }

    public void setData(ArrayList<ProjectProductsModelData> data) {
        this.data = data;
    }
}
