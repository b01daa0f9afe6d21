/*
 * Field-less LocationNav exposed as INSTANCE, equal only to itself.
 */
package app.ui.event;

public final class LocationNavigate implements LocationNav {
    public static final LocationNavigate INSTANCE = new LocationNavigate();

    public LocationNavigate() {
    }
}
