// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Holds the layers; their views sit in one frame over the VideoView, in the order added. */
public class VideoLayerHost {
    final FrameLayout hostView;
    private final List<VideoLayer> layers = new ArrayList<>();
    VideoView videoView;

    public VideoLayerHost(Context context) {
        hostView = new FrameLayout(context);
    }

    public void addLayer(VideoLayer layer) {
        layers.add(layer);
        layer.host = this;
        if (videoView != null && videoView.controller() != null) layer.onBindPlaybackController(videoView.controller());
    }

    public void attachToVideoView(VideoView view) {
        videoView = view;
        view.layerHost = this;
        view.addView(hostView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (view.controller() != null) bindController(view.controller());
    }

    void bindController(PlaybackController controller) {
        for (VideoLayer layer : layers) layer.onBindPlaybackController(controller);
    }

    void addLayerView(VideoLayer layer) {
        int index = 0;
        for (VideoLayer other : layers) {
            if (other == layer) break;
            View view = other.getView();
            if (view != null && view.getParent() == hostView) index++;
        }
        hostView.addView(layer.getView(), index);
    }
}
