// Stand-in for the Pangle ad SDK (not served by Maven).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Ad loader answering on the main looper with placeholder ads: a solid view reading "广告", and a
 * rewarded video that a user watches to the end. A slot without a code id loads nothing (onError).
 */
final class PlaceholderAds implements TTAdNative {
    private final Context context;

    PlaceholderAds(Context context) {
        this.context = context;
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        // No request is made: any slot with a code id yields ads, while the Pangle SDK fetches ads
        // from its servers and can fail when none are available.
        post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(-1, "empty code id");
                return;
            }
            Reward ad = new Reward();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(-1, "empty code id");
                return;
            }
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) ads.add(new Draw(slot));
            listener.onDrawFeedAdLoad(ads);
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private final class Draw implements TTDrawFeedAd {
        private final AdSlot slot;
        private final TextView view = new TextView(context);
        private MediationExpressRenderListener renderListener;

        Draw(AdSlot slot) {
            this.slot = slot;
            view.setText("广告");
            view.setTextColor(Color.WHITE);
            view.setTextSize(20);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(0xFF5C6BC0);
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public MediationNativeManager getMediationManager() {
            return () -> true;
        }

        @Override
        public void setExpressRenderListener(MediationExpressRenderListener listener) {
            renderListener = listener;
        }

        @Override
        public void render() {
            post(() -> {
                if (renderListener != null) renderListener.onRenderSuccess(view, slot.width, slot.height, true);
            });
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void setVideoAdListener(VideoAdListener listener) {
        }

        @Override
        public void destroy() {
        }
    }

    private static final class Reward implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /** Plays through as watched to the end; each step goes to the listener set when it runs. */
        @Override
        public void showRewardVideoAd(Activity activity) {
            // No video or activity appears; the five callbacks are only queued on the main looper,
            // unlike the SDK, which opens a full-screen player.
            later(RewardAdInteractionListener::onAdShow);
            later(RewardAdInteractionListener::onVideoComplete);
            later(l -> l.onRewardVerify(true, 1, "", 0, ""));
            later(l -> l.onRewardArrived(true, 0, new Bundle()));
            later(RewardAdInteractionListener::onAdClose);
        }

        private void later(Consumer<RewardAdInteractionListener> step) {
            post(() -> { if (listener != null) step.accept(listener); });
        }

        @Override
        public MediationRewardManager getMediationManager() {
            return () -> { };
        }
    }
}
