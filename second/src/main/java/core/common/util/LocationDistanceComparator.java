/*
 * Compares two locations by the integer distance GeoUtils gives from a fixed point, so sorting
 * with it puts the nearest first.
 */
package core.common.util;

import app.core.util.GeoUtils;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import java.util.Comparator;

/**
 * Orders locations by their distance from a point, nearest first.
 */
public class LocationDistanceComparator implements Comparator<Location> {

    public final GeoPoint from;

    public LocationDistanceComparator(GeoPoint from) {
        this.from = from;
    }

    @Override
    public int compare(Location a, Location b) {
        // Equal distances compare as 0, so a stable sort such as List.sort keeps those locations
        // in their previous order.
        return Integer.compare(GeoUtils.getDistance(from, a.getPoint()), GeoUtils.getDistance(from, b.getPoint()));
    }
}
