/*
 * Paging base class: pages start at 1, with 15 items per page by default.
 */
package com.rensatia.skits.model.request;

/**
 * CommonSplitPageRequest
 */

public class CommonSplitPageRequest {
    public int pageNum = 1;
    public int pageSize = 15;
}
