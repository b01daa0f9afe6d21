package alarm.loading;

/**
 * State of saving a disturbance alarm: EmptyState before anything happened, ErrorState while the
 * alarm is stored, a FailureState (IdleState, LoadingState) when nothing was stored, SuccessState
 * once it is.
 */
public abstract class LaunchState {
}
