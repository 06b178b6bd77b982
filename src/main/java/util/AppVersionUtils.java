package util;

import android.content.pm.PackageManager;

import com.zenlenix.mvp.App;

/**
 * This build's version name, and dotted versions compared part by part.
 */
public final class AppVersionUtils {
    public static String getVersionName() {
        try {
            return App.getAppContext().getPackageManager()
                    .getPackageInfo(App.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Negative, zero or positive as a is older than, equal to or newer than b: "1.10" is newer than
     * "1.9".
     */
    public static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }
}
