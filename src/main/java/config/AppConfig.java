package config;

/**
 * Server addresses, set in App.setServerConfig. baseUrl ends with '/'.
 */
public class AppConfig {
    public static String baseUrl;
    public static String imgUrl;
}
