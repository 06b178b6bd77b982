/*
 * VIP plan list with a guide text and one entry per plan option.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * MemberPayListResponse
 */

public class MemberPayListResponse {

    public String vipGuide;
    public List<UserVipGearsConfListDTO> userVipGearsConfList;


    public static class UserVipGearsConfListDTO {
        public String createTime;
        public String updateTime;
        public String cueWords;
        public int id;
        public int payType;
        public int selected;
        public int sort;
        public int vipConfId;
        /**
         * Both prices are strings, so they must be parsed before computing a discount; vipDays,
         * sort and selected are ints.
         */
        public String vipCurrentPrice;
        public String vipOriginPrice;
        public int vipDays;
        public String corner;

    }
}
