/*
 * Stateless singleton ViewState. Compare against INSTANCE.
 */
package app.aida.detail;

public final class LoadingState extends ViewState {
    public static final LoadingState INSTANCE = new LoadingState();
}
