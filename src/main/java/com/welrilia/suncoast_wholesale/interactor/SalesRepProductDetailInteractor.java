/*
 * Declares the rep's product detail requests: detail, add to cart, cart count and special price.
 * The first three report to SalesRepProductDetailPresenter callbacks.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.PresentorImpl.SalesRepProductDetailPresentorImpl;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.presentor.SalesRepProductDetailPresenter;

public interface SalesRepProductDetailInteractor {
    void getProductDetail(Activity mActivity, GetProductDetailParam mParam, SalesRepProductDetailPresenter.GetProductDetailOnComplete mGetProductDetailOnComplete);

    void addProductToCart(Activity mActivity, AddProductToCartParam mParam, SalesRepProductDetailPresenter.OnComplete mOnComplete);

    void getCartCount(Activity mActivity, GetCartCountParam mParam, SalesRepProductDetailPresenter.OnCartCountCompleted mOnCartCountCompleted);

    /**
     * Takes the concrete SalesRepProductDetailPresentorImpl rather than a callback interface,
     * which ties this package to PresentorImpl. That presenter passes itself here and forwards the
     * outcome to its own listener.
     */
    void addSpecialPrice(Activity mActivity, AddSpecialPriceParam mAddSpecialPriceParam, SalesRepProductDetailPresentorImpl salesRepProductDetailPresentor);
}
