/*
 * Builds a non-null PlayerConfig from a video model and an integer-keyed map of extra data, either
 * of which may be null.
 */
package app.video.resolution;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.VideoModel;

import java.util.Map;

public interface PlayerConfigFactory {
    @NonNull
    PlayerConfig createConfig(@Nullable VideoModel vid,
                              @Nullable Map<Integer, Object> freeData);
}
