/*
 * The reply to AddSpecialPrice, read through the inherited code and message.
 */
package com.welrilia.suncoast_wholesale.model;

public class AddSpecialPriceResponse extends BaseResponse {
}
