/*
 * Field-less StationAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class StationOpen implements StationAction {
    public static final StationOpen INSTANCE = new StationOpen();
}
