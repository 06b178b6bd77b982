/*
 * Consumption history: a list of entries, each with amount, date, episode name and movie name
 * strings.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * ConsumerResponse
 */
public class ConsumerResponse {
    public List<ResponselistDTO> responselist;

    public static class ResponselistDTO {
        /**
         * amount : -10
         * ctime : 08-26
         * episodeName : 《神医》第1集
         * movieName : 神医
         */
        public String amount;
        /**
         * In the sample, ctime is month and day only, as in 08-26, with no year.
         */
        public String ctime;
        public String episodeName;
        public String movieName;
    }
}
