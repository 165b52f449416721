/*
 * Write-only parameter: listCustomerId can be set but has no getter.
 */
package com.welrilia.suncoast_wholesale.model;

public class GetProductListParam {
    private int listCustomerId;

    public void setListCustomerId(int listCustomerId) {
        this.listCustomerId = listCustomerId;
    }
}
