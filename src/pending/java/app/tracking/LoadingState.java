package app.tracking;

/**
 * Holds two distinct shared instances; they are compared by identity.
 */
public final class LoadingState extends LoadState {
    public static final LoadingState instance = new LoadingState();
    public static final LoadingState idle = new LoadingState();
}
