/*
 * Stateless ToggleEvent with a shared INSTANCE; default identity equality.
 */
package app.ui.event;

public final class ToggleDefault implements ToggleEvent {
    public static final ToggleDefault INSTANCE = new ToggleDefault();

    public ToggleDefault() {
    }
}
