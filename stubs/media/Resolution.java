package media;

/**
 * Stand-in for the VOD SDK (TTVideoEngine, not served) type the app imports under this name:
 * only the members the app calls. See the project README.
 */
public enum Resolution {
    Standard, High, SuperHigh, ExtremelyHigh, FourK;

    public static Resolution[] getAllResolutions() {
        return values();
    }
}
