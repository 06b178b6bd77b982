/*
 * A player layer that draws a custom seek bar over the video. Binding to the playback controller
 * shows the layer and subscribes to progress events, which copy the player's duration and position
 * into the bar. The bar calls back here when a drag ends or the bar is tapped, and both calls act
 * on the current player. reset clears the bar between episodes.
 */
package layer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoLayer;
import com.rensatia.skits.R;
import com.rensatia.skits.ui.view.NoClickSeekBar;

/**
 * Swipe seek bar along the bottom of the video: follows the playback progress, seeks where a drag
 * ends, and pauses or resumes on a tap.
 */
public class ControlLayer extends VideoLayer implements NoClickSeekBar.SeekListener {
    /**
     * Assigned in createView; it stays null until the layer's view is inflated, which is why reset
     * checks it.
     */
    private NoClickSeekBar seekBar;

    @Override
    public String tag() {
        return "control";
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiktok_seek_bar_layer, parent, false);
        seekBar = view.findViewById(R.id.no_click_seek_bar);
        seekBar.setOnSeekListener(this);
        return view;
    }

    @Override
    protected void onBindPlaybackController(PlaybackController controller) {
        show();
        // player() is read at each event rather than captured once, so the listener follows
        // whichever player the layer has at that moment.
        controller.addPlaybackListener(event -> {
            Player player = player();
            // Duration is set on every progress update as well as position, so the bar picks up
            // the length of a new source without a separate step.
            if (event.code() == PlayerEvent.Info.PROGRESS_UPDATE && player != null) {
                seekBar.setDuration(player.getDuration());
                seekBar.setCurrentPosition(player.getCurrentPosition());
            }
        });
    }

    /**
     * A new episode starts from an empty bar with the time tip hidden.
     */
    public void reset() {
        if (seekBar == null) return;
        seekBar.resetProgress();
        seekBar.progressBar.setProgress(0);
        seekBar.tipView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUserSeekStart(long seekTo) {
    }

    @Override
    public void onUserSeekStop(long oldPercentage, long newPercentage) {
        Player player = player();
        // The value goes to seekTo as it arrives from the bar, with no conversion from a
        // percentage.
        if (player != null) player.seekTo(newPercentage);
    }

    @Override
    public void onClick() {
        Player player = player();
        if (player == null) return;
        // Toggling goes through the video view rather than the player, so the pause or start
        // passes through the playback controller.
        if (player.isPlaying()) videoView().pausePlayback();
        else videoView().startPlayback();
    }
}
