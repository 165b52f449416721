/*
 * Reply type that only inherits from BaseResponse and declares nothing itself.
 */
package com.welrilia.suncoast_wholesale.model;

public class SendSpecialProductRequestResponse extends BaseResponse {
}
