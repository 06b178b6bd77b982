/*
 * One payment record; amount, award, cash, date and orderId are all strings.
 */
package com.rensatia.skits.model.response;

public class CoinPayRecordResponse {
    public String amount;
    public String award;
    public String cash;
    public String date;
    public String orderId;
}
