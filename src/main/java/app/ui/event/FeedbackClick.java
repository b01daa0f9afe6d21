/*
 * Navigation event with no data, reached through its INSTANCE.
 */
package app.ui.event;

public final class FeedbackClick implements NavigationEvent {
    public static final FeedbackClick INSTANCE = new FeedbackClick();
}
