/*
 * Fetches the cart item count for the pantry list screen. One method builds an endpoint from the
 * activity, posts the param object and passes only the count to the presenter when the reply holds
 * a result. Failures either show the logout popup or are only logged, so the presenter is never
 * told about them.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SalesRepPantryListInteractor;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.SalesRepPantryListPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SalesRepPantryListInteractorImpl implements SalesRepPantryListInteractor {

    @Override
    public void getCartCount(final Activity mActivity, GetCartCountParam mParam, final SalesRepPantryListPresentor.OnCartCountCompleted mOnCartCountCompleted) {
        ApiEndpointInterface mApiEndpointInterface = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        mApiEndpointInterface.getCartCount(mParam, new Callback<GetCartCountResponse>() {
            @Override
            public void success(GetCartCountResponse mGetCartCountResponse, Response response) {

                // The reply, its result and the result's cart total must all be non-null before
                // anything is passed on. If any of them is missing, the method ends quietly
                // without calling the listener.
                if (mGetCartCountResponse != null && mGetCartCountResponse.getResult() != null &&
                        mGetCartCountResponse.getResult() != null && mGetCartCountResponse.getResult().getCartTotal() != null
                        ) {
                    // Only the count is forwarded, even though the cart total was checked above.
                    // The total is never sent to the presenter.
                    mOnCartCountCompleted.onCartCountSuccessfully(mGetCartCountResponse.getResult().getCount());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Neither failure branch calls the listener. An error body that can be read shows
                // the logout popup, and an unreadable body or no response at all is only logged or
                // ignored.
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
