/*
 * Adds a search keyword to the inherited paging fields, page 1 and size 15.
 */
package com.rensatia.skits.model.request;

/**
 * SearchRequest
 */

public class SearchRequest extends CommonSplitPageRequest{
    public String keyword;
}
