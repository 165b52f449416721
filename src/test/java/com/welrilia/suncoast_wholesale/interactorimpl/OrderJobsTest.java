/*
 * Drives each order-related interactor against a canned server reply and checks which presenter
 * callback it reaches and with which arguments. Each assertCall check hands a JSON body and a
 * callback interface to call, which runs the lambda with a callback of that interface and yields
 * the recorded call. assertCall then compares that call with text naming the method and its
 * arguments, where a list shows up as its size, such as "2 items". Several interactors share one
 * reply constant, so changing a constant moves every assertion that uses it. The only stored state
 * read back after the calls is the cart id in cartCountForRep.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import static org.junit.Assert.assertEquals;

import com.welrilia.suncoast_wholesale.PresentorImpl.SalesRepProductDetailPresentorImpl;
import com.welrilia.suncoast_wholesale.WholesaleServer;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateItemRecurringOrderParam;
import com.welrilia.suncoast_wholesale.model.DeleteSavedOrderParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetWareHouseItemAvailParam;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.model.SendSpecialProductRequestParam;
import com.welrilia.suncoast_wholesale.presentor.CategoryPresentor;
import com.welrilia.suncoast_wholesale.presentor.FavouriteListPresentor;
import com.welrilia.suncoast_wholesale.presentor.OrderDetailPresentor;
import com.welrilia.suncoast_wholesale.presentor.OrderHistoryPresentor;
import com.welrilia.suncoast_wholesale.presentor.ProductDetailPresenter;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;
import com.welrilia.suncoast_wholesale.presentor.SalesRepOrderDetailPresentor;
import com.welrilia.suncoast_wholesale.presentor.SalesRepOrderHistoryPresentor;
import com.welrilia.suncoast_wholesale.presentor.SalesRepPantryListPresentor;
import com.welrilia.suncoast_wholesale.presentor.SalesRepProductDetailPresenter;
import com.welrilia.suncoast_wholesale.presentor.SideViewListPresentor;
import com.welrilia.suncoast_wholesale.presentor.SpecialProdReqPresentor;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import org.junit.Test;

/** Jobs 3, 4, 21, 23-26 and 28-31: happy-path order replies reach the right callback with the right values. */
public class OrderJobsTest extends WholesaleServer {
    /**
     * Customer cart-count reply with count 3 and cartTotal 45.5; the customer callbacks are
     * expected to receive only the count, giving "onCartCountSuccessfully(3)".
     */
    private static final String COUNT = "{\"result\":{\"count\":3,\"cartTotal\":45.5}}";
    /**
     * Rep cart-count reply whose responseCode is the string "200"; the rep callbacks receive count
     * 2 and totalPrice 30.5, and cartID 77 is the value cartCountForRep reads back from
     * preferences.
     */
    private static final String REP_COUNT = "{\"responseCode\":\"200\",\"message\":\"Success\",\"result\":{\"count\":2,\"totalPrice\":30.5,\"cartID\":77}}";
    /**
     * Plain acknowledgement whose message "Done" is passed on by callbacks that take a message,
     * such as onDeleteSavedOrderSuccess(Done).
     */
    private static final String OK = "{\"responseCode\":\"200\",\"message\":\"Done\"}";
    /**
     * Bare reply whose message is exactly "Success", the text the reorder and amend calls accept
     * as a placed order.
     */
    private static final String SUCCESS = "{\"message\":\"Success\"}";
    /**
     * Order-detail reply with two line items under result, so the list callbacks report "2 items".
     */
    private static final String ITEMS = "{\"message\":\"Success\",\"result\":[{\"productID\":11,\"quantity\":2},{\"productID\":12,\"quantity\":1}]}";
    /**
     * Order-history reply with three orders under result, reported as "3 items".
     */
    private static final String ORDERS = "{\"message\":\"Success\",\"result\":[{\"orderID\":501},{\"orderID\":502},{\"orderID\":503}]}";

