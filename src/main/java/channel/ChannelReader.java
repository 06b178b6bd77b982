/*
 * Reads the CHANNEL string from this package's manifest meta-data.
 */
package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The install channel, "channel_type_tag", from the manifest's CHANNEL meta-data.
 */
public final class ChannelReader {
    public static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Yields null when there is no meta-data bundle, when the key is absent, since
            // getString returns null then, or when the package lookup fails.
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
