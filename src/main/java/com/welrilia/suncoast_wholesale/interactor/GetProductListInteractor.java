/*
 * Declares the product list screen's requests: product and default pantry lists, filters, cart,
 * favourites, saved orders, enquiries, reorder and recurring items. Most methods take an Activity
 * first and a ProductListPresenter callback last. Several share OnComplete, so one implementation
 * of that callback can receive the outcomes of many different requests. unFavoriteItem is the
 * exception: it takes a FragmentActivity and a FavouriteListPresentor callback.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateItemRecurringOrderParam;
import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.DeleteSavedOrderParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetDefaultPantryListModel;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderParams;
import com.welrilia.suncoast_wholesale.presentor.FavouriteListPresentor;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;

public interface GetProductListInteractor {
    /**
     * Overloads the getProducts below. Java selects this one by its GetProductListParam and four
     * arguments, and the extra boolean scanWithBarCodeVal is passed alongside the request.
     */
    void getProducts(Activity activity, GetProductListParam getProductListParam, ProductListPresenter.OnComplete onComplete, boolean scanWithBarCodeVal);

    void getFilter(Activity activity, ProductListPresenter.OnComplete onComplete);

    /**
     * Takes GetDefaultPantryListModel, the same type that the web service's second getProducts
     * posts to /GetDefaultPantryList.
     */
    void getProducts(Activity activity, GetDefaultPantryListModel getDefaultPantryListModel, ProductListPresenter.OnComplete onComplete);

    void addProductToCart(Activity activity, AddProductToCartParam addProductToCartParam, ProductListPresenter.OnComplete onComplete);

    void addProductToFavList(Activity activity, AddProductToFavParam addProductToFavParam, ProductListPresenter.OnComplete onComplete);

    /**
     * productID is a boxed Integer while the position arguments below are int, so this parameter
     * alone can hold null.
     */
    void getAllLists(Activity activity, GetFavouriteListParam getFavouriteListParam, ProductListPresenter.OnComplete onComplete, Integer productID);

    void addUpdateFavourite(Activity activity, AddUpdatePantryListParam addUpdatePantryListParam, ProductListPresenter.OnComplete onComplete);

    void getCartCount(Activity activity, GetCartCountParam getCartCountParam, ProductListPresenter.OnCartCountCompleted onCartCountCompleted);

    void setPantryItemsSortOrder(Activity activity, SetPantryItemsSortOrderParams setPantryItemsSortOrderParams, ProductListPresenter.OnSetPantryItemsSortOrder onSetPantryItemsSortOrder);

    void deleteSavedOrder(Activity activity, DeleteSavedOrderParam deleteSavedOrderParam, ProductListPresenter.OnDeleteSavedOrderCompleted onDeleteSavedOrderCompleted);

    void sendItemEnquiy(Activity activity, SendItemEnquiryParam sendItemEnquiryParam, ProductListPresenter.OnSendEnquiryCompleted onSendEnquiryCompleted);

    void amendSavedOrder(Activity activity, ReorderParam reorderParam, ProductListPresenter.OnAmendSavedOrderSuccessfully onAmendSavedOrderSuccessfully);

    /**
     * The Activity parameter is named context here. Both this method and unFavoriteItem send a
     * DeleteItemFromPantryParam with an int position, but they report through different callbacks.
     */
    void deleteItemFromFavPantry(Activity context, DeleteItemFromPantryParam deleteItemFromPantryParam, ProductListPresenter.OnComplete onComplete, int adapterPosition);

    void addupdateItemRecurringOrder(Activity activity, AddUpdateItemRecurringOrderParam addUpdateItemRecurringOrderParam, ProductListPresenter.OnAddUpdateRecurringCartListItems onAddUpdateRecurringCartListItems);

    /**
     * Requires a FragmentActivity rather than any Activity, so a caller that holds only a plain
     * Activity cannot use this method.
     */
    void unFavoriteItem(FragmentActivity context, DeleteItemFromPantryParam deleteItemFromPantryParam, FavouriteListPresentor.onUnFavorite onUnFavorite, int position);
}
