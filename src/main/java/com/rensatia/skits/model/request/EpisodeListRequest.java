/*
 * Adds a movie id and an int blockStatus to the inherited paging defaults.
 */
package com.rensatia.skits.model.request;

/**
 * EpisodeListRequest
 */
public class EpisodeListRequest extends CommonSplitPageRequest {
    public String movieId;
    public int blockStatus;
}
