// Stand-in for the Volcengine TTSDK (not served by Maven).
package com.pandora.common.env.config;

import android.content.Context;

public final class Config {
    Context context;
    String appId, appName, licenseUri;

    public static class Builder {
        private final Config config = new Config();

        public Builder setApplicationContext(Context context) {
            config.context = context;
            return this;
        }

        public Builder setAppID(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setLicenseUri(String licenseUri) {
            config.licenseUri = licenseUri;
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
