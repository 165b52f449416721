/*
 * Declares a nested callback that gets a message string on success or on failure.
 */
package com.welrilia.suncoast_wholesale.presentor;

public interface SpecialProdReqPresentor {
    interface OnSucessFully {
        void onSuccess(String message);
        void onFail(String message);
    }
}
