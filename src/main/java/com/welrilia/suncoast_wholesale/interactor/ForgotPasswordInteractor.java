/*
 * Declares one request, which sends a ForgotPasswordParam and reports to ForgotPresentor's
 * OnForgotPasswordComplete callback.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.ForgotPasswordParam;
import com.welrilia.suncoast_wholesale.presentor.ForgotPresentor;

public interface ForgotPasswordInteractor {
    void forgotPassword(Activity activity, ForgotPasswordParam mForgotPassParam, ForgotPresentor.OnForgotPasswordComplete onComplete);
}
