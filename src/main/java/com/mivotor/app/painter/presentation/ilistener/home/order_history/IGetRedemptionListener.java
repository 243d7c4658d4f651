/*
 * Declares two callbacks: one receives a redemption list model with its position, the other a
 * plain message string.
 */
package com.mivotor.app.painter.presentation.ilistener.home.order_history;

import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;

public interface IGetRedemptionListener {
    void getRedemptionListDetails(RedemptionListDataResponseModel redemptionListDataResponseModel, int position);

    void getRedmptionReceivedResponse(String msg);
}
