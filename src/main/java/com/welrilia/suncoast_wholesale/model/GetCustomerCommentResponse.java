/*
 * Reply carrying a list of CustomerComment entries and a message, both exposed through getters
 * only.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class GetCustomerCommentResponse {
    private List<CustomerComment> result;
    private String message;

    public List<CustomerComment> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
