package notifications.disturbance;

/**
 * Stateless alarm action directly under AlarmAction, shared as the INSTANCE singleton.
 */
public final class RetryAction extends AlarmAction {
    public static final RetryAction INSTANCE = new RetryAction();
}
