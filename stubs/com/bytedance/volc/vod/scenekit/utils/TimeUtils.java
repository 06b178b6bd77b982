// Stand-in for Volcengine VOD SceneKit (not served by Maven).
package com.bytedance.volc.vod.scenekit.utils;

import java.util.Locale;

public class TimeUtils {
    /** 75000 ms gives "01:15"; an hour or more gives "h:mm:ss". */
    public static String time2String(long ms) {
        long s = ms / 1000;
        return s >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
