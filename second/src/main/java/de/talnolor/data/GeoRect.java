/*
 * An axis-aligned latitude/longitude box kept in integer micro degrees. The constructor sorts each
 * pair of bounds so that min never exceeds max, and the corner methods and contains all rely on
 * that order.
 */
package de.talnolor.data;

/**
 * A rectangle on the map between two latitudes and two longitudes (micro degrees, "E6").
 */
public class GeoRect {

    private final int minLatitudeE6;
    private final int minLongitudeE6;
    private final int maxLatitudeE6;
    private final int maxLongitudeE6;

    /**
     * Corners may arrive in any order, e.g. latitudes 10 and 5 with longitudes 20 and 30 give min
     * 5/20 and max 10/30.
     */
    public GeoRect(int minLatitudeE6, int minLongitudeE6, int maxLatitudeE6, int maxLongitudeE6) {
        this.minLatitudeE6 = Math.min(minLatitudeE6, maxLatitudeE6);
        this.minLongitudeE6 = Math.min(minLongitudeE6, maxLongitudeE6);
        this.maxLatitudeE6 = Math.max(minLatitudeE6, maxLatitudeE6);
        this.maxLongitudeE6 = Math.max(minLongitudeE6, maxLongitudeE6);
    }

    public int getMinLatitudeE6() {
        return minLatitudeE6;
    }

    public int getMinLongitudeE6() {
        return minLongitudeE6;
    }

    public int getMaxLatitudeE6() {
        return maxLatitudeE6;
    }

    public int getMaxLongitudeE6() {
        return maxLongitudeE6;
    }

    /**
     * The degree getters divide the stored value by one million, e.g. 52520000 gives 52.52.
     */
    public double getMinLatitude() {
        return minLatitudeE6 / 1e6;
    }

    public double getMinLongitude() {
        return minLongitudeE6 / 1e6;
    }

    public double getMaxLatitude() {
        return maxLatitudeE6 / 1e6;
    }

    public double getMaxLongitude() {
        return maxLongitudeE6 / 1e6;
    }

    /** South-west and north-east corner (what a map needs to show the rectangle). */
    public GeoPoint[] getCorners() {
        return new GeoPoint[]{new GeoPoint(minLatitudeE6, minLongitudeE6), new GeoPoint(maxLatitudeE6, maxLongitudeE6)};
    }

    /** All four corners, counter-clockwise from the south-west. */
    public GeoPoint[] getCornerPoints() {
        // The first point is not repeated at the end, so a closed outline needs it added again.
        return new GeoPoint[]{new GeoPoint(minLatitudeE6, minLongitudeE6), new GeoPoint(minLatitudeE6, maxLongitudeE6),
                new GeoPoint(maxLatitudeE6, maxLongitudeE6), new GeoPoint(maxLatitudeE6, minLongitudeE6)};
    }

    public boolean contains(GeoPoint point) {
        // The bounds are inclusive, so a point exactly on an edge or corner counts as inside.
        return point.getLatitudeE6() >= minLatitudeE6 && point.getLatitudeE6() <= maxLatitudeE6
                && point.getLongitudeE6() >= minLongitudeE6 && point.getLongitudeE6() <= maxLongitudeE6;
    }
}
