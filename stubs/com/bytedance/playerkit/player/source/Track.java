// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.player.source;

public class Track {
    String url;

    public String getUrl() {
        return url;
    }
}
