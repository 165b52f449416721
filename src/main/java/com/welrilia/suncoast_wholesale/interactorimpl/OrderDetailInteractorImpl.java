/*
 * Fetches an order's detail, places a reorder and reads the cart count through the remote service,
 * each as one asynchronous Retrofit call whose outcome goes to an OrderDetailPresentor callback.
 * Every method builds a new endpoint from the Activity and the base URL, so calls share no state
 * and need no order. Each success handler applies its own test: a non-empty result list, an exact
 * "Success" message, or a present cart total. Failures whose body converts to SessionTimeOutError
 * show the logout popup; otherwise getOrderDetail and reOrder report server_error, while
 * getCartCount reports nothing.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.OrderDetailInteractor;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailResponse;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.model.ReorderResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.OrderDetailPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderDetailInteractorImpl implements OrderDetailInteractor {
    /**
     * Sends the whole GetOrderDetailParam; onSuccesfully receives only the result list, not the
     * wrapping response.
     */
    @Override
    public void getOrderDetail(final Activity activity, final GetOrderDetailParam getOrderDetailParam, final OrderDetailPresentor.OnGetCartListItems onGetCartListItems) {
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).getOrderDeatil(getOrderDetailParam, new Callback<GetOrderDetailResponse>() {
            @Override
            public void success(GetOrderDetailResponse getOrderDetailResponse, Response response) {
                // An absent or empty result list is treated as failure and the server message goes
                // to onFail; for example, a result with 0 lines never reaches onSuccesfully.
                if (getOrderDetailResponse.getResult() != null && getOrderDetailResponse.getResult().size() > 0) {
                    onGetCartListItems.onSuccesfully(getOrderDetailResponse.getResult());
                } else {
                    onGetCartListItems.onFail(getOrderDetailResponse.getMessage());
                }
            }

            // With an HTTP response, the logout popup is shown once the body converts to
            // SessionTimeOutError. Otherwise, or with no response, onFail receives the server_error
            // string.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onGetCartListItems.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    // Error
                    onGetCartListItems.onFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void reOrder(final Activity activity, ReorderParam reorderParam, final OrderDetailPresentor.OnOrderPlaceSuccessfully onOrderPlaceSuccessfully) {
        // Sends ReorderParam; the success callback carries no data, only the signal that the order
        // went through.
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).reOrder(reorderParam, new Callback<ReorderResponse>() {
            @Override
            public void success(ReorderResponse reorderResponse, Response response) {
                // Requires a message that equals "Success" exactly, case included. Any other
                // text, or none, is passed on as the failure reason.
                if ("Success".equals(reorderResponse.getMessage())) {
                    onOrderPlaceSuccessfully.onPlaceOrderSuccessfully();
                } else {
                    onOrderPlaceSuccessfully.onPlaceOrderFail(reorderResponse.getMessage());
                }
            }

            // Same split as getOrderDetail: a readable reply shows the popup, and no reply or an
            // unreadable one reports server_error through onPlaceOrderFail.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onOrderPlaceSuccessfully.onPlaceOrderFail(activity.getString(R.string.server_error));
                    }
                } else {
                    // Error
                    onOrderPlaceSuccessfully.onPlaceOrderFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void getCartCount(final Activity activity, final GetCartCountParam getCartCountParam, final OrderDetailPresentor.OnCartCountCompleted onCartCountCompleted) {
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).getCartCount(getCartCountParam, new Callback<GetCartCountResponse>() {
            @Override
            public void success(GetCartCountResponse getCartCountResponse, Response response) {
                // Calls back only when the response, its result and the result's cart total are
                // all non-null; in every other case no callback runs at all.
                if (getCartCountResponse != null && getCartCountResponse.getResult() != null ) {
                    if(getCartCountResponse.getResult()!=null && getCartCountResponse.getResult().getCartTotal()!=null){
                        onCartCountCompleted.onCartCountSuccessfully(getCartCountResponse.getResult().getCount());
                    }
                }
            }

            // No path here calls onCartCountCompleted: a convertible body shows the popup, a
            // conversion error is only printed, and a missing response is ignored.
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
}
