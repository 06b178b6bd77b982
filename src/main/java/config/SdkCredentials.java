package config;

/**
 * The VOD SDK's access key pair. No real keys are kept in the source.
 */
public class SdkCredentials {
    public static String accessKey = "";
    public static String secretKey = "";
}
