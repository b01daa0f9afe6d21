/*
 * Stateless screen event with no fields, used through its shared INSTANCE.
 */
package app.ui.event;

public final class ResetAction implements ScreenEvent {
    public static final ResetAction INSTANCE = new ResetAction();
}
