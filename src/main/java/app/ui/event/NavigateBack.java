/*
 * Stateless BackNavEvent with a shared INSTANCE; equality is by reference.
 */
package app.ui.event;

public final class NavigateBack implements BackNavEvent {
    public static final NavigateBack INSTANCE = new NavigateBack();

    public NavigateBack() {
    }
}