    @Test
    public void cartCountForCustomer() {
        // The same reply goes through four customer-side interactors; each has its own
        // OnCartCountCompleted type, so each is checked separately.
        assertCall("onCartCountSuccessfully(3)", call(COUNT, OrderDetailPresentor.OnCartCountCompleted.class,
                cb -> new OrderDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb)));
        assertCall("onCartCountSuccessfully(3)", call(COUNT, ProductDetailPresenter.OnCartCountCompleted.class,
                cb -> new ProductDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb)));
        assertCall("onCartCountSuccessfully(3)", call(COUNT, ProductListPresenter.OnCartCountCompleted.class,
                cb -> new GetProductListInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb)));
        assertCall("onCartCountSuccessfully(3)", call(COUNT, SalesRepPantryListPresentor.OnCartCountCompleted.class,
                cb -> new SalesRepPantryListInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb)));
    }

    @Test
    public void cartCountForRep() {
        // The rep-side cart count passes both count and totalPrice, traced as 2 and 30.5 from
        // REP_COUNT, while cartTotal is not used here.
        assertCall("onCartCountSuccessfully(2, 30.5)", call(REP_COUNT, CategoryPresentor.OnCartCountCompleted.class,
                cb -> new CategoryInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb)));
        assertCall("onCartCountSuccessfully(2, 30.5)", call(REP_COUNT, FavouriteListPresentor.OnCartCountCompleted.class,
                cb -> new FavouriteListInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb)));
        assertCall("onCartCountSuccessfully(2, 30.5)", call(REP_COUNT, SalesRepOrderDetailPresentor.OnCartCountCompleted.class,
                cb -> new SalesRepOrderDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb)));
        assertCall("onCartCountSuccessfully(2, 30.5)", call(REP_COUNT, SalesRepProductDetailPresenter.OnCartCountCompleted.class,
                cb -> new SalesRepProductDetailInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb)));
        assertCall("onCartCountSuccessfully(2, 30.5)", call(REP_COUNT, SideViewListPresentor.OnCartCountCompleted.class,
                cb -> new SideViewListInteractorImpl().getCartCount(activity, new GetCartCountParam(), cb)));
        // After the rep calls, cartID 77 from the reply must have been written under
        // Existing_Cart; the default 0 makes a missing write fail the assertion rather than throw.
        assertEquals(77, PreferenceHandler.readInteger(activity, PreferenceHandler.Existing_Cart, 0));
    }

    @Test
    public void deleteSavedOrder() {
        // The reply message "Done" reaches the success callback unchanged in both the product-list
        // and side-view interactors.
        assertCall("onDeleteSavedOrderSuccess(Done)", call(OK, ProductListPresenter.OnDeleteSavedOrderCompleted.class,
                cb -> new GetProductListInteractorImpl().deleteSavedOrder(activity, new DeleteSavedOrderParam(), cb)));
        assertCall("onDeleteSavedOrderSuccess(Done)", call(OK, SideViewListPresentor.OnDeleteSavedOrderCompleted.class,
                cb -> new SideViewListInteractorImpl().deleteSavedOrder(activity, new DeleteSavedOrderParam(), cb)));
    }

    @Test
    public void reorderOrAmendSavedOrder() {
        // Amend and reorder both take a ReorderParam; with the message exactly "Success" they
        // reach success callbacks that carry no arguments.
        assertCall("onAmendSavedOrderSuccessfully()", call(SUCCESS, ProductListPresenter.OnAmendSavedOrderSuccessfully.class,
                cb -> new GetProductListInteractorImpl().amendSavedOrder(activity, new ReorderParam(), cb)));
        assertCall("onPlaceOrderSuccessfully()", call(SUCCESS, OrderDetailPresentor.OnOrderPlaceSuccessfully.class,
                cb -> new OrderDetailInteractorImpl().reOrder(activity, new ReorderParam(), cb)));
        assertCall("onPlaceOrderSuccessfully()", call(SUCCESS, SalesRepOrderDetailPresentor.OnOrderPlaceSuccessfully.class,
                cb -> new SalesRepOrderDetailInteractorImpl().reOrder(activity, new ReorderParam(), cb)));
    }

    @Test
    public void addUpdateRecurringOrderItem() {
        // The callback is expected to receive "Cart Updated" even though the reply says "Done", so
        // this text does not come from the reply message.
        assertCall("onAddUpdateSuccesfully(Cart Updated)", call(OK, ProductListPresenter.OnAddUpdateRecurringCartListItems.class,
                cb -> new GetProductListInteractorImpl().addupdateItemRecurringOrder(activity, new AddUpdateItemRecurringOrderParam(), cb)));
    }

    @Test
    public void orderDetail() {
        // Customer and rep order detail both hand over the two-item result list.
        assertCall("onSuccesfully(2 items)", call(ITEMS, OrderDetailPresentor.OnGetCartListItems.class,
                cb -> new OrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb)));
        assertCall("onSuccesfully(2 items)", call(ITEMS, SalesRepOrderDetailPresentor.OnGetCartListItems.class,
                cb -> new SalesRepOrderDetailInteractorImpl().getOrderDetail(activity, new GetOrderDetailParam(), cb)));
    }

    @Test
    public void orderHistory() {
        // Both history interactors hand over the three orders from ORDERS.
        assertCall("onGetOrderHistorySucessfully(3 items)", call(ORDERS, OrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new OrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb)));
        assertCall("onGetOrderHistorySucessfully(3 items)", call(ORDERS, SalesRepOrderHistoryPresentor.OnGetOrderHistoryCompleted.class,
                cb -> new SalesRepOrderHistoryInteractorImpl().getOrderHistory(activity, new GetOrderHistoryParam(), cb)));
    }

    @Test
    public void specialPrice() {
        // The product-detail interactor passes the reply message "Done" to its callback.
        assertCall("onAddSpecialPriceSuccess(Done)", call(OK, ProductDetailPresenter.OnAddSpecialPriceCompleted.class,
                cb -> new ProductDetailInteractorImpl().addSpecialPrice(activity, new AddSpecialPriceParam(), cb)));
        // Here the presenter implementation issues the request itself, built from the activity and
        // the callback, rather than through an interactor.
        assertCall("onAddSpecialPriceSuccess(Done)", call(OK, ProductDetailPresenter.OnAddSpecialPriceCompleted.class,
                cb -> new SalesRepProductDetailPresentorImpl(activity, cb).addSpecialPrice(new AddSpecialPriceParam())));
        // The SideViewListPresentor callback type takes no argument, so the message is not passed
        // on by either of these two calls.
        assertCall("onAddSpecialPriceSuccess()", call(OK, SideViewListPresentor.OnAddSpecialPriceCompleted.class,
                cb -> new SalesRepOrderDetailInteractorImpl().addSpecialPrice(activity, new AddSpecialPriceParam(), cb)));
        assertCall("onAddSpecialPriceSuccess()", call(OK, SideViewListPresentor.OnAddSpecialPriceCompleted.class,
                cb -> new SideViewListInteractorImpl().addSpecialPrice(activity, new AddSpecialPriceParam(), cb)));
    }

    @Test
    public void specialProductRequest() {
        // The special product request passes the reply message "Done" to onSuccess.
        assertCall("onSuccess(Done)", call(OK, SpecialProdReqPresentor.OnSucessFully.class,
                cb -> new SpecialProdReqInteractorImpl().sendSplProdReq(activity, new SendSpecialProductRequestParam(), cb)));
    }

    @Test
    public void warehouseAvailability() {
        // Both warehouses are counted even though the second has stock 0, so entries with no stock
        // stay in the list handed to the callback.
        assertCall("onSuccessfully(2 items)", call("{\"message\":\"Success\",\"result\":{\"warehouses\":[{\"warehouseID\":1,\"stock\":40},{\"warehouseID\":2,\"stock\":0}]}}",
                SideViewListPresentor.onCompleted.class,
                cb -> new SideViewListInteractorImpl().getWareHouseProductList(activity, new GetWareHouseItemAvailParam(), cb)));
    }

    @Test
    public void repTempCartItemsAndTotal() {
        // The list here sits under result.cartItems and arrives together with cartTotal 30.5.
        assertCall("onSuccesfully(2 items, 30.5)", call("{\"message\":\"Success\",\"result\":{\"cartItems\":[{\"productID\":11},{\"productID\":12}],\"cartTotal\":30.5}}",
                SideViewListPresentor.OnGetCartListItems.class,
                cb -> new SideViewListInteractorImpl().getTempCartItems(activity, new GetTempCartItemsParam(), cb)));
    }
}
