/*
 * Login request body that pairs a phone number with a code string.
 */
package com.rensatia.skits.model.request;

/**
 * LoginRequest
 */

public class LoginRequest {
    public String code;
    public String phone;
}
