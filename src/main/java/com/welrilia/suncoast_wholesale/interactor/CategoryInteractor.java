/*
 * Declares two requests, fetching product categories and reading the cart count, and each one
 * reports to its own CategoryPresentor callback type.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.ProductCategoryParam;
import com.welrilia.suncoast_wholesale.presentor.CategoryPresentor;

public interface CategoryInteractor {
    void getCategories(Activity activity, ProductCategoryParam mProductCategoryParam, CategoryPresentor.OnComplete onComplete);

    void getCartCount(Activity act, GetCartCountParam getParams, CategoryPresentor.OnCartCountCompleted onComplete);
}
