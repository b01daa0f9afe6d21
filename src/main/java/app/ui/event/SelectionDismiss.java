/*
 * Stateless RouteEvent with a shared INSTANCE, equal only to itself.
 */
package app.ui.event;

public final class SelectionDismiss implements RouteEvent {
    public static final SelectionDismiss INSTANCE = new SelectionDismiss();

    public SelectionDismiss() {
    }
}
