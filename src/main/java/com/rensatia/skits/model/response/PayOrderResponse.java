/*
 * Order result with an order id and an appPayResponse string.
 */
package com.rensatia.skits.model.response;

/**
 * PayOrderResponse
 */

public class PayOrderResponse {
    public String appPayResponse;
    public String orderId;
}
