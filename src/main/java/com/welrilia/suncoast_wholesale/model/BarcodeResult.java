/*
 * The reply to BarcodeScan. It holds an int response code, a message and the matched product in
 * result.
 */
package com.welrilia.suncoast_wholesale.model;

public class BarcodeResult {
    private int responseCode;
    private String message;
    private Product result;

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public Product getResult() {
        return result;
    }
}
