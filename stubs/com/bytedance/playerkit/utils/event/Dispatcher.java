// Stand-in for Volcengine VOD PlayerKit (not served by Maven).
package com.bytedance.playerkit.utils.event;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each event to every listener, on the calling (main) thread. */
public class Dispatcher {
    public interface EventListener {
        void onEvent(Event event);
    }

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public final void addEventListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void dispatchEvent(Event event) {
        for (EventListener listener : listeners) listener.onEvent(event);
    }
}
