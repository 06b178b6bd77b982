package base;

import android.content.Context;

import com.pandora.common.env.Env;
import com.pandora.common.env.config.Config;

/**
 * Starts the VOD player SDK. The licence named by licenseUri is the SDK's own business.
 */
public class VodSdk {

    public static void init(Context context, String appId, String appName, String accessKey,
                            String secretKey, String region, String licenseUri) {
        Env.init(new Config.Builder()
                .setApplicationContext(context)
                .setAppID(appId)
                .setAppName(appName)
                .setLicenseUri(licenseUri)
                .build());
    }
}
