/*
 * Stores the signed-in user's fields and a few settings as entries in the MMKV store named
 * user_model, behind a lazily created singleton. saveAll writes the profile fields of a
 * UserDataResponse; the token is written only through setToken. Getters read each key back with a
 * default. clearAll removes only the keys in USER_KEYS, so kefuPhone, countDownTime and
 * memberLogin survive it.
 */
package com.zenlenix.model;

import com.tencent.mmkv.MMKV;

/**
 * The logged-in user and the common config, kept in MMKV. clearAll drops the user and keeps the
 * config.
 */
public final class UserModel {
    /**
     * The keys saveAll and setToken write; a new user field must be added here too, or clearAll
     * will leave it behind.
     */
    private static final String[] USER_KEYS = {"token", "userid", "nickName", "vipEndDate", "serverTime", "myPageOpenVipGuideTip"};
    private static UserModel instance;

    /**
     * synchronized so two threads cannot each create an instance on first use.
     */
    public static synchronized UserModel getInstance() {
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    private MMKV mmkv() {
        return MMKV.mmkvWithID("user_model");
    }

    public void saveAll(UserDataResponse user) {
        mmkv().encode("userid", user.userid);
        mmkv().encode("nickName", user.nickName);
        mmkv().encode("vipEndDate", user.vipEndDate);
        mmkv().encode("serverTime", user.serverTime);
        mmkv().encode("myPageOpenVipGuideTip", user.myPageOpenVipGuideTip);
    }

    public void clearAll() {
        mmkv().removeValuesForKeys(USER_KEYS);
    }

    public String getToken() {
        // An absent key comes back as the empty string, so callers test for empty rather than
        // null.
        return mmkv().decodeString("token", "");
    }

    public void setToken(String token) {
        mmkv().encode("token", token);
    }

    public String getUserid() {
        return mmkv().decodeString("userid", "");
    }

    public String getNickName() {
        return mmkv().decodeString("nickName", "");
    }

    public String getVipEndDate() {
        return mmkv().decodeString("vipEndDate", "");
    }

    public String getServerTime() {
        return mmkv().decodeString("serverTime", "");
    }

    public String getMyPageOpenVipGuideTip() {
        return mmkv().decodeString("myPageOpenVipGuideTip", "");
    }

    public String getKefuPhone() {
        return mmkv().decodeString("kefuPhone", "");
    }

    public void setKefuPhone(String kefuPhone) {
        mmkv().encode("kefuPhone", kefuPhone);
    }

    public int getCountDownTime() {
        return mmkv().decodeInt("countDownTime", 0);
    }

    public void setCountDownTime(int seconds) {
        mmkv().encode("countDownTime", seconds);
    }

    public boolean getMemberLogin() {
        return mmkv().decodeBool("memberLogin", false);
    }

    /**
     * Takes the config's rechargeLoginSwitch: 1 asks for login before paying.
     */
    public void setMemberLogin(int rechargeLoginSwitch) {
        // Only the value 1 stores true; 0 or any other number stores false.
        mmkv().encode("memberLogin", rechargeLoginSwitch == 1);
    }
}
