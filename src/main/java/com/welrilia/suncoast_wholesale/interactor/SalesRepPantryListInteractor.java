/*
 * Declares one rep pantry list request, which reads the cart count and reports it to
 * SalesRepPantryListPresentor's callback.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.presentor.SalesRepPantryListPresentor;

public interface SalesRepPantryListInteractor {
    void getCartCount(Activity mActivity, GetCartCountParam mParam, SalesRepPantryListPresentor.OnCartCountCompleted mOnCartCountCompleted);
}
