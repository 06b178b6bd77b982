/*
 * Carries an order id, a pay mode and a status, all as strings.
 */
package com.rensatia.skits.model.request;

/**
 * PayNotifyRequest
 */

public class PayNotifyRequest {
    public String orderId;
    public String payMode;
    public String status;
}
