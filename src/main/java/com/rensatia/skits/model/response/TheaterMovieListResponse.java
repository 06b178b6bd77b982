/*
 * Theater page data: level-one columns, level-two columns with movie lists, and a page count.
 * Level-two columns and their list items each keep an optional ad object from the imported ad SDK
 * next to their data, so one list can mix movies and ads, as the comment on the item type
 * describes.
 */
package com.rensatia.skits.model.response;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

/**
 * TheaterMovieListResponse
 */

public class TheaterMovieListResponse {
    public int pages;
    public List<ColumnOneListDTO> columnOneList;
    public List<ColumnTwoListDTO> columnTwoList;

    public static class ColumnOneListDTO {
        public String id;
        public String name;
    }

    public static class ColumnTwoListDTO {
        public String id;
        public String levelOneId;
        public String name;
        public int style;
        /**
         * Per the comment, type picks the layout used to draw this column, so a new value needs a
         * matching layout.
         */
        public int type;//layout id : 1:item_home_skit_grid; 2:item_home_skit_list_two_column; 3:item_home_skit_list;
        public List<ListDTO> list;

        public TTFeedAd ad;//type为2时有用

        public static class ListDTO {

            public String movieId;
            public String movieName;
            public String author;
            public int contentType;
            public int categoryId;
            public String categoryName;
            public String coverUrl;
            public String coverUrlMin;
            public String lastEpisodeId;
            public String lastEpisodeName;
            public int status;
            public String introduction;//简介
            public String totalEpisodeNum;
            public String nowEpisodeId;
            public String nowSequence;
            public int enjoyStatus;
            public int enjoyCount;

            /**
             * type defaults to 1 and ad to null, so an item built without setting them counts as a
             * normal entry under the comment's scheme.
             */
            public int type = 1;//1:正常短剧；2:广告[开屏广告，插屏广告，banner广告，信息流广告...]
            public TTFeedAd ad;
        }
    }
}
