/*
 * Checks ResolutionSelector.selectByBandwidth against a fixed model that offers three resolutions
 * at bitrates 1000, 2500 and 4000. With a speed set, the selector picks from the model. Without a
 * speed or without a model, it falls back. The speed lives in the NetworkSpeedMonitor singleton,
 * so each test sets it itself.
 */
package app.video.resolution;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import media.Resolution;
import model.VideoInfo;
import model.VideoModel;
import network.NetworkSpeedMonitor;

import org.junit.Test;

public class ResolutionSelectorTest {

    private static final VideoModel MODEL = new VideoModel() {
        @Override
        public Resolution[] getSupportedResolutions() {
            return new Resolution[]{Resolution.Standard, Resolution.High, Resolution.SuperHigh};
        }

        @Override
        public List<VideoInfo> getVideoInfoList() {
            return Arrays.asList(new VideoInfo(1000, Resolution.Standard), new VideoInfo(2500, Resolution.High),
                    new VideoInfo(4000, Resolution.SuperHigh));
        }
    };

    @Test
    public void bandwidthPicksTheHighestBitrateNotAboveTheSpeed() {
        NetworkSpeedMonitor.getInstance().setSpeed(3000);
        // At speed 3000, 4000 is too high and 2500 is the highest bitrate not above it, so High is
        // chosen even though FourK was passed.
        assertEquals(Resolution.High, ResolutionSelector.selectByBandwidth(MODEL, Resolution.FourK));
    }

    @Test
    public void bandwidthFallsBackWithoutModelOrSpeed() {
        NetworkSpeedMonitor.getInstance().setSpeed(0);
        // A speed of 0 returns the passed resolution, while a null model returns Standard instead.
        assertEquals(Resolution.FourK, ResolutionSelector.selectByBandwidth(MODEL, Resolution.FourK));
        assertEquals(Resolution.Standard, ResolutionSelector.selectByBandwidth(null, Resolution.FourK));
    }
}
