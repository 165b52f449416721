/*
 * The reply to AddUpdateRecurringCartItems, read through the inherited code and message.
 */
package com.welrilia.suncoast_wholesale.model;

public class AddUpdateRecCartResponse extends BaseResponse {
}
