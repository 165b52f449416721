/*
 * Declares the product detail screen's requests: detail, cart add and count, favourite lists,
 * special price, item enquiry and unfavourite. The callbacks come from ProductDetailPresenter,
 * except for sendItemEnquiy, which reports through ProductListPresenter's enquiry callback, so one
 * listener type serves both the list and detail screens.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.presentor.ProductDetailPresenter;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;

public interface ProductDetailInteractor {
    void getProductDetail(Activity activity, GetProductDetailParam getProductParam, ProductDetailPresenter.GetProductDetailOnComplete onComplete);

    void addProductToCart(Activity activity, AddProductToCartParam addProductToCartParam, ProductDetailPresenter.OnComplete onComplete);

    void getCartCount(Activity activity, GetCartCountParam getCartCountParam, ProductDetailPresenter.OnCartCountCompleted onCartCountCompleted);

    /**
     * productID is a boxed Integer and can hold null, as in the product list interactor's
     * getAllLists.
     */
    void getAllLists(Activity activity, GetFavouriteListParam getFavouriteListParam, ProductDetailPresenter.OnComplete onComplete, Integer productID);

    void addProductToFavList(Activity activity, AddProductToFavParam addProductToFavParam, ProductDetailPresenter.OnComplete onComplete);

    /**
     * SalesRepProductDetailPresentorImpl implements this callback type, so it can be passed here
     * as well as to the rep interactor.
     */
    void addSpecialPrice(Activity mActivity, AddSpecialPriceParam param, ProductDetailPresenter.OnAddSpecialPriceCompleted onAddSpecialPriceCompleted);

    void sendItemEnquiy(Activity activity, SendItemEnquiryParam itemEnquiryParam, ProductListPresenter.OnSendEnquiryCompleted onSendEnquiryCompleted);

    void unFavoriteItem(Activity activity, DeleteItemFromPantryParam deleteItemFromPantryParam, ProductDetailPresenter.onUnFavorite onComplete);
}
