// Stand-in for the Pangle ad SDK (not served by Maven).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Keeps the config and hands out placeholder ad loaders; no network. */
public final class TTAdSdk {
    static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return PlaceholderAds::new;
    }
}
