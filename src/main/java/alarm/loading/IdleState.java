/*
 * Stateless FailureState subtype, shared through its INSTANCE field.
 */
package alarm.loading;

public final class IdleState extends FailureState {
    public static final IdleState INSTANCE = new IdleState();
}
