/*
 * Stateless reminder event; a single INSTANCE carries no data of its own.
 */
package app.ui.event;

public final class ExpandEvent implements ReminderEvent2 {
    public static final ExpandEvent INSTANCE = new ExpandEvent();
}
