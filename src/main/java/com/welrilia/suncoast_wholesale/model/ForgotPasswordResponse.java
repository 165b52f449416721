/*
 * Reply type that inherits everything from BaseResponse and declares nothing more.
 */
package com.welrilia.suncoast_wholesale.model;

public class ForgotPasswordResponse extends BaseResponse {
}
