/*
 * Field-less StationState with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class StationClose implements StationState {
    public static final StationClose INSTANCE = new StationClose();
}
