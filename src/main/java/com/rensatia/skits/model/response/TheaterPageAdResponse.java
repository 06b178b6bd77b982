/*
 * Ad slot data for another page, with the same shape as AdListResponse. Its adInfo field is typed
 * AdListResponse.AdInfoDTO, so the nested AdInfoDTO and AdListDTO declared here are not what
 * adInfo holds, and this AdInfoDTO's list also uses AdListResponse's AdListDTO.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * TheaterPageAdResponse
 */

public class TheaterPageAdResponse {

    /**
     * adInfo : {"adList":[{"adId":"11","adPlatform":2,"sortNum":1},{"adId":"21","adPlatform":3,"sortNum":2}],"carouselSeconds":1,"intervalNum":1,"startPlace":1}
     * adLocationId : 1
     * adPageId : 2
     * columnOneId : 0
     * name : 追剧页开屏广告位
     * tacticsName : 追剧页开屏广告位策略
     */
    public AdListResponse.AdInfoDTO adInfo;//追剧页广告投放策略
    public int adLocationId;
    public int adPageId;//追剧页广告版位
    public int columnOneId;
    public String name;//追剧页广告位
    public String tacticsName;//追剧页广告投放策略

    public static class AdInfoDTO {
        public List<AdListResponse.AdInfoDTO.AdListDTO> adList;
        /**
         * In the sample, carouselSeconds, intervalNum and startPlace are all 1.
         */
        public int carouselSeconds;
        public int intervalNum;
        public int startPlace;

        public static class AdListDTO {
            /**
             * adId : 11
             * adPlatform : 2
             * sortNum : 1
             */

            public String adId;//追剧页广告投放策略
            public int adPlatform;//广告平台：1：穿山甲；2：广点通；3：Admob ； 4：Unity
            public int sortNum;//广告优先级，降序（数值越大，优先级越高）
        }
    }
}
