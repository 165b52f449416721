/*
 * Fetches a sales rep's order history and passes it to a presenter callback. The single method
 * builds an endpoint from the activity, posts the param object and reports either the result list
 * or a failure message. When the server answers with an error body, the logout popup is shown in
 * place of a callback.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SalesRepOrderHistoryInteractor;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.SalesRepOrderHistoryPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SalesRepOrderHistoryInteractorImpl implements SalesRepOrderHistoryInteractor {


    @Override
    public void getOrderHistory(final Activity mActivity, GetOrderHistoryParam mParam, final SalesRepOrderHistoryPresentor.OnGetOrderHistoryCompleted mOnGetOrderHistoryCompleted) {
        // The endpoint is rebuilt on each call, so no state is kept between history requests.
        ApiEndpointInterface mApiEndpointInterface = RetroUtils.getHostAdapter(mActivity, "https://order-api.example/api/").create(ApiEndpointInterface.class);
        mApiEndpointInterface.getOrderHistoryRep(mParam, new Callback<GetOrderHistoryResponse>() {
            @Override
            public void success(GetOrderHistoryResponse mRepOrderHistoryResponse, Response response) {

                // Only a non-null, non-empty result list is treated as success. An empty history,
                // such as a rep with no orders, goes to onGetOrderHistoryFail with the server's
                // message, so the presenter cannot tell it apart from a server-side failure.
                if (mRepOrderHistoryResponse.getResult()!=null && mRepOrderHistoryResponse.getResult().size()>0) {
                    mOnGetOrderHistoryCompleted.onGetOrderHistorySucessfully(mRepOrderHistoryResponse.getResult());
                }
                else {
                    mOnGetOrderHistoryCompleted.onGetOrderHistoryFail(mRepOrderHistoryResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // An error response shows the logout popup. With no response, such as a network
                // failure, or an unreadable body, onGetOrderHistoryFail gets server_error.
                if (error.getResponse() != null) {
                    try {
                        // The parsed body is not used. The conversion is only there to throw on an
                        // unreadable body and so move into the catch branch.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mOnGetOrderHistoryCompleted.onGetOrderHistoryFail(mActivity.getString(R.string.server_error));
                    }
                } else {
                    mOnGetOrderHistoryCompleted.onGetOrderHistoryFail(mActivity.getString(R.string.server_error));
                }
            }
        });
    }
}
