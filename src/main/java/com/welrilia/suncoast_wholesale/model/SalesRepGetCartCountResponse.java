/*
 * Reply with its own string responseCode and a nested Result holding item count, total price and
 * cartID, all primitives that read zero when never set; unlike many replies here it does not
 * extend BaseResponse.
 */
package com.welrilia.suncoast_wholesale.model;

public class SalesRepGetCartCountResponse {
    private String responseCode;
    private Result result;

    public String getResponseCode() {
        return responseCode;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private int count;
        private double totalPrice;
        private int cartID;

        public int getCount() {
            return count;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getCartID() {
            return cartID;
        }
    }
}
