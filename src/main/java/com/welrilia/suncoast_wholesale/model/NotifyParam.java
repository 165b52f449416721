/*
 * Carries customerID read-only; with no setter, the tests fill it by parsing JSON.
 */
package com.welrilia.suncoast_wholesale.model;

public class NotifyParam {
    private int customerID;

    public int getCustomerID() {
        return customerID;
    }
}
