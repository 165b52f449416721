/*
 * Declares one request, which sends a special product request and reports to
 * SpecialProdReqPresentor's OnSucessFully callback.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.SendSpecialProductRequestParam;
import com.welrilia.suncoast_wholesale.presentor.SpecialProdReqPresentor;

public interface SpecialProdReqInteractor {
    void sendSplProdReq(Activity mActivity, SendSpecialProductRequestParam param, SpecialProdReqPresentor.OnSucessFully onSucessFully);
}
