/*
 * Stateless error action with no fields, so the shared INSTANCE serves every use.
 */
package app.ui.event;

public final class CancelAction implements ErrorAction {
    public static final CancelAction INSTANCE = new CancelAction();
}
