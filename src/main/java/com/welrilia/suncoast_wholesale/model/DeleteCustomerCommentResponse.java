/*
 * The reply to DeleteCustomerComment, read through the inherited code and message.
 */
package com.welrilia.suncoast_wholesale.model;

public class DeleteCustomerCommentResponse extends BaseResponse {
}
