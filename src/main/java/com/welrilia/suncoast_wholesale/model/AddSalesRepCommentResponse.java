package com.welrilia.suncoast_wholesale.model;

public class AddSalesRepCommentResponse {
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
        private int commentID;
        private int unloadCommentID;

        public int getCommentID() {
            return commentID;
        }

        public int getUnloadCommentID() {
            return unloadCommentID;
        }
    }
}
