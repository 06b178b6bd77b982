package com.rensatia.skits.model.response;

/**
 * AppCommonConfigResponse
 */

public class AppCommonConfigResponse {

    /**
     * countDownSecond : 60
     * myPageOpenVipGuide : i am guide for open vip!
     * rechargeLoginSwitch: 0
     * userPermissionSwitch : 1
     */
    public int countDownSecond;
    /**
     * kefuPhone is absent from the sample above and stays null if omitted.
     */
    public String kefuPhone;
    public String myPageOpenVipGuide;
    public int rechargeLoginSwitch;//充值未登录开关：0：关闭 ； 1：开启
    public int userPermissionSwitch;//用户权限开关：0：关闭 ； 1：开启
}
