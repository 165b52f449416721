/*
 * The reply to AddUpdateFavouriteList, read through the inherited code and message.
 */
package com.welrilia.suncoast_wholesale.model;

public class AddUpdateFavouriteListResponse extends BaseResponse {
}
