/*
 * Reply carrying a list of CartItem entries plus a message, both read through getters.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class GetOrderDetailResponse {
    private List<CartItem> result;
    private String message;

    public List<CartItem> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
