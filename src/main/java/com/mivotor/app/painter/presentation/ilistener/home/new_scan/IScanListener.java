/*
 * Declares what a scan flow reads from its implementer (product code, code type, scanned list,
 * store and painter ids) and the callbacks it answers with: offline scanned points, location or
 * store details, closing the screen, or a failure with a redirect flag.
 */
package com.mivotor.app.painter.presentation.ilistener.home.new_scan;

import com.mivotor.app.painter.domain_library.domain.ext.ProductPointsDetailsModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;

import java.util.ArrayList;
import java.util.List;

public interface IScanListener {
    String getProductCode();

    /**
     * A raw List, so the compiler does not check the element type of the scanned entries.
     */
    List getScannedList();

    String getStoreId();

    String getPainterId();

    /**
     * Set value to the following method after execution
     */

    void setProductCode(ArrayList<ProductPointsDetailsModel> scannedListOffline);

    void closeCurrentScreen();

    void showLocationDetail(LocationResponseModel locationResponseModel);

    void showStoreDetail(StoreResponseModel storeResponseModel);

    void failureAction(String msg, boolean redirectToHome);

    String getCodeType();
}
