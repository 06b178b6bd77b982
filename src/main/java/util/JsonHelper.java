package util;

import com.google.gson.Gson;

/**
 * JSON text to an object.
 */
public final class JsonHelper {
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
