/*
 * Paged photo result; unlike the news records, this class and its records are not Serializable.
 */
package com.rensatia.skits.model.response;

import java.util.List;

public class GroundPhotosResponse {

    public int pages;
    public int total;
    public List<RecordsDTO> records;

    public static class RecordsDTO {
        public String id;
        public String photoUrl;
    }
}
