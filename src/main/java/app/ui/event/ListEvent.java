/*
 * Stateless ListItemEvent with a shared INSTANCE; default identity equality applies.
 */
package app.ui.event;

public final class ListEvent implements ListItemEvent {
    public static final ListEvent INSTANCE = new ListEvent();

    public ListEvent() {
    }
}
