package notifications.disturbance;

/**
 * Abstract tab UI state that the initial and idle singletons extend.
 */
public abstract class ScreenState implements TabUiState {
}
