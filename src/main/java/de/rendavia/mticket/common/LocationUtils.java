/*
 * Sorts places nearest first from a device position using the platform's distance calculation.
 * sortByDistance calls distance for each comparison, and neither method changes the places or the
 * given list.
 */
package de.rendavia.mticket.common;

import android.location.Location;

import de.rendavia.mticket.model.location.LocationItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders places by their distance from the device.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * Works on a copy, so the caller's list keeps its order. With a null location the copy comes
     * back in the input order, and because Collections.sort is stable, places at equal distance
     * stay as given.
     */
    public static List<LocationItem> sortByDistance(List<LocationItem> items, final Location location) {
        List<LocationItem> sorted = new ArrayList<>(items);
        if (location != null) {
            Collections.sort(sorted, new Comparator<LocationItem>() {
                @Override
                public int compare(LocationItem a, LocationItem b) {
                    return Float.compare(distance(location, a), distance(location, b));
                }
            });
        }
        return sorted;
    }

    /** The distance in metres from {@code location} to the place. */
    public static float distance(Location location, LocationItem item) {
        float[] result = new float[1];
        // distanceBetween writes the distance into result[0]; one slot is enough because the
        // bearings are not asked for.
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), item.getLat(), item.getLon(), result);
        return result[0];
    }
}
