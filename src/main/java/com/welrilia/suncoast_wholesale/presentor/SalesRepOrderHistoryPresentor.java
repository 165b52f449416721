/*
 * Order history callbacks for the sales-rep flow, shaped exactly like OrderHistoryPresentor: an
 * Order list or a failure message.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.Order;

import java.util.List;

public interface SalesRepOrderHistoryPresentor {
    interface OnGetOrderHistoryCompleted {
        void onGetOrderHistorySucessfully(List<Order> orders);
        void onGetOrderHistoryFail(String message);
    }
}
