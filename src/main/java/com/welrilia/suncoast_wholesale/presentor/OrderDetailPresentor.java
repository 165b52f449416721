/*
 * Callbacks for loading CartItem lines, placing an order and reporting cart count; unlike
 * SalesRepOrderDetailPresentor, its count callback carries no total price.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.CartItem;

import java.util.List;

public interface OrderDetailPresentor {
    interface OnGetCartListItems {
        void onSuccesfully(List<CartItem> items);
        void onFail(String message);
    }

    interface OnOrderPlaceSuccessfully {
        void onPlaceOrderSuccessfully();
        void onPlaceOrderFail(String message);
    }

    interface OnCartCountCompleted {
        void onCartCountSuccessfully(int count);
    }
}
