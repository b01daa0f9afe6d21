/*
 * Field-less ToggleEvent exposed as INSTANCE, equal only to itself.
 */
package app.ui.event;

public final class ToggleNone implements ToggleEvent {
    public static final ToggleNone INSTANCE = new ToggleNone();

    public ToggleNone() {
    }
}
