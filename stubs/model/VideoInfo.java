package model;

import media.Resolution;

/**
 * Stand-in for the VOD SDK (TTVideoEngine, not served) type the app imports under this name:
 * only the members the app calls. See the project README.
 */
public class VideoInfo implements MediaInfo {
    public int bitrate;
    private final Resolution resolution;

    public VideoInfo(int bitrate, Resolution resolution) {
        this.bitrate = bitrate;
        this.resolution = resolution;
    }

    @Override
    public Resolution getResolution() {
        return resolution;
    }
}
