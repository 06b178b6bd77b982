/*
 * Request body that holds single ids for one item, plus movie and episode id lists for several at
 * once.
 */
package com.rensatia.skits.model.request;

import java.util.ArrayList;
import java.util.List;

/**
 * CollectSkitsRequest
 */

public class CollectSkitsRequest {
    /**
     * from starts empty rather than null, and both lists start as empty ArrayLists, so callers can
     * add ids without a null check.
     */
    public String from = "";
    public String createTime;
    public String extend;
    public String id;
    public String lastEpisodeId;
    public String movieId;
    public String updateTime;
    public String userId;
    public String episodeId;
    public List<String> movieIds = new ArrayList<>();
    public List<String> episodeIds = new ArrayList<>();
}
