package app.ui.event;

/**
 * One analytics backend. It logs events and screen views under its own names; the user properties
 * and the pause are only for the backends that have them.
 */
public interface ApiKey {
    void trackEvent(UiEvent event);

    void trackScreenView(ScreenView screenView);

    default void trackUserProperties() {
    }

    default void onPause() {
    }
}
