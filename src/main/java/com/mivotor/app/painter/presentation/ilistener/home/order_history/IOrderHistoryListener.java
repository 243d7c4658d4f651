/*
 * Declares paging and filter inputs, all as strings, for an order-history request, plus callbacks
 * for the resulting list, a failure with a redirect flag, and triggering the next redemption call.
 */
package com.mivotor.app.painter.presentation.ilistener.home.order_history;

import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryResponseModel;

public interface IOrderHistoryListener {

    String getUserId_2();

    String getFromDate();

    String getToDate();

    String getLimit();

    String getPageNo();

    String getSearchKey();

    void failureAction(String msg, boolean redirectToHome);

    void callNextCallRedemption();

    /**
     * Set value to the following method after execution
     */
    void setOrderHistoryList(OrderHistoryResponseModel orderHistoryResponseModel);
}
