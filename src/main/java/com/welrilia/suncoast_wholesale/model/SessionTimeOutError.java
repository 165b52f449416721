package com.welrilia.suncoast_wholesale.model;

/**
 * The body of an error reply that shows the logout popup.
 */
public class SessionTimeOutError {
}
