// Stand-in for the Pangle ad SDK (not served by Maven).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
