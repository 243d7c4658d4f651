/*
 * Has the same shape as MasterFestivals: one FestivalsDataResponse list, null until setData, and
 * Serializable only as far as its elements are.
 */
package com.mivotor.app.painter.domain_library.response_model.common.user_detail;

import java.io.Serializable;
import java.util.ArrayList;

public class UserFestivals implements Serializable {

    private ArrayList<FestivalsDataResponse> data;

    public ArrayList<FestivalsDataResponse> getData() {
        return data;
    }

    public void setData(ArrayList<FestivalsDataResponse> data) {
        this.data = data;
    }
}
