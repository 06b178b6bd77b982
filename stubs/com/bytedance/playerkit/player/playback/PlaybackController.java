// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.player.playback;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

import java.util.Objects;

/** Plays the bound VideoView's source on a stand-in Player and passes its events to the listeners. */
public class PlaybackController {
    private final Dispatcher dispatcher = new Dispatcher();
    private VideoView videoView;
    private Player player;

    public void bind(VideoView view) {
        videoView = view;
        view.bindController(this);
    }

    public final void addPlaybackListener(Dispatcher.EventListener listener) {
        dispatcher.addEventListener(listener);
    }

    public Player player() {
        return player;
    }

    /** Resumes the player of the same media, else replaces it with one for the view's source. */
    public final void startPlayback() {
        MediaSource source = videoView == null ? null : videoView.getDataSource();
        if (source == null) return;
        dispatcher.dispatchEvent(new Event(PlaybackEvent.Action.START_PLAYBACK));
        if (player != null && !Objects.equals(url(player.getDataSource()), url(source))) stopPlayer();
        if (player == null) player = new Player(source, dispatcher);
        player.start();
    }

    public void pausePlayback() {
        if (player != null) player.pause();
    }

    public void stopPlayback() {
        if (player == null) return;
        dispatcher.dispatchEvent(new Event(PlaybackEvent.Action.STOP_PLAYBACK));
        stopPlayer();
    }

    private void stopPlayer() {
        player.release();
        player = null;
    }

    private static String url(MediaSource source) {
        return source.getTracks().get(0).getUrl();
    }
}
