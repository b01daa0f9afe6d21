/*
 * Stateless loading tab state exposed as one shared INSTANCE.
 */
package notifications.disturbance;

/**
 * Loading state.
 */
public final class Loading implements TabUiState {
    public static final Loading INSTANCE = new Loading();
}
