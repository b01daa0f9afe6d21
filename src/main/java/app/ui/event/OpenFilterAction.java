/*
 * Stateless filter action with no fields, used through the shared INSTANCE.
 */
package app.ui.event;

public final class OpenFilterAction implements FilterAction {
    public static final OpenFilterAction INSTANCE = new OpenFilterAction();
}
