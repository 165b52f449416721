package com.welrilia.suncoast_wholesale.model;

/**
 * A reply that carries a response code and the server's message.
 */
public class BaseResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
