/*
 * Two field-less LoadState singletons, ERROR and IDLE, carrying no count unlike SuccessState.
 */
package app.tracking;

public final class LoadingState extends LoadState {
    public static final LoadingState ERROR = new LoadingState();
    public static final LoadingState IDLE = new LoadingState();
}
