/*
 * Describes a payment order to create; every field, including vipGearId, is a string.
 */
package com.rensatia.skits.model.request;

/**
 * PayOrderRequest
 */

public class PayOrderRequest {
    public String payType;
    public String sourceInfo;
    public String sourceType;
    public String type;
    public String vipGearId;
}
