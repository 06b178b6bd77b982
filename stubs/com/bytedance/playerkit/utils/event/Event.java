// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.utils.event;

public class Event {
    private final int code;

    public Event(int code) {
        this.code = code;
    }

    public final int code() {
        return code;
    }
}
