/*
 * Reply carrying a list of Order entries plus a message, both read through getters.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class GetOrderHistoryResponse {
    private List<Order> result;
    private String message;

    public List<Order> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
