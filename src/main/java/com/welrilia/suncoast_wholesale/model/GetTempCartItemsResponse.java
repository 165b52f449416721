/*
 * Reply nesting a CartItem list and cartTotal inside Result, plus a message; cartTotal is a
 * primitive double, so it reads 0.0 when never set, unlike the boxed total in
 * GetCartCountResponse.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class GetTempCartItemsResponse {
    private Result result;
    private String message;

    public Result getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class Result {
        private List<CartItem> cartItems;
        private double cartTotal;

        public List<CartItem> getCartItems() {
            return cartItems;
        }

        public double getCartTotal() {
            return cartTotal;
        }
    }
}
