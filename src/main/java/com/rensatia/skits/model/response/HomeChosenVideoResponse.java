/*
 * Page of episodes for one movie, with movie-level name, introduction, block list and status. Each
 * EpisodeBaseResponseListDTO mixes received fields with client-side flags and can also carry an ad
 * object from the imported ad SDK, so a single list can hold both episodes and ads.
 */
package com.rensatia.skits.model.response;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * HomeChosenVideoResponse
 * */
public class HomeChosenVideoResponse {

    public int pages;
    public String movieName;
    public String totalEpisodeNum;
    public String introduction;
    public List<EpisodeBaseResponseListDTO> episodeBaseResponseList;
    public List<String> blockList;
    public String successNote;
    public int status;

    public static class EpisodeBaseResponseListDTO {
        public boolean addAll;
        public boolean expand;
        /**
         * addAll, expand and clearScreen are plain booleans that start false.
         */
        public boolean clearScreen;

        /**
         * Like and enjoy counts are long, so totals beyond the int range still fit.
         */
        public long likeCount;
        public long enjoyCount;
        public int enjoyStatus;
        public int likeStatus;
        public int operType;



        public int episodeLockType;
        public String nextEpisodeId;
        public String movieName; //  电影名称
        public String singlePrice;//钻石价格
        public String movieId;
        public String episodeId;
        public String coverUrl; // 集封面
        public String sequence;
        public String name; // 片名
        public int status;
        public String totalEpisodeNum;
        public int viewStatus;
        public String introduction;
        /**
         * type starts at 1, while the ad and mGMDrawAd fields below stay null unless a caller sets
         * them.
         */
        public int type = 1;
        public String resource;
        public TTNativeExpressAd ad;
        public TTDrawFeedAd mGMDrawAd;
    }
}
