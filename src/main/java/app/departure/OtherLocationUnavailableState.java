/*
 * Singleton LocationUnavailableResult named location_unavailable_other, the same name that
 * LocationUnavailableOtherState uses as a NamedState.
 */
package app.departure;

public final class OtherLocationUnavailableState extends LocationUnavailableResult {
    public OtherLocationUnavailableState() {
        super("location_unavailable_other");
    }
    public static final OtherLocationUnavailableState INSTANCE = new OtherLocationUnavailableState();
}
