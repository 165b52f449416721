package com.welrilia.suncoast_wholesale.api;

import android.content.Context;

import retrofit.RestAdapter;

public class RetroUtils {
    /**
     * When set, this system property replaces every base URL that the interactors pass in, so
     * that the calls go to another server (a test server on this machine, for one).
     */
    public static final String BASE_URL_PROPERTY = "wholesale.baseUrl";

    public static RestAdapter getHostAdapter(Context context, String baseUrl) {
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .build();
    }
}
