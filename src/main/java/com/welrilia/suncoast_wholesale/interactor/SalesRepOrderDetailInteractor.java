/*
 * Declares the rep's order detail requests: fetch the order, reorder, read the cart count and set
 * a special price. Each request has its own callback.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.presentor.SalesRepOrderDetailPresentor;
import com.welrilia.suncoast_wholesale.presentor.SideViewListPresentor;

public interface SalesRepOrderDetailInteractor {
    void getOrderDetail(Activity mActivity, GetOrderDetailParam mParam, SalesRepOrderDetailPresentor.OnGetCartListItems mOnGetCartListItems);

    void reOrder(Activity mActivity, ReorderParam mParam, SalesRepOrderDetailPresentor.OnOrderPlaceSuccessfully mOnOrderPlaceSuccessfully);

    void getCartCount(Activity mActivity, GetCartCountParam mParam, SalesRepOrderDetailPresentor.OnCartCountCompleted mOnCartCountCompleted);

    /**
     * Reports through SideViewListPresentor's special price callback rather than an order detail
     * callback, so a listener written for the side view also works here.
     */
    void addSpecialPrice(Activity mActivity, AddSpecialPriceParam mAddSpecialPriceParam, SideViewListPresentor.OnAddSpecialPriceCompleted mAddSpecialPriceCompleted);
}
