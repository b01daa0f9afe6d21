/*
 * Thrown by LoadSubscriptionDetailsAction when a subscription's status is INCOMPLETE.
 */
package app.aida.detail;

public final class IncompleteSubscriptionException extends IllegalStateException {
    public IncompleteSubscriptionException() {
        super("This subscription is incomplete");
    }
}
