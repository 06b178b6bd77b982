package com.ss.ttvideoengine;

import media.Resolution;
import model.VideoModel;

/**
 * Stand-in for the VOD SDK's engine class (TTVideoEngine, not served): only the member the app
 * calls (its name is inferred from the SDK). See the project README.
 */
public class TTVideoEngine {
    /** Bytes of the model's stream at this resolution in the local cache; the stand-in caches nothing. */
    public static long getCacheFileSize(VideoModel model, Resolution resolution) {
        return 0;
    }
}
