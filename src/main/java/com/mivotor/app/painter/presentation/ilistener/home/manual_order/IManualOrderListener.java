/*
 * The implementer supplies the painter, store, code type, image type, uploaded image and line
 * items for a manual order, then receives the order result or a check of whether manual ordering
 * is enabled. No failureAction is declared here.
 */
package com.mivotor.app.painter.presentation.ilistener.home.manual_order;

import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderPermissionResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderResponseModel;

public interface IManualOrderListener {
    String getPainterId();

    String getStoreId();

    String getCodeType();

    String getImageType();

    String getManualUploadImg();

    String getLineItems();

    void manualOrderResponse(ManualOrderResponseModel manualOrderResponse);

    void checkIfManualOrderEnabledResponse(ManualOrderPermissionResponseModel manualOrderPermissionResponse);
}
