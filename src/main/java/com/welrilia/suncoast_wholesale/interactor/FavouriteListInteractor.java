/*
 * Declares the favourite list screen's requests: add or update a list, fetch all lists, delete one
 * list, and read the cart count.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.DeleteFavListParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.presentor.FavouriteListPresentor;

public interface FavouriteListInteractor {
    /**
     * Uses the same OnComplete callback type as getAllLists, so a caller that passes one listener
     * to both receives both outcomes through it.
     */
    void addUpdateFavourite(Activity activity, AddUpdatePantryListParam params, FavouriteListPresentor.OnComplete onComplete);

    void getAllLists(Activity act, GetFavouriteListParam getFavouriteListParams, FavouriteListPresentor.OnComplete onComplete);

    void deleteFavouriteList(Activity act, DeleteFavListParam mDeleteFavParam, FavouriteListPresentor.OnDeleteFavCompleted onDeleteFavCompleted);

    void getCartCount(Activity act, GetCartCountParam getParams, FavouriteListPresentor.OnCartCountCompleted onComplete);
}
