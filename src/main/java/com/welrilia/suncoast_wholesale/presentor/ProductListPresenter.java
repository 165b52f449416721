/*
 * Callbacks for product list work. OnComplete gathers many outcomes (product loads, filters,
 * favourite-list fetches and copies, pantry changes) in one interface, so every implementer
 * supplies all fourteen methods; each of the six other interfaces reports one operation: cart
 * count, pantry sort order, saved-order deletion, enquiry, saved-order amendment and recurring
 * cart list items.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.FavouriteList;
import com.welrilia.suncoast_wholesale.model.Filter;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;

import java.util.List;

public interface ProductListPresenter {
    interface OnComplete {
        /**
         * Hands over the whole reply together with the scanWithBarCode flag, so the receiver can
         * tell the two cases apart.
         */
        void onSuccess(GetProductListResponse response, boolean scanWithBarCode);
        void onFail(String message);
        void noProduct();
        void onFilterSuccess(List<Filter> filters);
        void onFilterFail();
        void onSuccessfullyAdded();
        void productAddedFavSuccesfully();
        void noPantryExist(String message);
        void onAddProductFail(String message);
        /**
         * productID is echoed from the fetch call; the tests pass 5 and get it back beside a
         * two-item list.
         */
        void onSuccessfullyGetList(List<FavouriteList> lists, Integer productID);
        void onSuccessfullyGetListFail(String message);
        /**
         * Per the tests, an add-or-update of a favourite list sent through
         * GetProductListInteractorImpl succeeds here, not through a generic success method.
         */
        void onPantryCopySuccessfully();
        void onFailMessage(String message);
        void onDeleteItemFromFavPantry(int adapterPosition);
    }

    interface OnCartCountCompleted {
        void onCartCountSuccessfully(int count);
    }

    interface OnSetPantryItemsSortOrder {
        void onPantrySortingSuccess(String message);
        void onPantrySortingFail(String message);
    }

    interface OnDeleteSavedOrderCompleted {
        void onDeleteSavedOrderSuccess(String message);
        void onDeleteSavedOrderFail(String message);
    }

    interface OnSendEnquiryCompleted {
        void onSendEnquirySuccess(String message);
        void onSendEnquiryFail(String message);
    }

    interface OnAmendSavedOrderSuccessfully {
        void onAmendSavedOrderSuccessfully();
        void onAmendSavedOrderFail(String message);
    }

    interface OnAddUpdateRecurringCartListItems {
        void onAddUpdateSuccesfully(String message);
        void onAddUpdateFail(String message);
    }
}
