package notifications.disturbance;

/**
 * Action on the disturbance-alarm tab that SubscriptionActionEffect carries out: DismissAction,
 * RetryAction, an error (AlarmErrorState) or a LantaTroAction2.
 */
public abstract class AlarmAction {
}
