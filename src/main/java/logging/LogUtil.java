package logging;

import java.util.logging.Logger;

/** Debug log under a tag; id tells apart the objects that write under one tag. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(int id, String tag, String msg) {
        Logger.getLogger(tag).fine("[" + id + "] " + msg);
    }
}
