/*
 * The single shared idle UI state. ShowSnackbarAction takes no action for it.
 */
package app.screen.state;

public final class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();
}
