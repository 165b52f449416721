/*
 * Reply with a FavouriteList list and a message; the tests count its result entries.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class GetFavouriteListResponse {
    private List<FavouriteList> result;
    private String message;

    public List<FavouriteList> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
