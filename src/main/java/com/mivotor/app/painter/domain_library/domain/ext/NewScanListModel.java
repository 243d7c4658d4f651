package com.mivotor.app.painter.domain_library.domain.ext;

/**
 * One scanned code in the line_items of a scan order.
 */
public class NewScanListModel {

    private String barcode = "";

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
