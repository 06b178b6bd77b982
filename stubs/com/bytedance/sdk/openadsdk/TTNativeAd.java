package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not served): see stubs/README in the project README.
 */
public interface TTNativeAd {
}
