/*
 * Wraps four sales-rep order-detail API calls (order detail, reorder, cart count and adding a
 * special price) behind the interactor interface. Each method builds an ApiEndpointInterface from
 * the given activity, sends the param object and turns the asynchronous Retrofit reply into calls
 * on the listener it was given. Successes are judged by a different test in each method: a
 * non-empty result list, an exact message, a response code containing "200", or a code equal to
 * "200". On failure, each method shows the logout popup when an error body can be read.
 * getCartCount is the only one that never reports failure back to its listener.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SalesRepOrderDetailInteractor;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailResponse;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.model.ReorderResponse;
import com.welrilia.suncoast_wholesale.model.SalesRepGetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.SalesRepOrderDetailPresentor;
import com.welrilia.suncoast_wholesale.presentor.SideViewListPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SalesRepOrderDetailInteractorImpl implements SalesRepOrderDetailInteractor {

    @Override
    public void getOrderDetail(final Activity mActivity, GetOrderDetailParam mParam, final SalesRepOrderDetailPresentor.OnGetCartListItems mOnGetCartListItems) {
        // A new endpoint proxy is built from the activity on every call and nothing is kept
        // between calls, so the four methods share no state and can run in any order.
        ApiEndpointInterface mEndpointInterface = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        mEndpointInterface.getOrderDeatil(mParam, new Callback<GetOrderDetailResponse>() {
            @Override
            public void success(GetOrderDetailResponse mGetOrderDetailResponse, Response response) {
                // A null result and an empty list both count as failure, so onSuccesfully only
                // ever receives a list with at least one entry. For example, a reply whose result
                // is [] sends the reply's message to onFail instead.
                if(mGetOrderDetailResponse.getResult() != null && mGetOrderDetailResponse.getResult().size() >0){
                    mOnGetCartListItems.onSuccesfully(mGetOrderDetailResponse.getResult());
                }
                else {
                    mOnGetCartListItems.onFail(mGetOrderDetailResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Any HTTP error response is handled as an expired session: the body is read as
                // SessionTimeOutError and the logout popup is shown, and the caller's callback is
                // not called. If reading the body throws, the popup is skipped and the caller gets
                // server_error.
                if (error.getResponse() != null) {
                    try {
                        // The converted body is thrown away. The call only matters because it
                        // throws when the body cannot be read, and that is what switches handling
                        // to the catch branch below.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mOnGetCartListItems.onFail(mActivity.getString(R.string.server_error));
                    }
                } else {
                    // When no response arrived at all, such as a network failure, the caller
                    // gets the generic server_error text.
                    mOnGetCartListItems.onFail(mActivity.getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * Whether the reorder worked is decided only by the reply's message text. No result data is
     * passed to the listener, only a success signal or a failure reason.
     */
    @Override
    public void reOrder(final Activity mActivity, ReorderParam mParam, final SalesRepOrderDetailPresentor.OnOrderPlaceSuccessfully mOnOrderPlaceSuccessfully) {

        ApiEndpointInterface mEndpointInterface = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        mEndpointInterface.reOrder(mParam, new Callback<ReorderResponse>() {
            @Override
            public void success(ReorderResponse mReorderResponse, Response response) {
                // Success here needs an exact, case-sensitive "Success" message. Any other text, or
                // none, is passed to onPlaceOrderFail as the reason.
                if("Success".equals(mReorderResponse.getMessage())){
                    mOnOrderPlaceSuccessfully.onPlaceOrderSuccessfully();
                }
                else {
                    mOnOrderPlaceSuccessfully.onPlaceOrderFail(mReorderResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The dispatch matches getOrderDetail. An error body that can be read shows the
                // logout popup and onPlaceOrderFail is not called. onPlaceOrderFail gets
                // server_error only when no response arrived or the body cannot be read.
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mOnOrderPlaceSuccessfully.onPlaceOrderFail(mActivity.getString(R.string.server_error));
                    }
                } else {
                    mOnOrderPlaceSuccessfully.onPlaceOrderFail(mActivity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void getCartCount(final Activity mActivity, GetCartCountParam mParam, final SalesRepOrderDetailPresentor.OnCartCountCompleted mOnCartCountCompleted) {


        ApiEndpointInterface mApiEndpointInterface = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        mApiEndpointInterface.getCartCountRep(mParam, new Callback<SalesRepGetCartCountResponse>() {
            @Override
            public void success(SalesRepGetCartCountResponse mSalesRepGetCartCountResponse, Response response) {

                // The response code is matched as a substring, so "200" passes, and so would any
                // longer code containing those three digits. When it does not match, the listener
                // is not called at all.
                if (mSalesRepGetCartCountResponse.getResponseCode().contains("200")) {
                    // Count and total price are both read from the result, and the result is used
                    // without a null check once the code has matched.
                    mOnCartCountCompleted.onCartCountSuccessfully(mSalesRepGetCartCountResponse.getResult().getCount(), mSalesRepGetCartCountResponse.getResult().getTotalPrice());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // No branch of this failure handler calls the listener. An error response only
                // shows the logout popup, and an unreadable body only prints a stack trace, so the
                // caller hears nothing when the cart count fails.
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
     * The listener here is the side-view list presenter's callback, not one from the order-detail
     * presenter, so these results go to that screen's handlers.
     */
    @Override
    public void addSpecialPrice(final Activity mActivity, AddSpecialPriceParam mAddSpecialPriceParam, final SideViewListPresentor.OnAddSpecialPriceCompleted mAddSpecialPriceCompleted) {

        ApiEndpointInterface mApiEndpointInterface = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        mApiEndpointInterface.addSpecialPrice(mAddSpecialPriceParam, new Callback<AddSpecialPriceResponse>() {
            @Override
            public void success(AddSpecialPriceResponse mAddSpecialPriceResponse, Response response) {
                // Calling equals on the literal keeps a null response code out of trouble: it goes
                // to the fail branch with the reply's message. Unlike getCartCount, the match here
                // is exact.
                if ("200".equals(mAddSpecialPriceResponse.getResponseCode())) {
                    mAddSpecialPriceCompleted.onAddSpecialPriceSuccess();
                } else {
                    mAddSpecialPriceCompleted.onAddSpecialPriceFail(mAddSpecialPriceResponse.getMessage());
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
                        mAddSpecialPriceCompleted.onAddSpecialPriceFail(mActivity.getString(R.string.server_error));
                    }
                } else {
                    mAddSpecialPriceCompleted.onAddSpecialPriceFail(mActivity.getString(R.string.server_error));
                }
            }
        });
    }
}
