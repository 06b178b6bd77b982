// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.player;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

/**
 * Decodes nothing: "plays" its source for DURATION ms on the main looper, moving the position on
 * every TICK, and reports prepared, started, first frame, progress, paused and completed.
 */
public class Player {
    public static final long DURATION = 10_000, TICK = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaSource source;
    private final Dispatcher dispatcher;
    private final Runnable tick = this::tick;
    private long position;
    private boolean prepared, playing, completed;

    public Player(MediaSource source, Dispatcher dispatcher) {
        this.source = source;
        this.dispatcher = dispatcher;
    }

    public MediaSource getDataSource() {
        return source;
    }

    public long getCurrentPosition() {
        return position;
    }

    /**
     * Always reports 10 000 ms whatever the source, whereas a real player reports the length of
     * the media it has loaded.
     */
    public long getDuration() {
        return DURATION;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(ms, DURATION));
    }

    /** Starts or resumes; after completion it plays again from the start. */
    public void start() {
        if (playing) return;
        if (completed) {
            completed = false;
            position = 0;
        }
        playing = true;
        handler.post(() -> {
            boolean first = !prepared;
            prepared = true;
            if (first) dispatch(PlayerEvent.State.PREPARED);
            dispatch(PlayerEvent.State.STARTED);
            if (first) dispatch(PlayerEvent.Info.VIDEO_RENDERING_START);
            if (playing) handler.postDelayed(tick, TICK);
        });
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacksAndMessages(null);
        if (prepared) dispatch(PlayerEvent.State.PAUSED);
    }

    public void release() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void tick() {
        position = Math.min(position + TICK, DURATION);
        dispatch(PlayerEvent.Info.PROGRESS_UPDATE);
        if (position < DURATION) {
            if (playing) handler.postDelayed(tick, TICK);
        } else if (playing) {
            playing = false;
            completed = true;
            dispatch(PlayerEvent.State.COMPLETED);
        }
    }

    private void dispatch(int code) {
        dispatcher.dispatchEvent(new Event(code));
    }
}
