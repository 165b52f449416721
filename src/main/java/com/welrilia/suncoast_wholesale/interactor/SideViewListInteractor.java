/*
 * Declares the side view's requests: warehouse availability, temporary cart items, customer
 * addresses, rep comments, deleting a saved order, cart count, special price and notifications.
 * Each takes an Activity, one request object and its own SideViewListPresentor callback type, so
 * each outcome reaches a separate listener.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.DeleteSavedOrderParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetWareHouseItemAvailParam;
import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.model.SalesRepAddCommentsParam;
import com.welrilia.suncoast_wholesale.presentor.SideViewListPresentor;

public interface SideViewListInteractor {
    void getWareHouseProductList(Activity activity, GetWareHouseItemAvailParam param, SideViewListPresentor.onCompleted onCompleted);

    void getTempCartItems(Activity activity, GetTempCartItemsParam param, SideViewListPresentor.OnGetCartListItems onCompleted);

    void getAddress(Activity activity, GetCustomerAddressRepParam param, SideViewListPresentor.OnAddressCompleted onCompleted);

    /**
     * This is the only method here that takes an array, matching the array body that the web
     * service's addCommentsRep posts as one request.
     */
    void addCustomerComment(Activity activity, SalesRepAddCommentsParam[] param, SideViewListPresentor.OnAddCommentCompleted onCompleted);

    void deleteSavedOrder(Activity activity, DeleteSavedOrderParam param, SideViewListPresentor.OnDeleteSavedOrderCompleted onCompleted);

    void getCartCount(Activity activity, GetCartCountParam param, SideViewListPresentor.OnCartCountCompleted onCompleted);

    void addSpecialPrice(Activity activity, AddSpecialPriceParam param, SideViewListPresentor.OnAddSpecialPriceCompleted onCompleted);

    /**
     * Takes a NotifyParam, while the web service's notification list call takes three int query
     * values.
     */
    void getAllNotificationLists(Activity activity, NotifyParam param, SideViewListPresentor.OnNotificationComplete onComplete);
}
