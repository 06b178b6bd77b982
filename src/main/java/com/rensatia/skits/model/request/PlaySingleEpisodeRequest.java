/*
 * Identifies one episode to play by its episode id and movie id.
 */
package com.rensatia.skits.model.request;

import config.AdIdConstants;

/**
 * PlaySingleEpisodeRequest
 */

public class PlaySingleEpisodeRequest {
    public String episodeId;
    public String movieId;
    public String type;
    //是否来源于剧集选播（非用户点击的单集播放）
    public boolean fromChoose;
    /**
     * adId starts as AdIdConstants.DEFAULT_AD_ID, so a request that never sets it still sends that
     * default.
     */
    public String adId = AdIdConstants.DEFAULT_AD_ID;
}
