/*
 * Builds a scan request from a painter id, store id, a list of scanned line items and a code type.
 */
package com.mivotor.app.painter.domain_library.request_model.home.new_scan;

import com.mivotor.app.painter.domain_library.domain.ext.NewScanListModel;

import java.util.List;

public class ScanRequestModel {
    private String painter_id="";
    private String store_id="";
    /**
     * Defaults to null rather than an empty list, so a request whose setter was never called has
     * no line items object at all.
     */
    private List<NewScanListModel> line_items=null;
    private String code_type="";

    public String getPainter_id() {
        return painter_id;
    }

    public void setPainter_id(String painter_id) {
        this.painter_id = painter_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public List<NewScanListModel> getLine_items() {
        return line_items;
    }

    /**
     * Keeps the caller's list reference, so items added to that list later also appear in this
     * request.
     */
    public void setLine_items(List<NewScanListModel> line_items) {
        this.line_items = line_items;
    }

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }
}
