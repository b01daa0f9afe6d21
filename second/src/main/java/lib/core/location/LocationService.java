package lib.core.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import app.core.util.AppFlags;

/**
 * The device's position for the app: the newest fix of the location providers, when the app may
 * read it; searches wait at most {@link #getTimeout()} milliseconds for one.
 */
public class LocationService {

    public static LocationService instance;

    public final Context context;
    private int timeout = 10000;

    public LocationService(Context context) {
        this.context = context.getApplicationContext();
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean hasPermission() {
        return AppFlags.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                || AppFlags.hasPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The newest known position of any provider; null without permission or fix. */
    @Nullable
    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        if (!hasPermission()) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
