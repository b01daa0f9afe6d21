/*
 * Single shared load state with no data, compared by identity.
 */
package app.route.detail;

public final class LoadingState extends LoadState {
    public static final LoadingState instance = new LoadingState();
}
