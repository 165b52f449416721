/*
 * Requests a password reset and reports the outcome through
 * ForgotPresentor.OnForgotPasswordComplete. forgotPassword obtains an adapter for a fixed base
 * URL, starts an asynchronous forgotPassword call and returns at once. The callback then chooses
 * onSuccess, onFail or the logout popup.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.ForgotPasswordInteractor;
import com.welrilia.suncoast_wholesale.model.ForgotPasswordParam;
import com.welrilia.suncoast_wholesale.model.ForgotPasswordResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.ForgotPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ForgotPasswordInteractorImpl implements ForgotPasswordInteractor {
    @Override
    public void forgotPassword(final Activity activity, ForgotPasswordParam mForgotPassParam, final ForgotPresentor.OnForgotPasswordComplete onComplete) {
        // The adapter and proxy are obtained on each call, so the class keeps no state.
        RestAdapter restAdapter = RetroUtils.getHostAdapter(activity,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.forgotPassword(mForgotPassParam, new Callback<ForgotPasswordResponse>() {
            @Override
            public void success(ForgotPasswordResponse mForgotPasswordResponse, Response response) {
                // Only an exact "200" code counts as success, and any other code, such as "400",
                // goes to onFail.
                if (mForgotPasswordResponse.getResponseCode().equals("200")) {
                    // Both branches forward the server's message, so the presenter receives server
                    // text on success as well as on failure.
                    onComplete.onSuccess(mForgotPasswordResponse.getMessage());
                } else {
                    onComplete.onFail(mForgotPasswordResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // An HTTP error response triggers the logout popup instead of onFail. A failure
                // with no response reports server_error, as does a body that won't parse as
                // SessionTimeOutError, which skips the popup.
                if(error.getResponse() !=null) {
                    try {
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
}
