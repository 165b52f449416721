/*
 * Callbacks for the side view's requests: warehouse availability, cart items with total, rep
 * customer addresses, comments, saved-order deletion, cart count, special price and notifications.
 * Each interface pairs a success with a failure except OnCartCountCompleted, which has only a
 * success method.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.CartItem;
import com.welrilia.suncoast_wholesale.model.CustomerAddress;
import com.welrilia.suncoast_wholesale.model.NotifyResponse;
import com.welrilia.suncoast_wholesale.model.Warehouse;

import java.util.List;

public interface SideViewListPresentor {
    interface onCompleted {
        void onSuccessfully(List<Warehouse> warehouses);
        void onFailMaessage(String message);
    }

    interface OnGetCartListItems {
        /**
         * Delivers the cart total beside the items, so the receiver need not add the lines up
         * itself.
         */
        void onSuccesfully(List<CartItem> cartItems, double cartTotal);
        void onFail(String message);
    }

    interface OnAddressCompleted {
        void onGetAddressSuccessfully(List<CustomerAddress> addresses);
        void onGetNoAddress(String message);
    }

    interface OnAddCommentCompleted {
        /**
         * Passes a message plus two ids from the reply; the tests send commentID 15 and
         * unloadCommentID 16 and see them arrive in that order, with the app's comment-added
         * string as the message.
         */
        void onAddCommentSuccessfully(String message, int commentID, int unloadCommentID);
        void onAddCommentFail(String message);
    }

    interface OnDeleteSavedOrderCompleted {
        void onDeleteSavedOrderSuccess(String message);
        void onDeleteSavedOrderFail(String message);
    }

    interface OnCartCountCompleted {
        void onCartCountSuccessfully(int count, double totalPrice);
    }

    interface OnAddSpecialPriceCompleted {
        void onAddSpecialPriceSuccess();
        void onAddSpecialPriceFail(String message);
    }

    interface OnNotificationComplete {
        void onSuccessfullyGetListNotify(NotifyResponse response);
        void onNotificationFail(String message);
    }
}
