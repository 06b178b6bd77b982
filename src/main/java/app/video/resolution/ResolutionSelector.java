/*
 * Static strategies that pick a Resolution for a video model, starting from a fallback default.
 * They choose by a target bitrate through a StreamSelector, by measured bandwidth against stream
 * bitrates, by nearest enum ordinal, or by engine cache sizes. All except the target-bitrate one
 * return Resolution.Standard when the model or the default is null.
 */
package app.video.resolution;

import androidx.annotation.NonNull;

import network.NetworkSpeedMonitor;

import model.ConfigurableVideoModel;
import model.MediaInfo;
import model.VideoInfo;
import model.VideoModel;

import java.util.List;

import selector.SelectorConfig;
import selector.StreamSelector;

import media.Resolution;

public class ResolutionSelector {
    /**
     * Asks a StreamSelector built from the given config for a selection at the target bitrate and
     * returns that media's resolution. It returns the default when any input is null or the
     * selection holds no media.
     */
    public static Resolution selectByTargetBitrate(VideoModel vidMeta, Resolution defaultResolution, double targetBitrate, SelectorConfig encryptor) {
        if (vidMeta == null || defaultResolution == null || encryptor == null) {
            return defaultResolution;
        }
        StreamSelector selector = new StreamSelector(encryptor);
        MediaInfo meta = selector.select(vidMeta, new StreamSelector.ParamsBuilder().setTargetBitrate(targetBitrate).build()).getPlayer();
        if (meta != null) {
            return meta.getResolution();
        }

        return defaultResolution;
    }

    /**
     * Picks the stream with the smallest gap at or below the measured bandwidth, and returns the
     * default if there are no streams or the bandwidth is zero or below.
     */
    @NonNull
    public static Resolution selectByBandwidth(VideoModel vidMeta, Resolution defaultResolution) {
        if (vidMeta == null || defaultResolution == null) {
            return Resolution.Standard;
        }
        // Models that accept options get option 245 set before the stream list is read.
        if (vidMeta instanceof ConfigurableVideoModel) {
            ((ConfigurableVideoModel) vidMeta).setOption(245, "{\"select_resolution\":[\"net_target_bitrate\"]}");
        }

        List<VideoInfo> items = vidMeta.getVideoInfoList();
        if (items == null || items.size() == 0) {
            return defaultResolution;
        }

        double bandwidth = NetworkSpeedMonitor.getInstance().getSpeed();
        if (bandwidth <= 0) {
            return defaultResolution;
        }

        // The first eligible stream always beats this starting gap; if every stream is null or
        // above the bandwidth, the default passed in is returned.
        double minDiff = Float.MAX_VALUE;
        for (VideoInfo info : items) {
            if (info == null) {
                continue;
            }
            if (info.bitrate > bandwidth) {
                continue;
            }
            // Strict less-than keeps the earlier stream on equal gaps. Example: bandwidth 2000
            // with bitrates 1500, 1800 and 2500 skips 2500, takes 1500 (gap 500), then takes 1800
            // (gap 200).
            if (bandwidth - info.bitrate < minDiff) {
                minDiff = bandwidth - info.bitrate;
                defaultResolution = info.getResolution();
            }
        }
        return defaultResolution;
    }

    public static Resolution selectNearestResolution(VideoModel vidMeta, Resolution defaultResolution) {
        if (vidMeta == null || defaultResolution == null) {
            return Resolution.Standard;
        }
        // Starts as the count of all resolutions, an upper bound on any ordinal gap, and then
        // holds the best gap found so far.
        int length = Resolution.getAllResolutions().length;
        Resolution[] list = vidMeta.getSupportedResolutions();
        if (list == null || list.length == 0) {
            return defaultResolution;
        }

        int diff;
        Resolution result = defaultResolution;
        for (Resolution res : list) {
            if (res == null) {
                continue;
            }
            // Example: default ordinal 3 with supported ordinals 0, 5 and 2 gives gaps 3, 2 and 1,
            // so ordinal 2 wins; a gap of 0 returns at once.
            diff = Math.abs(res.ordinal() - defaultResolution.ordinal());
            if (diff >= length) continue;
            if (diff == 0) return res;
            length = diff;
            result = res;
        }
        return result;
    }

    /**
     * Returns the resolution with the largest cache size, keeping the earlier one on a tie. If no
     * value is above zero, the default is kept.
     */
    public static Resolution selectHighestBitrate(VideoModel vidMeta, Resolution defaultResolution) {
        if (vidMeta == null || defaultResolution == null) {
            return Resolution.Standard;
        }
        Resolution[] list = vidMeta.getSupportedResolutions();
        if (list != null && list.length != 0) {
            long length = 0;
            long bit = 0;
            Resolution result = defaultResolution;
            for (Resolution res : list) {
                // Ranks by the engine's cached file size for this model and resolution, starting
                // from a best size of zero.
                bit = com.ss.ttvideoengine.TTVideoEngine.getCacheFileSize(vidMeta, res);
                if (bit > length) {
                    length = bit;
                    result = res;
                }
            }
            return result;
        }

        return defaultResolution;
    }

    /**
     * Returns the highest-ordinal resolution with a positive cache size when its ordinal exceeds the
     * default's; otherwise returns the default.
     */
    public static Resolution selectNextHigher(VideoModel vidMeta, Resolution defaultResolution) {
        if (vidMeta == null || defaultResolution == null) {
            return Resolution.Standard;
        }
        Resolution[] list = vidMeta.getSupportedResolutions();
        if (list != null && list.length != 0) {
            Resolution result = defaultResolution;
            for (Resolution res : list) {
                // Uncached resolutions are ignored; example: default ordinal 1 with cached
                // ordinals 3 and 2 and an uncached 4 yields 3.
                if (com.ss.ttvideoengine.TTVideoEngine.getCacheFileSize(vidMeta, res) > 0) {
                    if (res.ordinal() > result.ordinal()) {
                        result = res;
                    }
                }
            }
            return result;
        }

        return defaultResolution;
    }
}
