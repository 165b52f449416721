/*
 * Declares one request, which fetches order history with a GetOrderHistoryParam and reports to
 * OrderHistoryPresentor's callback.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.presentor.OrderHistoryPresentor;

public interface OrderHistoryInteractor {
    void getOrderHistory(Activity activity, GetOrderHistoryParam orderHistoryParam, OrderHistoryPresentor.OnGetOrderHistoryCompleted onGetOrderHistoryCompleted);
}
