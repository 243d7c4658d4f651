/*
 * Holds an existence flag string and a list of product points details, each read and written
 * through a plain getter and setter with no checks.
 */
package com.mivotor.app.painter.domain_library.domain.ext;

import java.util.ArrayList;

public class ProductPointsDataModel {

    private String is_exist = "";

    public ArrayList<ProductPointsDetailsModel> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<ProductPointsDetailsModel> details) {
        this.details = details;
    }

    /**
     * Stays null until setDetails runs, so callers of getDetails must handle null.
     */
    private ArrayList<ProductPointsDetailsModel> details = null;

    public String getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(String is_exist) {
        this.is_exist = is_exist;
    }






}
