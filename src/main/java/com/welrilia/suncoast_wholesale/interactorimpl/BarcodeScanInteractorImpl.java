/*
 * Sends a scanned barcode to the wholesale service and reports the outcome to a
 * BarcodeScanPresentor. onBarcodeScan obtains a Retrofit adapter for a fixed base URL, creates the
 * endpoint proxy and starts an asynchronous barcodeScan call. The method returns before any result
 * exists, and the callback later sends a usable result to onVerifyBarcodeSuccess. Every other
 * outcome goes either to onVerifyBarcodeFailure or to the logout popup.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.BarcodeScanInteractor;
import com.welrilia.suncoast_wholesale.model.BarcodeResult;
import com.welrilia.suncoast_wholesale.model.BarcodeScanInputParam;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.BarcodeScanPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BarcodeScanInteractorImpl implements BarcodeScanInteractor {
    @Override
    public void onBarcodeScan(final Activity activity, BarcodeScanInputParam mBarcodeScanInputParam, final BarcodeScanPresentor barcodeScanPresentor) {
        // The adapter and proxy are obtained on every scan rather than held in a field, so the
        // class keeps no state between calls.
        RestAdapter restAdapter = RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service/");
        ApiEndpointInterface apiService = restAdapter.create(ApiEndpointInterface.class);
        apiService.barcodeScan(mBarcodeScanInputParam, new Callback<BarcodeResult>() {
            @Override
            public void success(BarcodeResult mBarcodeResult, Response response) {
                // Success needs both a non-null result and an integer response code of exactly
                // 200. A body with code 200 but no result still takes the failure branch.
                if (mBarcodeResult.getResult() != null && mBarcodeResult.getResponseCode() == 200) {
                    barcodeScanPresentor.onVerifyBarcodeSuccess(mBarcodeResult);
                } else {
                    // TextUtils.isEmpty treats null and "" alike, so a missing or blank server
                    // message falls back to the local server_error string.
                    if (!TextUtils.isEmpty(mBarcodeResult.getMessage()))
                        barcodeScanPresentor.onVerifyBarcodeFailure(mBarcodeResult.getMessage());
                    else
                        barcodeScanPresentor.onVerifyBarcodeFailure(activity.getString(R.string.server_error));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Any error carrying an HTTP response is treated as an expired session, whatever
                // its status. A failure with no response reaches the presenter with server_error.
                if (error.getResponse() != null) {
                    try {
                        // The popup shows only if the body parses as SessionTimeOutError.
                        // Otherwise the exception is printed and the presenter gets server_error.
                        error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        barcodeScanPresentor.onVerifyBarcodeFailure(activity.getString(R.string.server_error));
                    }
                } else {
                    barcodeScanPresentor.onVerifyBarcodeFailure(activity.getString(R.string.server_error));
                }
            }
        });

    }
}
