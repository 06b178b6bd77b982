package model;

import media.Resolution;

/**
 * Stand-in for the VOD SDK (TTVideoEngine, not served) type the app imports under this name:
 * only the members the app calls. See the project README.
 */
public interface MediaInfo {
    Resolution getResolution();
}
