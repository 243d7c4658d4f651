/*
 * Builds a manual order request from a painter id, store id, line items, barcode file data, image
 * type and code type. All six fields are strings that default to empty.
 */
package com.mivotor.app.painter.domain_library.request_model.home.manual_order;

public class ManualOrderRequestModel {

    private String painter_id = "";
    private String store_id = "";
    /**
     * Unlike ScanRequestModel, where line items are a typed list, here they are one string, so any
     * structure inside it must be built by the caller.
     */
    private String line_items = "";
    /**
     * Barcode file data is passed as text; image_type and code_type sit beside it and are stored
     * without any check.
     */
    private String barcode_file_data = "";
    private String image_type = "";
    private String code_type = "";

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

    public String getLine_items() {
        return line_items;
    }

    public void setLine_items(String line_items) {
        this.line_items = line_items;
    }

    public String getBarcode_file_data() {
        return barcode_file_data;
    }

    public void setBarcode_file_data(String barcode_file_data) {
        this.barcode_file_data = barcode_file_data;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }
}
