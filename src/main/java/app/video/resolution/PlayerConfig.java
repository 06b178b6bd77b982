/*
 * Pairs optional media info with player settings and a mutable playback speed; the settings-only
 * constructor leaves the media null.
 */
package app.video.resolution;

import androidx.annotation.Nullable;

import model.MediaInfo;

import settings.PlayerSettings;

public class PlayerConfig {
    public final MediaInfo player;
    public final PlayerSettings settings;
    public double speed = 0.0;

    public PlayerConfig(PlayerSettings settings) {
        this.player = null;
        this.settings = settings;
    }

    public PlayerConfig(MediaInfo item, PlayerSettings settings) {
        this.player = item;
        this.settings = settings;
    }

    @Nullable
    public MediaInfo getPlayer() {
        return player;
    }

    /**
     * Only index 0 updates the speed; for example, setSpeed(1, 1.5) leaves it at its prior value,
     * which starts at 0.0.
     */
    public void setSpeed(int index, double newSpeed) {
        if (index == 0) {
            this.speed = newSpeed;
        }
    }
}
