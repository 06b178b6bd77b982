// Stand-in for the Volcengine TTSDK (not served by Maven).
package com.pandora.common.env;

import com.pandora.common.env.config.Config;

/** Keeps the config it is given; checks no licence. */
public final class Env {
    private static Config config;

    public static void init(Config c) {
        config = c;
    }
}
