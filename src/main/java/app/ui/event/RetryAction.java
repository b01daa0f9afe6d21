/*
 * Stateless error action with no data, used through its shared INSTANCE.
 */
package app.ui.event;

public final class RetryAction implements ErrorAction {
    public static final RetryAction INSTANCE = new RetryAction();
}
