/*
 * The reply to AddCustomerComment, read through the inherited code and message.
 */
package com.welrilia.suncoast_wholesale.model;

public class AddCustomerCommentResponse extends BaseResponse {
}
