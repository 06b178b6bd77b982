package config;

/**
 * The install channel's parts, filled by App.loadChannelInfo.
 */
public class ChannelConfig {
    public static String channel = "";
    public static String channelType = "";
    public static String channelTag = "";
}
