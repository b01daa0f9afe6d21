package app.screen.state;

/**
 * State of the set-favourite-name screen: idle, loading while the name is saved, then success or
 * the error.
 */
public abstract class UiState {
}
