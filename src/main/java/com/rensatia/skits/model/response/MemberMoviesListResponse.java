/*
 * List of movie entries with category, cover, episode and sort fields.
 */
package com.rensatia.skits.model.response;

import java.util.List;

/**
 * MemberMoviesListResponse
 */

public class MemberMoviesListResponse {

    public List<ListDTO> list;

    public static class ListDTO {
        public int categoryId;
        public String categoryName;
        public String coverUrl;
        public String episodeId;
        public int marketStatus;
        public String movieId;
        public String movieName;
        /**
         * sequence and sort are ints here, while status is a string, unlike the int status in
         * other responses.
         */
        public int sequence;
        public int sort;
        public String status;
    }
}
