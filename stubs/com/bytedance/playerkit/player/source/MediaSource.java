// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.player.source;

import java.util.Collections;
import java.util.List;

public class MediaSource {
    private final List<Track> tracks;

    private MediaSource(List<Track> tracks) {
        this.tracks = tracks;
    }

    /** A source of one track at url; mediaId and cacheKey are not needed by the stand-in. */
    public static MediaSource createUrlSource(String mediaId, String url, String cacheKey) {
        Track track = new Track();
        track.url = url;
        return new MediaSource(Collections.singletonList(track));
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
