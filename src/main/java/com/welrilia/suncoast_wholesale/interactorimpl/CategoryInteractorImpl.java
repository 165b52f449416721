/*
 * Fetches product categories and the sales-rep cart count from the wholesale service, each through
 * its own asynchronous Retrofit call. Both methods obtain an adapter for the same fixed base URL,
 * create the endpoint proxy and hand results to callback interfaces from CategoryPresentor. The
 * two calls share no fields and may run in any order. Category results go to OnComplete, while the
 * cart count goes to OnCartCountCompleted, which is only ever called on success.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.CategoryInteractor;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.ProductCategoriesReponse;
import com.welrilia.suncoast_wholesale.model.ProductCategoryParam;
import com.welrilia.suncoast_wholesale.model.SalesRepGetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.CategoryPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CategoryInteractorImpl implements CategoryInteractor {
    @Override
    public void getCategories(final Activity activity, ProductCategoryParam mProductCategoryParam, final CategoryPresentor.OnComplete onComplete) {
        // The adapter is requested on each call rather than stored, and getCartCount below does
        // the same.
        RestAdapter restAdapter = RetroUtils.getHostAdapter(activity,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.getCategories(mProductCategoryParam, new Callback<ProductCategoriesReponse>() {
            @Override
            public void success(ProductCategoriesReponse mProductCategoryResponse, Response response) {
                // An empty list counts as failure: a result of size 0 goes to onFail with the
                // server's message, just like a null result.
                if (mProductCategoryResponse.getResult() != null && mProductCategoryResponse.getResult().size() > 0) {
                    // Only the list is handed on, not the response wrapper.
                    onComplete.onSuccess(mProductCategoryResponse.getResult());
                } else {
                    onComplete.onFail(mProductCategoryResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // With an HTTP response, the logout popup is shown instead of onFail. A missing
                // response reports server_error.
                if(error.getResponse() !=null) {
                    try {
                        // If the body can't be read as SessionTimeOutError, the exception is
                        // printed, no popup appears and onFail gets server_error.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils. showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                }else {
                    onComplete.onFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void getCartCount(final Activity act, GetCartCountParam getParams, final CategoryPresentor.OnCartCountCompleted onComplete) {
        RestAdapter restAdapter = RetroUtils.getHostAdapter(act, "https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.getCartCountRep(getParams, new Callback<SalesRepGetCartCountResponse>() {
            @Override
            public void success(SalesRepGetCartCountResponse mSalesRepGetCartCountResponse, Response response) {
                // Here the response code is a string matched with contains, not equals. When it
                // doesn't contain 200, no callback is made, so OnCartCountCompleted hears nothing.
                if (mSalesRepGetCartCountResponse.getResponseCode().contains("200")) {
                    // Count and total price are passed as two separate arguments read from the
                    // same result object.
                    onComplete.onCartCountSuccessfully(mSalesRepGetCartCountResponse.getResult().getCount(),mSalesRepGetCartCountResponse.getResult().getTotalPrice());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                    // Unlike getCategories, this failure path never calls back. A response leads
                    // to the popup or a printed stack trace, and a failure with no response does
                    // nothing.
                    if(error.getResponse() !=null) {
                        try {
                            // The parsed body is discarded, and whether parsing throws is all that
                            // decides if the popup appears.
                            error.getBodyAs(SessionTimeOutError.class);
                            DialogUtils.showLogoutPopup(act);
                        }
                        catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
