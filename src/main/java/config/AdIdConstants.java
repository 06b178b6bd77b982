package config;

/**
 * Ad slot ids, set in App.setServerConfig. DEFAULT_AD_ID is the id a play request names when no ad
 * was watched.
 */
public class AdIdConstants {
    public static final String DEFAULT_AD_ID = "";
    public static String appId;
    public static String splashId;
    public static String rewardId;
}
