/*
 * The single shared success UI state. ShowSnackbarAction calls onRetry for it.
 */
package app.screen.state;

public final class SuccessState extends UiState {
    public static final SuccessState INSTANCE = new SuccessState();
}
