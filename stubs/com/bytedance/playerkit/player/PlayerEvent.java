// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.player;

public interface PlayerEvent {
    class State {
        public static final int PREPARED = 2003;
        public static final int STARTED = 2004;
        public static final int PAUSED = 2005;
        public static final int COMPLETED = 2008;
    }

    class Info {
        public static final int VIDEO_RENDERING_START = 3004;
        public static final int PROGRESS_UPDATE = 3012;
    }
}
