/*
 * Callbacks for loading product categories, which yield a list or a failure message, and for
 * reporting the cart count together with its total price.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.ProductCategory;

import java.util.List;

public interface CategoryPresentor {
    interface OnComplete {
        void onSuccess(List<ProductCategory> categories);
        void onFail(String message);
    }

    interface OnCartCountCompleted {
        void onCartCountSuccessfully(int count, double totalPrice);
    }
}
