/*
 * Resolves the device's position and hands it to a callback, with an address when the platform
 * geocoder finds one. It first walks each enabled provider's last known fix and answers with the
 * first one found. If there is none, it asks the first enabled provider for one new fix, delivered
 * on the main looper. With no enabled provider it reports an error, so each path calls the
 * callback at most once.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.zenlenix.mvp.App;

import java.io.IOException;
import java.util.List;

/**
 * Fetches the device position through LocationManager: the last known fix of an enabled provider,
 * else one fresh fix. The caller holds the location permission.
 */
public final class LocationHelper {
    @SuppressLint("MissingPermission")
    public static void getLocation(LocationCallback<LocationInfo> callback) {
        Context context = App.getAppContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // true limits the list to enabled providers.
        List<String> providers = manager.getProviders(true);
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                callback.onResult(toInfo(context, location));
                return;
            }
        }
        // Checked after the loop because an empty list simply skips it; reaching here with
        // providers means none had a cached fix.
        if (providers.isEmpty()) {
            callback.onError(new IllegalStateException("no location provider enabled"));
            return;
        }
        // Only the first enabled provider is asked, and its fix arrives on the main thread, where
        // toInfo then runs for it.
        manager.requestSingleUpdate(providers.get(0), location -> callback.onResult(toInfo(context, location)), Looper.getMainLooper());
    }

    private static LocationInfo toInfo(Context context, Location location) {
        LocationInfo info = new LocationInfo(location.getLatitude(), location.getLongitude());
        try {
            // At most one address is requested, and only its first address line and its country go
            // into the result.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                info.setPlace(address.getAddressLine(0), address.getCountryCode(), address.getCountryName());
            }
        } catch (IOException e) {
            // No geocoder service: the position goes out without an address.
        }
        return info;
    }
}
