/*
 * Stateless menu event that carries nothing, so the single INSTANCE is used.
 */
package app.ui.event;

public final class ClearHistoryAction implements MenuEvent {
    public static final ClearHistoryAction INSTANCE = new ClearHistoryAction();
}
