/*
 * Wraps a FestivalsDataResponse list under data, which is null until setData is called; as a
 * Serializable object it serializes only if those elements are serializable too.
 */
package com.mivotor.app.painter.domain_library.response_model.common.user_detail;

import java.io.Serializable;
import java.util.ArrayList;

public class MasterFestivals implements Serializable {

    private ArrayList<FestivalsDataResponse> data;

    public ArrayList<FestivalsDataResponse> getData() {
        return data;
    }

    public void setData(ArrayList<FestivalsDataResponse> data) {
        this.data = data;
    }
}
