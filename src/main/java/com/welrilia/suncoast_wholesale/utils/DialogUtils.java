package com.welrilia.suncoast_wholesale.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.welrilia.suncoast_wholesale.R;

public class DialogUtils {
    /**
     * Tells the user that the session has expired. Its one button logs out: what was stored is
     * cleared and the activity's task is closed.
     */
    public static void showLogoutPopup(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.session_expired_title)
                .setMessage(R.string.session_expired_message)
                .setCancelable(false)
                .setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceHandler.clear(activity);
                        activity.finishAffinity();
                    }
                })
                .show();
    }
}
