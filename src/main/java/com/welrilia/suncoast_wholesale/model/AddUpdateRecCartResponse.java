package com.welrilia.suncoast_wholesale.model;

public class AddUpdateRecCartResponse {
    private String responseCode;
    private String message;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
