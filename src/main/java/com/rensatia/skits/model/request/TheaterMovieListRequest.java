/*
 * Paging request whose levelOneId defaults to the string "0" instead of null.
 */
package com.rensatia.skits.model.request;

/**
 * TheaterMovieListRequest
 */
public class TheaterMovieListRequest extends CommonSplitPageRequest{
    public String levelOneId = "0";
}
