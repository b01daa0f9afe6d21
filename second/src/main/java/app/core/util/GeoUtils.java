package app.core.util;

import de.talnolor.data.GeoPoint;

/**
 * Distances between points on the earth.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /** Metres between the points (great circle). */
    public static int getDistance(GeoPoint a, GeoPoint b) {
        return a.distanceTo(b);
    }
}
