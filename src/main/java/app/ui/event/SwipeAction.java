/*
 * Stateless reminder event; its shared INSTANCE carries no data.
 */
package app.ui.event;

public final class SwipeAction implements ReminderEvent {
    public static final SwipeAction INSTANCE = new SwipeAction();
}
