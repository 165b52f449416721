package com.welrilia.suncoast_wholesale.model;

/**
 * The reply to AddProductToFavList, read through the inherited code and message.
 */
public class AllProductToFavResponse extends BaseResponse {
}
