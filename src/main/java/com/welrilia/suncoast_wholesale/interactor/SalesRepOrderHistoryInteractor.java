/*
 * The rep side of order history uses the same GetOrderHistoryParam as the customer version but
 * reports to SalesRepOrderHistoryPresentor's callback.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.presentor.SalesRepOrderHistoryPresentor;

public interface SalesRepOrderHistoryInteractor {
    void getOrderHistory(Activity mActivity, GetOrderHistoryParam mParam, SalesRepOrderHistoryPresentor.OnGetOrderHistoryCompleted mOnGetOrderHistoryCompleted);
}
