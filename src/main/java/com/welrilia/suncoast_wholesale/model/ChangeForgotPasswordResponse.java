/*
 * The reply to ResetPassword, read through the inherited code and message.
 */
package com.welrilia.suncoast_wholesale.model;

public class ChangeForgotPasswordResponse extends BaseResponse {
}
