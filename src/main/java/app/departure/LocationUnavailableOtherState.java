/*
 * Singleton LocationUnavailableState named location_unavailable_other;
 * OtherLocationUnavailableState passes the same name on the DepartureError side.
 */
package app.departure;

public final class LocationUnavailableOtherState extends LocationUnavailableState {
    public LocationUnavailableOtherState() {
        super("location_unavailable_other");
    }
    public static final LocationUnavailableOtherState INSTANCE = new LocationUnavailableOtherState();
}
