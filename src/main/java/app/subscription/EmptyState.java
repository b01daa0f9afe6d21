/*
 * A single shared FailedState value with no fields, compared by identity.
 */
package app.subscription;

public final class EmptyState extends FailedState {
    public static final EmptyState INSTANCE = new EmptyState();
}
