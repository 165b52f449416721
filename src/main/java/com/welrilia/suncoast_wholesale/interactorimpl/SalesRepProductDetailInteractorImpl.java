/*
 * Drives the sales-rep product-detail screen with four API calls: product detail, adding to cart,
 * cart count and adding a special price. Each builds an endpoint from the activity, posts its
 * param object and passes the decoded reply to a presenter callback, and no state is shared
 * between them. Every method judges success by its own test: a present product, a message
 * containing "Success", a code containing "200", or a code equal to "200". An error body that can
 * be read shows the logout popup in place of a callback, and getCartCount never reports failures
 * at all.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.PresentorImpl.SalesRepProductDetailPresentorImpl;
import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SalesRepProductDetailInteractor;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailResponse;
import com.welrilia.suncoast_wholesale.model.SalesRepGetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.SalesRepProductDetailPresenter;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.view.AddProducttoCartResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SalesRepProductDetailInteractorImpl implements SalesRepProductDetailInteractor {

    @Override
    public void getProductDetail(final Activity mActivity, GetProductDetailParam mParam, final SalesRepProductDetailPresenter.GetProductDetailOnComplete mGetProductDetailOnComplete) {
        // A new endpoint proxy is created per call, the same as in each other method of this
        // class.
        ApiEndpointInterface mService = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        mService.getProductDetail(mParam, new Callback<GetProductDetailResponse>() {
            @Override
            public void success(GetProductDetailResponse mGetProductDetailResponse, Response response) {
                // Success needs both the result and the product inside it. A result with no
                // product sends the reply's message to onGetProductDetailFail, so the presenter
                // always receives a result holding a product.
                if(mGetProductDetailResponse.getResult() != null && mGetProductDetailResponse.getResult().getProduct() != null){
                    mGetProductDetailOnComplete.onGetProductDetailSuccess(mGetProductDetailResponse.getResult());
                }
                else {
                    mGetProductDetailOnComplete.onGetProductDetailFail(mGetProductDetailResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // An error response is handled as session expiry, with the logout popup shown and
                // no callback made. A missing response or an unreadable body sends server_error to
                // the caller.
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mGetProductDetailOnComplete.onGetProductDetailFail(mActivity.getString(R.string.server_error));
                    }
                } else {
                    mGetProductDetailOnComplete.onGetProductDetailFail(mActivity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void addProductToCart(final Activity mActivity, AddProductToCartParam mParam, final SalesRepProductDetailPresenter.OnComplete mOnComplete) {
        ApiEndpointInterface mService = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        // The reply type is imported from the view package, not the model package that the other
        // replies come from.
        mService.addToCart(mParam, new Callback<AddProducttoCartResponse>() {
            @Override
            public void success(AddProducttoCartResponse mAddProducttoCartResponse, Response response) {
                // This uses a substring match on the message, so any message containing "Success"
                // is accepted, unlike the exact match in reOrder. Only the cart ID from the result
                // is forwarded. Other messages go to onFail.
                if (mAddProducttoCartResponse.getMessage().contains("Success")){
                    mOnComplete.onSuccessfullyAdded(mAddProducttoCartResponse.getResult().getCartID());
                } else {
                    mOnComplete.onFail(mAddProducttoCartResponse.getMessage());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        // The body is converted only so that an unreadable one throws, which leads
                        // to onFail with server_error. A readable one shows the logout popup, and
                        // onFail is not called.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mOnComplete.onFail(mActivity.getString(R.string.server_error));
                    }
                } else {
                    mOnComplete.onFail(mActivity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void getCartCount(final Activity mActivity, GetCartCountParam mParam, final SalesRepProductDetailPresenter.OnCartCountCompleted mOnCartCountCompleted) {
        ApiEndpointInterface mApiEndpointInterface = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        mApiEndpointInterface.getCartCountRep(mParam, new Callback<SalesRepGetCartCountResponse>() {
            @Override
            public void success(SalesRepGetCartCountResponse mSalesRepGetCartCountResponse, Response response) {

                // The code is matched as a substring, as in the order-detail interactor. A
                // non-matching code makes no callback, and the result is read without a null check
                // when it matches.
                if (mSalesRepGetCartCountResponse.getResponseCode().contains("200")) {
                    mOnCartCountCompleted.onCartCountSuccessfully(mSalesRepGetCartCountResponse.getResult().getCount(), mSalesRepGetCartCountResponse.getResult().getTotalPrice());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Every failure path leaves the listener uncalled: an error response shows the
                // logout popup, and an unreadable body or no response only logs or does nothing.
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

    /**
     * The callback target is the concrete presenter implementation, not an interface, so its
     * success and fail methods are called on it directly.
     */
    @Override
    public void addSpecialPrice(final Activity mActivity, AddSpecialPriceParam mAddSpecialPriceParam, final SalesRepProductDetailPresentorImpl salesRepProductDetailPresentor) {

        ApiEndpointInterface mApiEndpointInterface = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        mApiEndpointInterface.addSpecialPrice(mAddSpecialPriceParam, new Callback<AddSpecialPriceResponse>() {
            @Override
            public void success(AddSpecialPriceResponse mAddSpecialPriceResponse, Response response) {

                // The code must equal "200" exactly. Unlike the order-detail version, equals is
                // called on the reply's code rather than on the literal.
                if (mAddSpecialPriceResponse.getResponseCode().equals("200")){
                    // The reply's message is passed on for success as well as for failure, so the
                    // presenter can show the server's text in both cases.
                    salesRepProductDetailPresentor.onAddSpecialPriceSuccess(mAddSpecialPriceResponse.getMessage());
                }else {
                    salesRepProductDetailPresentor.onAddSpecialPriceFail(mAddSpecialPriceResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An unreadable error body and a missing response both report the
                        // localized server_error string through the fail method. A readable error
                        // body shows only the logout popup.
                        salesRepProductDetailPresentor.onAddSpecialPriceFail(mActivity.getString(R.string.server_error));
                    }
                } else {
                    salesRepProductDetailPresentor.onAddSpecialPriceFail(mActivity.getString(R.string.server_error));
                }
            }
        });
    }
}
