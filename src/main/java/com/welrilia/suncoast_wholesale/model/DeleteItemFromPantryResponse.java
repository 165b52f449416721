/*
 * Reply type adding nothing to BaseResponse; every member it has is inherited.
 */
package com.welrilia.suncoast_wholesale.model;

public class DeleteItemFromPantryResponse extends BaseResponse {
}
