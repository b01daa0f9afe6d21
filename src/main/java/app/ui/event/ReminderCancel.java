package app.ui.event;

/**
 * Route action of closing the disturbance alarm's line onboarding; INSTANCE is the shared value.
 */
public final class ReminderCancel implements RouteAction {
    public static final ReminderCancel INSTANCE = new ReminderCancel();

    public ReminderCancel() {
    }
}
