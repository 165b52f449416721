/*
 * Sends one special-product request to the service and reports the outcome through the presenter's
 * OnSucessFully callback. sendSplProdReq calls RetroUtils.getHostAdapter and create on each
 * request. Retrofit then delivers the reply to an anonymous Callback, which keeps the Activity for
 * string lookup and for the logout popup.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SpecialProdReqInteractor;
import com.welrilia.suncoast_wholesale.model.SendSpecialProductRequestParam;
import com.welrilia.suncoast_wholesale.model.SendSpecialProductRequestResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.SpecialProdReqPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SpecialProdReqInteractorImpl implements SpecialProdReqInteractor {
    @Override
    public void sendSplProdReq(final Activity mActivity, SendSpecialProductRequestParam param, final SpecialProdReqPresentor.OnSucessFully onSucessFully) {


        RetroUtils.getHostAdapter(mActivity, "https://api.wholesale.example/service/").create(ApiEndpointInterface.class).
                sendSpecialProdRequest(param, new Callback<SendSpecialProductRequestResponse>() {
                    @Override
                    public void success(SendSpecialProductRequestResponse sendSpecialProductRequestResponse, Response response) {
                        // Only an exact "200" counts as success. Both branches pass the server's
                        // message, so the text shown on success also comes from the service.
                        if (sendSpecialProductRequestResponse.getResponseCode().equals("200")) {
                            onSucessFully.onSuccess(sendSpecialProductRequestResponse.getMessage());
                        } else {
                            onSucessFully.onFail(sendSpecialProductRequestResponse.getMessage());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // When the logout popup is shown, handling ends without calling onSuccess
                        // or onFail, so the presenter hears nothing about this request.
                        if (error.getResponse() != null) {
                            try {

                                // The logout popup appears only if the error body converts to
                                // SessionTimeOutError. Otherwise, as for a failure without a
                                // response, onFail gets server_error.
                                error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(mActivity);

                            } catch (Exception e) {
                                e.printStackTrace();
                                onSucessFully.onFail(mActivity.getString(R.string.server_error));
                            }

                        } else {
                            onSucessFully.onFail(mActivity.getString(R.string.server_error));
                        }


                    }
                });
    }
}
