package selector;

import app.video.resolution.PlayerConfig;

import model.VideoModel;

/**
 * Stand-in for the VOD SDK (TTVideoEngine, not served) type the app imports under this name:
 * only the members the app calls. See the project README.
 */
public class StreamSelector {
    public StreamSelector(SelectorConfig config) {
    }

    /** The stand-in has no selection engine: it chooses no stream (getPlayer() is null). */
    public PlayerConfig select(VideoModel model, Params params) {
        return new PlayerConfig(null);
    }

    public static final class Params {
        public final double targetBitrate;

        Params(double targetBitrate) {
            this.targetBitrate = targetBitrate;
        }
    }

    public static final class ParamsBuilder {
        private double targetBitrate;

        public ParamsBuilder setTargetBitrate(double targetBitrate) {
            this.targetBitrate = targetBitrate;
            return this;
        }

        public Params build() {
            return new Params(targetBitrate);
        }
    }
}
