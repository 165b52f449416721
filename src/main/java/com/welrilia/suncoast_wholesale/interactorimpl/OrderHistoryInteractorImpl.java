/*
 * Requests a customer's order history from the remote service and hands the outcome to an
 * OrderHistoryPresentor callback. getOrderHistory builds a fresh Retrofit endpoint from the
 * Activity and the base URL, sends the whole param object, and returns before the reply arrives.
 * The success path passes on the result list only when it has entries, and the failure path
 * chooses between the logout popup and the server_error string.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.OrderHistoryInteractor;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.OrderHistoryPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderHistoryInteractorImpl implements OrderHistoryInteractor {
//    Order History List
    @Override
    public void getOrderHistory(final Activity activity, GetOrderHistoryParam orderHistoryParam, final OrderHistoryPresentor.OnGetOrderHistoryCompleted onGetOrderHistoryCompleted) {
        // Nothing is held between calls, so each request builds its own endpoint and callback.
        RetroUtils.getHostAdapter(activity,
                "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).getOrderHistory(orderHistoryParam, new Callback<GetOrderHistoryResponse>() {
            @Override
            public void success(GetOrderHistoryResponse getOrderHistoryResponse, Response response) {
                // An empty list counts as failure: a result of 0 orders sends the server message
                // to onGetOrderHistoryFail, so onGetOrderHistorySucessfully only ever gets at
                // least one order.
                if (getOrderHistoryResponse.getResult() != null && getOrderHistoryResponse.getResult().size() > 0)
                    onGetOrderHistoryCompleted.onGetOrderHistorySucessfully(getOrderHistoryResponse.getResult());
                else
                    onGetOrderHistoryCompleted.onGetOrderHistoryFail(getOrderHistoryResponse.getMessage());
            }

            // Failures with no HTTP response report server_error to onGetOrderHistoryFail. Any
            // response leads to the logout popup if its body converts, and to server_error if not.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null) {
                    try {
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onGetOrderHistoryCompleted.onGetOrderHistoryFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onGetOrderHistoryCompleted.onGetOrderHistoryFail(activity.getString(R.string.server_error));
                }

            }
        });
    }
}
