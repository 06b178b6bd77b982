package com.rensatia.skits.model.response;

/**
 * PlaySingleEpisodeResponse
 */
public class PlaySingleEpisodeResponse {
    //剧名
    public String movieName;
    //剧id
    public String movieId;
    //默认解锁集数（气泡）
    public int defaultUnlockNum;
    //下一个解锁气泡展示的集数
    public int nextUnlockEpisodeNum;
    //单集数据
    public HomeChosenVideoResponse.EpisodeBaseResponseListDTO episodeBaseResponse;
}
