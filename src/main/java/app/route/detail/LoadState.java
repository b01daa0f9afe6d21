package app.route.detail;

/**
 * How loading the route detail stands: LoadingState, RetryState or a failure (LoadErrorState).
 */
public abstract class LoadState {
}
