/*
 * Paged news result with page and total counts and a list of records.
 */
package com.rensatia.skits.model.response;

import java.io.Serializable;
import java.util.List;

public class GroundNewsResponse implements Serializable{

    public int pages;
    public int total;
    public List<RecordsDTO> records;



    /**
     * The outer class and this record both implement Serializable; the record must too, since the
     * outer list holds it and Java serialization walks it.
     */
    public static class RecordsDTO implements Serializable{
        public int id;
        public String heading;
        public String subHeading;
        public String content;
        public String inforUrl;
    }
}
