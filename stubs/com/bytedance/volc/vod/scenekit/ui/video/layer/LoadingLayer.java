// Stand-in for Volcengine VOD SceneKit (not served by Maven).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.PlaybackEvent;

/** Shows "加载中" from a playback start until the player's next event. */
public class LoadingLayer extends TextLayer {
    public LoadingLayer() {
        super("加载中");
    }

    @Override
    protected void onBindPlaybackController(PlaybackController controller) {
        controller.addPlaybackListener(event -> {
            if (event.code() == PlaybackEvent.Action.START_PLAYBACK) show();
            else dismiss();
        });
    }
}
