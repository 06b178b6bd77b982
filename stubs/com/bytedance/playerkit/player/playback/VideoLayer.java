// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.player.playback;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.playerkit.player.Player;

/** A view over the video; it appears on show() and goes on dismiss(). */
public abstract class VideoLayer {
    VideoLayerHost host;
    private View view;

    public abstract String tag();

    /** Called once, by the first show(); parent is the host's frame. */
    protected abstract View createView(ViewGroup parent);

    /** Called when the layer's VideoView is bound to a controller (also if it already was). */
    protected void onBindPlaybackController(PlaybackController controller) {
    }

    @SuppressWarnings("unchecked")
    public final <V extends View> V getView() {
        return (V) view;
    }

    public final VideoView videoView() {
        return host == null ? null : host.videoView;
    }

    public final PlaybackController controller() {
        VideoView videoView = videoView();
        return videoView == null ? null : videoView.controller();
    }

    public final Player player() {
        PlaybackController controller = controller();
        return controller == null ? null : controller.player();
    }

    public void show() {
        if (host == null) return;
        if (view == null) view = createView(host.hostView);
        if (view == null) return;
        if (view.getParent() == null) host.addLayerView(this);
        view.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (view != null && view.getParent() == host.hostView) host.hostView.removeView(view);
    }
}
