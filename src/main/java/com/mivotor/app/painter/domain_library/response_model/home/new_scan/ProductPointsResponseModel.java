package com.mivotor.app.painter.domain_library.response_model.home.new_scan;

import com.mivotor.app.painter.domain_library.domain.ext.ProductPointsDataModel;

/**
 * Reply of the scanned-code lookup: the products behind the code and whether it was scanned before.
 */
public class ProductPointsResponseModel {

    private boolean success;
    private String message = "";
    private ProductPointsDataModel data = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProductPointsDataModel getData() {
        return data;
    }
}
