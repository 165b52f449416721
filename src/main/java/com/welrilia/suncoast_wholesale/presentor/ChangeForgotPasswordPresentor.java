/*
 * Result callback for changing a forgotten password; success carries no value.
 */
package com.welrilia.suncoast_wholesale.presentor;

public interface ChangeForgotPasswordPresentor {
    interface OnResult {
        void onSuccess();
        void onFail(String message);
    }
}
