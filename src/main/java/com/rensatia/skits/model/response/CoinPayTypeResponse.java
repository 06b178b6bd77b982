/*
 * Wraps a list of recharge gear entries, each with price, quantity, award and display fields.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * CoinPayTypeResponse
 */

public class CoinPayTypeResponse {

    public List<UserRechargeGearsConfListDTO> userRechargeGearsConfList;

    public static class UserRechargeGearsConfListDTO {
        public String award;
        public String confId;
        public String corner;
        public String createTime;
        public int id;
        public String name;
        public String price;
        public String quantity;
        /**
         * selected and status are ints while price, quantity and sort are strings, so numeric
         * comparisons on those need parsing first.
         */
        public int selected;
        public String sort;
        public int status;
        public String updateTime;
    }
}
