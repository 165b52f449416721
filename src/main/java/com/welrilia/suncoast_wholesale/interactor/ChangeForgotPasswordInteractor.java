/*
 * Declares one request, which submits a ChangeForgotPasswordParam and reports to the OnResult
 * callback of ChangeForgotPasswordPresentor.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.ChangeForgotPasswordParam;
import com.welrilia.suncoast_wholesale.presentor.ChangeForgotPasswordPresentor;

public interface ChangeForgotPasswordInteractor {
    void changeForgotPassword(Activity act, ChangeForgotPasswordParam changeForgotPassParam, ChangeForgotPasswordPresentor.OnResult onComplete);
}
