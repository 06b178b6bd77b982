/*
 * Wraps MMKV's default instance behind a lazily created singleton, with typed get and put for
 * booleans and strings. Each call looks up MMKV.defaultMMKV() afresh, so MMKV must be initialised
 * before the first read or write.
 */
package prefs;

import com.tencent.mmkv.MMKV;

/**
 * The app's settings and flags, kept in MMKV.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;

    /**
     * synchronized so two threads racing on the first call cannot create two instances.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
