/*
 * Stateless filter event with no fields, referenced via the shared INSTANCE.
 */
package app.ui.event;

public final class ResetFilterAction implements FilterEvent {
    public static final ResetFilterAction INSTANCE = new ResetFilterAction();
}
