/*
 * Unlock result: the current episode id and two note strings.
 */
package com.rensatia.skits.model.response;

/**
 * UnlockEpisodeResponse
 */
public class UnlockEpisodeResponse {
    public String currentEpisodeId;
    public String currentUnlockNote;
    public String nextUnlockNote;
}
