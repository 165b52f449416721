/*
 * Callbacks for product detail work: loading a ProductDetail, adding, fetching favourite lists,
 * cart count, special price and un-favouriting. OnComplete puts several outcomes behind one
 * interface, so an implementation must supply all six methods even when a flow uses only some.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.FavouriteList;
import com.welrilia.suncoast_wholesale.model.ProductDetail;

import java.util.List;

public interface ProductDetailPresenter {
    interface GetProductDetailOnComplete {
        void onGetProductDetailSuccess(ProductDetail productDetail);
        void onGetProductDetailFail(String message);
    }

    interface OnComplete {
        void onSuccessfullyAdded();
        void onFail(String message);
        /**
         * Echoes the productID given to the fetch; the tests pass 9 and receive it beside the
         * list.
         */
        void onSuccessfullyGetList(List<FavouriteList> lists, Integer productID);
        void onSuccessfullyGetListFail(String message);
        void productAddedFavSuccesfully();
        void onAddProductFail(String message);
    }

    interface OnCartCountCompleted {
        void onCartCountSuccessfully(int count);
    }

    interface OnAddSpecialPriceCompleted {
        void onAddSpecialPriceSuccess(String message);
        void onAddSpecialPriceFail(String message);
    }

    interface onUnFavorite {
        void onUnFavoriteSuccess();
        void onUnFavoriteFailure(String message);
    }
}
