/*
 * Reply type that adds no members to the BaseResponse it extends.
 */
package com.welrilia.suncoast_wholesale.model;

public class DeleteFavoriteListResponse extends BaseResponse {
}
