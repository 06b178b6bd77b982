package com.zenlenix.model;

/**
 * The user's data from /user/app/userinfo; UserModel.saveAll keeps it.
 */
public class UserDataResponse {
    public String userid;
    public String nickName;
    public String vipEndDate;
    public String serverTime;
    public String myPageOpenVipGuideTip;
}
