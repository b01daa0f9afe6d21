/*
 * Field-less MenuEvent with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class MapReset implements MenuEvent {
    public static final MapReset INSTANCE = new MapReset();
}
