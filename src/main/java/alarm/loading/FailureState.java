/*
 * Abstract launch-state subtype with no members, extended by IdleState and LoadingState.
 */
package alarm.loading;

public abstract class FailureState extends LaunchState {

}
