/*
 * Adds or updates a favourite list, fetches all lists, deletes a list and reads the sales-rep cart
 * count. Each method obtains a Retrofit adapter for the same fixed base URL, creates the endpoint
 * proxy and starts one asynchronous call, returning before the result arrives. Results reach
 * FavouriteListPresentor callbacks: OnComplete serves both add-update and get-all,
 * OnDeleteFavCompleted serves the delete, and OnCartCountCompleted serves the cart count. The
 * methods share no fields, so calls may overlap in any order.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.FavouriteListInteractor;
import com.welrilia.suncoast_wholesale.model.AddUpdateFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.DeleteFavListParam;
import com.welrilia.suncoast_wholesale.model.DeleteFavoriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.SalesRepGetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.FavouriteListPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FavouriteListInteractorImpl implements FavouriteListInteractor {
    @Override
    public void addUpdateFavourite(final Activity activity, AddUpdatePantryListParam params, final FavouriteListPresentor.OnComplete onComplete) {
        // The adapter is requested on each call rather than stored, and every method below does
        // the same.
        RestAdapter restAdapter = RetroUtils.getHostAdapter(activity,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.addUpdateFavouriteList(params, new Callback<AddUpdateFavouriteListResponse>() {
            @Override
            public void success(AddUpdateFavouriteListResponse addUpdateFavouriteListResponse, Response response) {
                // Codes are matched with equals, so only the exact strings "200" and "202" get
                // their own branches. "202" goes to onFailMessage, a callback separate from
                // onFail. Any other code, such as "500", falls through to onFail, and both failure
                // callbacks carry the server's message.
                if (addUpdateFavouriteListResponse.getResponseCode().equals("200")) {
                    onComplete.onSuccess();
                } else if (addUpdateFavouriteListResponse.getResponseCode().equals("202")){
                    onComplete.onFailMessage(addUpdateFavouriteListResponse.getMessage());
                }else
                    onComplete.onFail(addUpdateFavouriteListResponse.getMessage());
            }
            @Override
            public void failure(RetrofitError error) {
                // An error that has a response is taken as session expiry and shows the logout
                // popup. onFail sees a failure with no response.
                if(error.getResponse() !=null) {
                    try {
                        // If the body won't parse as SessionTimeOutError, the popup is skipped and
                        // onFail gets server_error.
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
    public void getAllLists(final Activity act, GetFavouriteListParam getFavouriteListParams, final FavouriteListPresentor.OnComplete onComplete) {
        RestAdapter restAdapter = RetroUtils.getHostAdapter(act,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.getFavouriteList(getFavouriteListParams, new Callback<GetFavouriteListResponse>() {
            @Override
            public void success(GetFavouriteListResponse getFavouriteListResponse, Response response) {
                // Only a non-null, non-empty list counts as success. A list of size 0 goes to
                // onFail with the server's message.
                if (getFavouriteListResponse.getResult() != null && getFavouriteListResponse.getResult().size() > 0) {
                    // The whole response object is handed over, not just its list, which sets this
                    // apart from how other interactors pass results.
                    onComplete.onSuccessfullyGetList(getFavouriteListResponse);
                } else {
                    onComplete.onFail(getFavouriteListResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure without an HTTP response reports server_error to onFail. One with a
                // response goes to the logout popup path.
                if(error.getResponse() !=null) {
                    try {
                        // The parsed body is thrown away, and whether parsing throws alone decides
                        // between the popup and onFail.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils. showLogoutPopup(act);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onFail(act.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onFail(act.getString(R.string.server_error));
                }

            }
        });
    }

    @Override
    public void deleteFavouriteList(final Activity act, DeleteFavListParam mDeleteFavParam, final FavouriteListPresentor.OnDeleteFavCompleted onDeleteFavCompleted) {
        RestAdapter restAdapter = RetroUtils.getHostAdapter(act,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.deleteFavoriteList(mDeleteFavParam, new Callback<DeleteFavoriteListResponse>() {
            @Override
            public void success(DeleteFavoriteListResponse mDeleteFavoriteListResponse, Response response) {
                // Unlike addUpdateFavourite, the code is tested with contains rather than equals,
                // so "200" anywhere in the string is enough.
                if (mDeleteFavoriteListResponse.getResponseCode().contains("200")) {
                    // The success text comes from a local string resource, while the fail branch
                    // below forwards the server's message.
                    onDeleteFavCompleted.onDeleteFavListSuccessfully(act.getString(R.string.favorite_list_deleted_successfully));
                } else {
                    onDeleteFavCompleted.onDeleteFavListFail(mDeleteFavoriteListResponse.getMessage());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                // An error with a response shows the logout popup. Other errors report
                // server_error to onDeleteFavListFail.
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(act);
                    }catch (Exception e){
                        e.printStackTrace();
                        onDeleteFavCompleted.onDeleteFavListFail(act.getString(R.string.server_error));
                    }
                } else {
                    onDeleteFavCompleted.onDeleteFavListFail(act.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void getCartCount(final Activity act, GetCartCountParam getParams, final FavouriteListPresentor.OnCartCountCompleted onComplete) {
        RestAdapter restAdapter = RetroUtils.getHostAdapter(act,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.getCartCountRep(getParams, new Callback<SalesRepGetCartCountResponse>() {
            @Override
            public void success(SalesRepGetCartCountResponse mSalesRepGetCartCountResponse, Response response) {
                // This is the same check as in CategoryInteractorImpl.getCartCount: a code without
                // 200 produces no callback at all.
                if (mSalesRepGetCartCountResponse.getResponseCode().contains("200")) {
                    onComplete.onCartCountSuccessfully(mSalesRepGetCartCountResponse.getResult().getCount(),mSalesRepGetCartCountResponse.getResult().getTotalPrice());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // This failure path reports nothing to OnCartCountCompleted. A response leads only
                // to the popup or a printed stack trace, and no response leads to nothing.
                if(error.getResponse() !=null) {
                    try {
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
