/*
 * Static helpers over one private SharedPreferences file that read and write integers by key and
 * wipe every key. Writes and clears use apply(), so the in-memory values change at once while the
 * disk write happens asynchronously.
 */
package com.welrilia.suncoast_wholesale.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHandler {
    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    public static final String Existing_Cart = "Existing_Cart";

    private static final String PREFERENCES_NAME = "suncoast_wholesale";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static int readInteger(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Removes every key in the file, including CUSTOMER_ID and Existing_Cart.
     */
    public static void clear(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
