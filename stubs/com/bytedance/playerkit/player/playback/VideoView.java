// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.source.MediaSource;

/** A black frame holding the layers; the playback calls go to the bound PlaybackController. */
public class VideoView extends FrameLayout {
    private MediaSource dataSource;
    private PlaybackController controller;
    VideoLayerHost layerHost;

    public VideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** Nothing is drawn, so no display mode or display view applies. */
    public void setDisplayMode(int displayMode) {
    }

    public void selectDisplayView(int displayViewType) {
    }

    public void bindDataSource(MediaSource source) {
        dataSource = source;
    }

    public MediaSource getDataSource() {
        return dataSource;
    }

    public PlaybackController controller() {
        return controller;
    }

    void bindController(PlaybackController playbackController) {
        controller = playbackController;
        if (layerHost != null) layerHost.bindController(playbackController);
    }

    public void startPlayback() {
        if (controller != null) controller.startPlayback();
    }

    public void pausePlayback() {
        if (controller != null) controller.pausePlayback();
    }

    public void stopPlayback() {
        if (controller != null) controller.stopPlayback();
    }
}
