/*
 * Sets up the ad SDK with the configured app id and builds the slot requests that screens use to
 * load ads. Both slot builders read their ids from AdIdConstants, so those fields must be filled
 * before the first call.
 */
package common;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import config.AdIdConstants;

/**
 * Ad SDK setup and the ad slots the screens load.
 */
public class ThirdPartyInit {

    public static void init(Context context) {
        // appId is read at the moment of the call, so AdIdConstants.appId must already be set by
        // then.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(AdIdConstants.appId).build());
    }

    public static TTAdNative getAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * A draw-feed slot as large as the screen.
     */
    public static AdSlot buildAdSlot(Context context, String codeId) {
        // The accepted image size is the display size in pixels, so a 1080 by 2340 screen asks for
        // a 1080 by 2340 creative.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
                .build();
    }

    public static AdSlot buildRewardAdSlot(Context context) {
        return new AdSlot.Builder().setCodeId(AdIdConstants.rewardId).build();
    }
}
