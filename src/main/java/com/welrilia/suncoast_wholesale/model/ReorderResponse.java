/*
 * Reply holding only a message string, with no result payload.
 */
package com.welrilia.suncoast_wholesale.model;

public class ReorderResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
