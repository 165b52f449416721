/*
 * Reply whose products sit one level down, inside a nested Result, so callers read
 * getResult().getProducts(); either step is null if that field was never filled.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class GetProductListResponse {
    private Result result;
    private String message;

    public Result getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class Result {
        private List<Product> products;

        public List<Product> getProducts() {
            return products;
        }
    }
}
