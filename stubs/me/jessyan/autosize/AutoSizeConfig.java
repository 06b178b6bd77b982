// Stand-in for AndroidAutoSize (not served): takes the app's settings and adapts nothing.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig instance = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return instance;
    }

    /**
     * The flag is ignored; AndroidAutoSize keeps it for its density adaptation.
     */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        return this;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
