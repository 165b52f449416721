/*
 * Reply carrying a list of CustomerAddress entries plus a message string, both read through
 * getters only.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class GetCustomerAddressRepResponse {
    private List<CustomerAddress> result;
    private String message;

    public List<CustomerAddress> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
