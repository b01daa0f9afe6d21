/*
 * Stateless singleton failure state; callers share INSTANCE and test for it with instanceof.
 */
package smex;

public final class IdleState extends FailureState {
    public static final IdleState INSTANCE = new IdleState();
}
