/*
 * Collection list result: a sum string plus one ResponselistDTO per item, where each item pairs
 * the received fields with a local isChecked flag.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * CollectListResponse
 */
public class CollectListResponse {
    public List<ResponselistDTO> responselist;
    public String sum;

    public static class ResponselistDTO {
        public String categoryName; //漫剧
        public String coverUrl; //封面
        public String coverUrlMin;
        public String createTime;
        public int enjoyStatus; //看过状态：0：未看过 ； 1：看过
        public String episodeId; //当前播放集Id
        public String extend;
        public String id;
        public String lastEpisodeId; //最后一集Id
        public String movieId; //短剧Id
        public String movieName;//剧名
        public String nowEpisodeId;
        public String sequence; //当前播放集数  第1集
        public String source;
        public int status; //状态：0：删除 ； 1：正常
        /**
         * totalEpisodeNum and sequence are strings, so episode counts must be parsed before any
         * arithmetic.
         */
        public String totalEpisodeNum;//总集数
        public String updateTime;
        public String userId;//用户Id

        /**
         * isChecked starts false and is the only boolean here, so it can carry per-item selection
         * state without touching the other fields.
         */
        public boolean isChecked;
    }
}
