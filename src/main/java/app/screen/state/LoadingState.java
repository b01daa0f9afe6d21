/*
 * The single shared loading UI state. ShowSnackbarAction takes no action for it.
 */
package app.screen.state;

public final class LoadingState extends UiState {
    public static final LoadingState INSTANCE = new LoadingState();
}
