/*
 * Stateless history action with one shared INSTANCE and no data carried.
 */
package app.ui.event;

public final class ResetHistoryAction implements HistoryAction {
    public static final ResetHistoryAction INSTANCE = new ResetHistoryAction();
}
