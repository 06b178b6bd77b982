/*
 * Paged membership record list with a total count.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * MemberPayRecordResponse
 */

public class MemberPayRecordResponse {
    public List<ListDTO> list;
    public int total;

    public static class ListDTO {
        /**
         * days is an int while vipEndDate is a string; expire is a separate boolean.
         */
        public int days;
        public boolean expire;
        public int sourceType;
        public int userid;
        public String vipEndDate;
    }
}
