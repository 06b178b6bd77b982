/*
 * Search result holding a list of movie entries.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * SearchListResponse
 */
public class SearchListResponse {
    public List<Response> movies;

    /**
     * Mixes boxed Integer fields, which stay null when unset, with primitives; unboxing a null
     * Integer into an int throws NullPointerException.
     */
    public static class Response{
        public Integer status;
        /**
         * Fields typed Object can hold any runtime type, so callers must check the type before
         * casting.
         */
        public Object alias;
        public Object author;
        public Integer categoryId;
        public String categoryName;
        public boolean collected;
        public String coverUrl;
        public String createTime;
        public String cpMovieId;
        public Object cpPartnerId;
        public String cpPartnerName;
        /**
         * enjoyCount is a string here, while other responses use numeric counts.
         */
        public String enjoyCount;
        public int enjoyStatus;
        public String episodeId;
        public Integer freeEpisodeNum;

        public Integer fromType;
        public Object fullPrice;
        public String introduction;
        public String lastEpisodeId;
        public String lastEpisodeName;
        public String lastEpisodeUtime;
        public String lastReadEpisodeId;
        public Integer marketStatus;
        public String movieId;
        public String movieName;
        public String name;
        public Object singlePrice;
        public Object tag;
        public String totalEpisodeNum;
        public Object updateUtime;
        public Object versionBreak;
    }
}
