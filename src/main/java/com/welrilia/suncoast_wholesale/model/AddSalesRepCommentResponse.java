/*
 * The reply to the AddCommentsRep call. Besides the inherited code and message, it carries a
 * result that holds two comment IDs.
 */
package com.welrilia.suncoast_wholesale.model;

public class AddSalesRepCommentResponse extends BaseResponse {
    private Result result;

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
