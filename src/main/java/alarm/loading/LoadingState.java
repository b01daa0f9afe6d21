/*
 * Stateless FailureState subtype, shared through its INSTANCE field.
 */
package alarm.loading;

public final class LoadingState extends FailureState {
    public static final LoadingState INSTANCE = new LoadingState();
}
