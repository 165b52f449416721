/*
 * Reply with a single ProductDetail result, not a list, and a message string.
 */
package com.welrilia.suncoast_wholesale.model;

public class GetProductDetailResponse {
    private ProductDetail result;
    private String message;

    public ProductDetail getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
