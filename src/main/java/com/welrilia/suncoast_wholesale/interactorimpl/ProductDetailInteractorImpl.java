/*
 * Issues the product-related service calls: loading a product, adding it to the cart, counting the
 * cart, listing and adding to favourite lists, setting a special price, sending an item enquiry
 * and removing a favourite. Each method builds a new Retrofit endpoint from the Activity and the
 * service base URL, starts one asynchronous request and returns. The reply becomes a call on the
 * callback passed in, mostly a ProductDetailPresenter interface, though the enquiry reports
 * through a ProductListPresenter one. Success is judged per method: a non-null product, a message
 * containing "Success", a non-empty list, or a response code compared with "200". Every failure
 * handler shows the logout popup when the error body converts to SessionTimeOutError.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.ProductDetailInteractor;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceResponse;
import com.welrilia.suncoast_wholesale.model.AllProductToFavResponse;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailResponse;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.ProductDetailPresenter;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.view.AddProducttoCartResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductDetailInteractorImpl implements ProductDetailInteractor {

    /**
     * Sends GetProductDetailParam and, on success, passes the whole result object rather than the
     * product alone.
     */
    @Override
    public void getProductDetail(final Activity activity, GetProductDetailParam getProductParam, final ProductDetailPresenter.GetProductDetailOnComplete onComplete) {
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).getProductDetail(getProductParam, new Callback<GetProductDetailResponse>() {
            @Override
            public void success(GetProductDetailResponse getProductDetailResponse, Response response) {
                // Both the result and its product must be present; a result with a null product is
                // reported like a missing one, with the server message going to
                // onGetProductDetailFail.
                if (getProductDetailResponse.getResult() != null && getProductDetailResponse.getResult().getProduct() != null)
                    onComplete.onGetProductDetailSuccess(getProductDetailResponse.getResult());
                else
                    onComplete.onGetProductDetailFail(getProductDetailResponse.getMessage());

            }

            // Without an HTTP response, onGetProductDetailFail gets the server_error string. With
            // one, the logout popup path runs, and server_error goes out if the body won't read.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onGetProductDetailFail(activity.getString(R.string.server_error));
                    }
                } else {
                    // Error
                    onComplete.onGetProductDetailFail(activity.getString(R.string.server_error));
                }
            }
        });
    }


    //    Add product to cart
    @Override
    public void addProductToCart(final Activity activity, AddProductToCartParam addProductToCartParam, final ProductDetailPresenter.OnComplete onComplete) {
        // Posts the cart addition through addToCart; the reply type, AddProducttoCartResponse, is
        // imported from the view package, and the success callback takes no arguments.
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).addToCart(addProductToCartParam, new Callback<AddProducttoCartResponse>() {
            @Override
            public void success(AddProducttoCartResponse addProducttoCartResponse, Response response) {
                // The message must be non-null, and any message containing "Success" counts. Other
                // messages go to onFail.
                if (addProducttoCartResponse.getMessage().contains("Success")) {
                    onComplete.onSuccessfullyAdded();
                } else {
                    onComplete.onFail(addProducttoCartResponse.getMessage());
                }
            }

            // A conversion error and a missing response both report server_error through onFail,
            // the same method used when the server rejects the add.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    // Error
                    onComplete.onFail(activity.getString(R.string.server_error));
                }
            }
        });
    }


    /**
     * Same cart count request and guards as OrderDetailInteractorImpl.getCartCount, reporting to
     * ProductDetailPresenter's callback instead.
     */
    @Override
    public void getCartCount(final Activity activity, final GetCartCountParam getCartCountParam, final ProductDetailPresenter.OnCartCountCompleted onCartCountCompleted) {
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).getCartCount(getCartCountParam, new Callback<GetCartCountResponse>() {
            @Override
            public void success(GetCartCountResponse getCartCountResponse, Response response) {
                // A callback runs only when the response, its result and the result's cart total
                // are all non-null; any other reply is dropped without notice.
                if (getCartCountResponse != null && getCartCountResponse.getResult() != null ) {
                    if(getCartCountResponse.getResult()!=null && getCartCountResponse.getResult().getCartTotal()!=null){
                        onCartCountCompleted.onCartCountSuccessfully(getCartCountResponse.getResult().getCount());
                    }
                }
            }

            // No branch here reaches onCartCountCompleted, so a failure yields at most the logout
            // popup or a printed stack trace.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * productID is not sent to the server; it is captured by the anonymous Callback and handed
     * back with the lists, so the callback learns which product they were loaded for.
     */
    @Override
    public void getAllLists(final Activity activity, GetFavouriteListParam getFavouriteListParam, final ProductDetailPresenter.OnComplete onComplete, final Integer productID) {
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).getFavouriteList(getFavouriteListParam, new Callback<GetFavouriteListResponse>() {
            @Override
            public void success(GetFavouriteListResponse favouriteList, Response response) {
                // An empty or missing list goes to onSuccessfullyGetListFail with the server
                // message, a different method from the onFail used for network failures; for
                // example, 0 lists never reaches onSuccessfullyGetList.
                if (favouriteList.getResult() != null && favouriteList.getResult().size() > 0) {
                    onComplete.onSuccessfullyGetList(favouriteList.getResult(), productID);
                } else {
                    onComplete.onSuccessfullyGetListFail(favouriteList.getMessage());
                }
            }

            // Network and conversion failures report server_error through onFail, not through
            // onSuccessfullyGetListFail.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onFail(activity.getString(R.string.server_error));
                }

            }
        });
    }

    /**
     * Adds a product to a favourite list; the success callback carries no data back.
     */
    @Override
    public void addProductToFavList(final Activity activity, AddProductToFavParam addProductToFavParam, final ProductDetailPresenter.OnComplete onComplete) {
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).addProductToFavList(addProductToFavParam, new Callback<AllProductToFavResponse>() {
            @Override
            public void success(AllProductToFavResponse allProductToFavResponse, Response response) {
                // Uses contains, so any code with the characters 200 inside it counts: "200" and
                // "2001" both succeed, while "201" fails.
                if (allProductToFavResponse.getResponseCode().contains("200")) {
                    onComplete.productAddedFavSuccesfully();
                } else {
                    // A rejected add reports through onAddProductFail, while the failure handler
                    // below uses onFail for network and conversion errors.
                    onComplete.onAddProductFail(allProductToFavResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    // Error
                    onComplete.onFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * The Activity parameter is named mActivity here; it plays the same role as activity
     * elsewhere, feeding the adapter, the popup and the server_error string.
     */
    @Override
    public void addSpecialPrice(final Activity mActivity, AddSpecialPriceParam param, final ProductDetailPresenter.OnAddSpecialPriceCompleted onAddSpecialPriceCompleted) {

        RetroUtils.getHostAdapter(mActivity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).addSpecialPrice(param, new Callback<AddSpecialPriceResponse>() {
            @Override
            public void success(AddSpecialPriceResponse addSpecialPriceResponse, Response response) {
                // Requires an exact "200"; both branches forward the server message, so the
                // success callback receives text as well as the signal.
                if (addSpecialPriceResponse.getResponseCode().equals("200")) {
                    onAddSpecialPriceCompleted.onAddSpecialPriceSuccess(addSpecialPriceResponse.getMessage());
                } else {
                    onAddSpecialPriceCompleted.onAddSpecialPriceFail(addSpecialPriceResponse.getMessage());
                }
            }

            // Failures with no HTTP response report server_error to onAddSpecialPriceFail.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onAddSpecialPriceCompleted.onAddSpecialPriceFail(mActivity.getString(R.string.server_error));
                    }
                } else {
                    onAddSpecialPriceCompleted.onAddSpecialPriceFail(mActivity.getString(R.string.server_error));
                }

            }
        });
    }

    /**
     * Reports through ProductListPresenter.OnSendEnquiryCompleted rather than a
     * ProductDetailPresenter type, so callers must supply that interface.
     */
    @Override
    public void sendItemEnquiy(final Activity activity, SendItemEnquiryParam itemEnquiryParam, final ProductListPresenter.OnSendEnquiryCompleted onSendEnquiryCompleted) {
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).sendItemEnquiry(itemEnquiryParam, new Callback<SendItemEnquiryResponse>() {
            @Override
            public void success(SendItemEnquiryResponse sendItemEnquiryResponse, Response response) {
                // Uses contains("200") like addProductToFavList, and both branches forward the
                // server message; for example, code "200" sends it to onSendEnquirySuccess.
                if (sendItemEnquiryResponse.getResponseCode().contains("200")) {
                    onSendEnquiryCompleted.onSendEnquirySuccess(sendItemEnquiryResponse.getMessage());
                } else {
                    onSendEnquiryCompleted.onSendEnquiryFail(sendItemEnquiryResponse.getMessage());
                }
            }

            // Network and conversion failures both reach onSendEnquiryFail with server_error.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onSendEnquiryCompleted.onSendEnquiryFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onSendEnquiryCompleted.onSendEnquiryFail(activity.getString(R.string.server_error));
                }

            }
        });
    }
    //un-favorite product
    @Override
    public void unFavoriteItem(final Activity activity, DeleteItemFromPantryParam deleteItemFromPantryParam, final ProductDetailPresenter.onUnFavorite onComplete) {
        // Removing a favourite goes through deleteItemFromPantry with DeleteItemFromPantryParam;
        // success passes nothing back.
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).deleteItemFromPantry(deleteItemFromPantryParam, new Callback<DeleteItemFromPantryResponse>() {
            @Override
            public void success(DeleteItemFromPantryResponse deleteItemFromPantryResponse, Response response) {
                // Exact match on "200" as in addSpecialPrice; any other code sends the server
                // message to onUnFavoriteFailure.
                if (deleteItemFromPantryResponse.getResponseCode().equals("200")) {
                    onComplete.onUnFavoriteSuccess();
                } else {
                    onComplete.onUnFavoriteFailure(deleteItemFromPantryResponse.getMessage());
                }
            }

            // A body that converts shows the logout popup; otherwise, with or without a response,
            // onUnFavoriteFailure gets server_error.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onUnFavoriteFailure(activity.getString(R.string.server_error));
                    }
                } else {
                    // Error
                    onComplete.onUnFavoriteFailure(activity.getString(R.string.server_error));
                }
            }
        });
    }
}
