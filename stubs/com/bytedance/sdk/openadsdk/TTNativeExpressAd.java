// Stand-in for the Pangle ad SDK (not served by Maven).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
