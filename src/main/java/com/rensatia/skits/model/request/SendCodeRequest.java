/*
 * Request body holding only a phone number string.
 */
package com.rensatia.skits.model.request;

/**
 * SendCodeRequest
 */

public class SendCodeRequest {
    public String phone;
}
