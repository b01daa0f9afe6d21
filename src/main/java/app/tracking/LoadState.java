package app.tracking;

/**
 * The ticket count that the app's menu shows: idle or failed (LoadingState) or the number of
 * purchased tickets (SuccessState).
 */
public abstract class LoadState {
}
