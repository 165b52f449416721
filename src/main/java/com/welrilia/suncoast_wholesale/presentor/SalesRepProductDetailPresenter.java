/*
 * Sales-rep product detail callbacks: loading a ProductDetail, adding, and cart count with total.
 * onSuccessfullyAdded passes a cartID to the receiver, which the customer-side add callback does
 * not.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.ProductDetail;

public interface SalesRepProductDetailPresenter {
    interface GetProductDetailOnComplete {
        void onGetProductDetailSuccess(ProductDetail productDetail);
        void onGetProductDetailFail(String message);
    }

    interface OnComplete {
        void onSuccessfullyAdded(int cartID);
        void onFail(String message);
    }

    interface OnCartCountCompleted {
        void onCartCountSuccessfully(int count, double totalPrice);
    }
}
