package app.ui.event;

/**
 * What screens report analytics to: events, screen views and the app's start. The program's
 * instance hands each report on to every tracker (Adjust, Firebase).
 */
public interface Analytics {
    void trackEvent(UiEvent event);

    void trackScreenView(ScreenView screenView);

    void onAppStart();
}
