package core.common.location;

import de.talnolor.data.GeoPoint;

/**
 * A position of the device: the point and how accurate it is (metres).
 */
public class LocationResult {

    private final GeoPoint point;
    private final float accuracy;

    public LocationResult(GeoPoint point, float accuracy) {
        this.point = point;
        this.accuracy = accuracy;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
