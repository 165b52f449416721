package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class NotifyResponse {
    private String responseCode;
    private String message;
    private Result result;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Notification> notifications;

        public List<Notification> getNotifications() {
            return notifications;
        }
    }
}
