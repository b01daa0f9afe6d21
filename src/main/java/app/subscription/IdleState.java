/*
 * A single shared FailedState value with no fields, compared by identity.
 */
package app.subscription;

public final class IdleState extends FailedState {
    public static final IdleState INSTANCE = new IdleState();
}
