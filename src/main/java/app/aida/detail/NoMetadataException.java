/*
 * Thrown by LoadSubscriptionDetailsAction when a subscription's ticket list is empty.
 */
package app.aida.detail;

public final class NoMetadataException extends IllegalStateException {
    public NoMetadataException() {
        super("This subscription has no metadata");
    }
}
