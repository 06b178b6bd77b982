package click;

import android.os.SystemClock;

/**
 * Tells a second tap within 500 ms of the last accepted one.
 */
public final class ClickGuard {
    private static final long INTERVAL = 500;
    private static long lastClickTime = -INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
