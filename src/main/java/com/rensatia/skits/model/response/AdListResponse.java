/*
 * Describes one ad slot and its placement strategy: the slot's ids and names, plus an AdInfoDTO
 * that holds the candidate ads with their carousel, interval and start-place numbers.
 * TheaterPageAdResponse reuses AdInfoDTO and AdListDTO from here, so changing these nested classes
 * changes both responses.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * AdListResponse
 */

public class AdListResponse {

    /**
     * adInfo : {"adList":[{"adId":"12","adPlatform":3,"sortNum":55},{"adId":"12","adPlatform":3,"sortNum":44},{"adId":"12","adPlatform":3,"sortNum":33},{"adId":"12","adPlatform":3,"sortNum":22},{"adId":"12","adPlatform":3,"sortNum":11}],"carouselSeconds":-1,"intervalNum":6,"startPlace":2,"type":1}
     * adLocationId : 1
     * adPageId : 1
     * columnOneId : 0
     * name : 推荐信息流
     * tacticsName : 一楼瞎了策略
     */
    public AdInfoDTO adInfo;//广告投放策略
    public int adLocationId;
    public int adPageId;//上一级：广告版位
    public int columnOneId;//上一级：广告页面
    public String name;//广告位名称
    public String tacticsName;//广告投放策略的名称

    public static class AdInfoDTO {
        public List<AdListDTO> adList;
        /**
         * The sample in the class doc gives -1 here, so code that reads this field should not
         * assume it is positive.
         */
        public int carouselSeconds;
        public int intervalNum;
        public int startPlace;

        public static class AdListDTO {
            /**
             * adId : 12
             * adPlatform : 3
             * sortNum : 55
             */

            public String adId;//上一级：广告投放策略
            public int adPlatform;//广告平台：1：穿山甲；2：广点通；3：Admob ； 4：Unity
            /**
             * Per the existing comment, a larger sortNum means a higher priority: in the sample,
             * the entry with 55 ranks ahead of the one with 11.
             */
            public int sortNum;//广告优先级，降序（数值越大，优先级越高）
        }
    }
}
