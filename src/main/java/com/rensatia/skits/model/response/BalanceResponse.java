/*
 * Balance with amount and remain, both kept as strings rather than numbers.
 */
package com.rensatia.skits.model.response;

public class BalanceResponse {

    public String amount;
    public String remain;
}
