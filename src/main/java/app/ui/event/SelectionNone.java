/*
 * Field-less RouteEvent exposed as INSTANCE; equality is by reference.
 */
package app.ui.event;

public final class SelectionNone implements RouteEvent {
    public static final SelectionNone INSTANCE = new SelectionNone();

    public SelectionNone() {
    }
}
