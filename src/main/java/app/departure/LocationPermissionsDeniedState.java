/*
 * Singleton LocationUnavailableState whose only data is the name
 * location_unavailable_permissions_denied, kept in NamedState.name.
 */
package app.departure;

public final class LocationPermissionsDeniedState extends LocationUnavailableState {

    public LocationPermissionsDeniedState() {
        super("location_unavailable_permissions_denied");
    }
    public static final LocationPermissionsDeniedState INSTANCE = new LocationPermissionsDeniedState();
}
