package config;

/**
 * The analytics server, set in App.setServerConfig.
 */
public class SensorsConfig {
    public static String url;
}
