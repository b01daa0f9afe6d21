/*
 * Field-less RouteEvent exposed as INSTANCE; default reference equality.
 */
package app.ui.event;

public final class SelectAll implements RouteEvent {
    public static final SelectAll INSTANCE = new SelectAll();

    public SelectAll() {
    }
}
