/*
 * Account summary with award and remain strings and two lists of ListDto records, which the class
 * doc splits into used and unused awards.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * AccountDetailResponse
 * 其中有两个list
 *
 * 一个是使用过的奖励:useUserAwardRecords
 * 一个是 没使用过的奖励:unUseUserAwardRecords
 */
public class AccountDetailResponse {
    public String award;
    public String remain;
    public List<ListDto> unUseUserAwardRecords;
    public List<ListDto> useUserAwardRecords;

    public static class ListDto{
        public String amount;
        public String date;
        public String orderId;
        public String remain;
        /**
         * type is an int, unlike the other record fields, which are all strings.
         */
        public int type;
    }
}
