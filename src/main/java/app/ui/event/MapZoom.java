/*
 * Field-less MenuEvent with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class MapZoom implements MenuEvent {
    public static final MapZoom INSTANCE = new MapZoom();
}
