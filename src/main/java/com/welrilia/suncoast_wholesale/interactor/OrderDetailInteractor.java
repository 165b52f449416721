/*
 * Declares the customer's order detail requests: fetch an order's items, reorder, and read the
 * cart count. Each reports to its own OrderDetailPresentor callback, and the rep version adds a
 * special price call.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.presentor.OrderDetailPresentor;

public interface OrderDetailInteractor {
    void getOrderDetail(Activity activity, GetOrderDetailParam getOrderDetailParam, OrderDetailPresentor.OnGetCartListItems onGetCartListItems);

    void reOrder(Activity activity, ReorderParam reorderParam, OrderDetailPresentor.OnOrderPlaceSuccessfully onOrderPlaceSuccessfully);

    void getCartCount(Activity activity, GetCartCountParam getCartCountParam, OrderDetailPresentor.OnCartCountCompleted onCartCountCompleted);
}
