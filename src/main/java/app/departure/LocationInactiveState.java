/*
 * Singleton LocationUnavailableResult built with the name location_unavailable_location_inactive
 * and no other data.
 */
package app.departure;

public final class LocationInactiveState extends LocationUnavailableResult {
    public LocationInactiveState() {
        super("location_unavailable_location_inactive");
    }
    public static final LocationInactiveState INSTANCE = new LocationInactiveState();
}
