/*
 * Payment result with a body string and a success flag.
 */
package com.rensatia.skits.model.response;

/**
 * ZfbPayResponse
 */

public class ZfbPayResponse {
    public String body;
    public boolean success;
}
