package com.rensatia.skits.model.response;

/**
 * PayNotifyResponse
 */

public class PayNotifyResponse {

}
