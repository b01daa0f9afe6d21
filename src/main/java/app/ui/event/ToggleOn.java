/*
 * Field-less ToggleEvent held in INSTANCE; default identity equality.
 */
package app.ui.event;

public final class ToggleOn implements ToggleEvent {
    public static final ToggleOn INSTANCE = new ToggleOn();

    public ToggleOn() {
    }
}
