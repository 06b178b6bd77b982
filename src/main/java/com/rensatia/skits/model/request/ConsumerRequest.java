/*
 * Adds a month filter string to the inherited paging fields (page 1, size 15).
 */
package com.rensatia.skits.model.request;

/**
 * ConsumerRequest
 */
public class ConsumerRequest extends CommonSplitPageRequest{
    public String month;
}
