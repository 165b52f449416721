/*
 * Callback for a forgot-password request; success passes on the reply's message.
 */
package com.welrilia.suncoast_wholesale.presentor;

public interface ForgotPresentor {
    interface OnForgotPasswordComplete {
        void onSuccess(String message);
        void onFail(String message);
    }
}
