/*
 * Field-less StationMode with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class StationRefresh implements StationMode {
    public static final StationRefresh INSTANCE = new StationRefresh();
}
