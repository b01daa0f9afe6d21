/*
 * An immutable coordinate stored as integer micro degrees. Doubles are rounded in on construction
 * and divided back out by the getters, and equality, hashing and distance all work from the stored
 * integers.
 */
package de.talnolor.data;

import java.io.Serializable;

/**
 * A point on the earth, kept in micro degrees (degrees times 1,000,000).
 */
public class GeoPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    /**
     * Rounds to the nearest micro degree, e.g. 52.5200004 becomes 52520000, so two inputs closer
     * than that can become equal points.
     */
    public GeoPoint(double latitude, double longitude) {
        this((int) Math.round(latitude * 1E6), (int) Math.round(longitude * 1E6));
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public double getLatitude() {
        return latitudeE6 / 1E6;
    }

    public double getLongitude() {
        return longitudeE6 / 1E6;
    }

    /** 0,0 is taken as "no point". */
    public boolean isValid() {
        return latitudeE6 != 0 || longitudeE6 != 0;
    }

    /** Distance to the other point in metres (great circle). */
    public int distanceTo(GeoPoint other) {
        double lat1 = Math.toRadians(getLatitude());
        double lat2 = Math.toRadians(other.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(other.getLongitude() - getLongitude());
        // Haversine formula on a sphere of radius 6,371,000 m; one degree of latitude along a
        // meridian comes out as 111,195 m.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoPoint && ((GeoPoint) o).latitudeE6 == latitudeE6 && ((GeoPoint) o).longitudeE6 == longitudeE6;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, e.g. latitude 1 and longitude 2 hash to 33.
        return 31 * latitudeE6 + longitudeE6;
    }

    @Override
    public String toString() {
        return getLatitude() + "," + getLongitude();
    }
}
