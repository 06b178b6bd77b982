// Stand-in for Volcengine VOD SceneKit (not served by Maven).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.playback.PlaybackController;

/** Shows "暂停" while the player is paused. */
public class PauseLayer extends TextLayer {
    public PauseLayer() {
        super("暂停");
    }

    @Override
    protected void onBindPlaybackController(PlaybackController controller) {
        controller.addPlaybackListener(event -> {
            if (event.code() == PlayerEvent.State.PAUSED) show();
            else if (event.code() != PlayerEvent.Info.PROGRESS_UPDATE) dismiss();
        });
    }
}
