/*
 * Notification reply: the list sits inside a nested Result and the message comes from
 * BaseResponse; an OK reply without result leaves getResult() null.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class NotifyResponse extends BaseResponse {
    private Result result;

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
