/*
 * Holds one flag read through isIs_manual_order; as a primitive boolean it is false until set,
 * never null.
 */
package com.mivotor.app.painter.domain_library.response_model.home.manual_order;

public class ManualOrderPermissionModel {

    boolean is_manual_order;

    public boolean isIs_manual_order() {
        return is_manual_order;
    }

    public void setIs_manual_order(boolean is_manual_order) {
        this.is_manual_order = is_manual_order;
    }
}
