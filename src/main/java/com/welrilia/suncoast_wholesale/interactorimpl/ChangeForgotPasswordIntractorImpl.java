/*
 * Submits a new password for the forgot-password flow and reports the outcome through
 * ChangeForgotPasswordPresentor.OnResult. changeForgotPassword starts an asynchronous
 * resetPassword call and returns at once, and the callback then chooses between onSuccess, onFail
 * and the logout popup.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.ChangeForgotPasswordInteractor;
import com.welrilia.suncoast_wholesale.model.ChangeForgotPasswordParam;
import com.welrilia.suncoast_wholesale.model.ChangeForgotPasswordResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.ChangeForgotPasswordPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeForgotPasswordIntractorImpl implements ChangeForgotPasswordInteractor {
    @Override
    public void changeForgotPassword(final Activity act, ChangeForgotPasswordParam changeForgotPassParam, final ChangeForgotPasswordPresentor.OnResult onComplete) {
        // The adapter and proxy are obtained per call, so the class holds no state between
        // requests.
        RestAdapter restAdapter = RetroUtils.getHostAdapter(act,"https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.resetPassword(changeForgotPassParam, new Callback<ChangeForgotPasswordResponse>() {
            @Override
            public void success(ChangeForgotPasswordResponse mChangeForgotPasswordResponse, Response response) {
                // The code is a string that is null-checked first and then compared with equals,
                // so only an exact "200" succeeds. For example, "201" or a null code goes to
                // onFail.
                if (mChangeForgotPasswordResponse.getResponseCode() != null
                        && mChangeForgotPasswordResponse.getResponseCode().equals("200")) {
                    // onSuccess takes no arguments, so the server's message is not passed on when
                    // the reset succeeds.
                    onComplete.onSuccess();
                } else {
                    // On failure the server's message is forwarded exactly as received.
                    onComplete.onFail(mChangeForgotPasswordResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(error.getResponse() !=null) {
                    try {
                        // The popup depends on the body parsing as SessionTimeOutError. Otherwise
                        // a stack trace is printed and onFail gets server_error.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils. showLogoutPopup(act);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onFail(act.getString(R.string.server_error));
                    }
                }else {
                    onComplete.onFail(act.getString(R.string.server_error));
                }
            }
        });
    }
}
