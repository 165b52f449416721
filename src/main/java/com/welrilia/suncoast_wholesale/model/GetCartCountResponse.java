/*
 * Reply nesting a Result with an item count and a cart total; cartTotal is a boxed Double, so it
 * can be null.
 */
package com.welrilia.suncoast_wholesale.model;

public class GetCartCountResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private int count;
        private Double cartTotal;

        public int getCount() {
            return count;
        }

        public Double getCartTotal() {
            return cartTotal;
        }
    }
}
