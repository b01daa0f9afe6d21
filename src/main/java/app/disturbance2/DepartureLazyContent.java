package app.disturbance2;

/**
 * UI state of the alarm line selection screen: LoadingState, EmptyState or a LoadState failure.
 */
public abstract class DepartureLazyContent {
}
