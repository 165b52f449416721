/*
 * Reply with a message and a nested Result holding one cartID, an int that reads 0 if never set.
 */
package com.welrilia.suncoast_wholesale.view;

public class AddProducttoCartResponse {
    private String message;
    private Result result;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private int cartID;

        public int getCartID() {
            return cartID;
        }
    }
}
