/*
 * Payment parameters, all kept as strings including timestamp; package is a Java keyword and
 * cannot be a field name.
 */
package com.rensatia.skits.model.response;

/**
 * WxPayResponse
 */

public class WxPayResponse {
    public String appid;
    public String nonceStr;
    public String packageVal;
    public String partnerId;
    public String prepayId;
    public String sign;
    public String timestamp;
}
