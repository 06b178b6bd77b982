// Stand-in for the Pangle ad SDK (not served by Maven).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public interface CSJSplashAd {
    MediationSplashManager getMediationManager();
}
