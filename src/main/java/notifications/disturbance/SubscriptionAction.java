package notifications.disturbance;

/**
 * Abstract parent of the single, multiple and indistinguishable subscription actions.
 */
public abstract class SubscriptionAction extends LantaTroAction2 {
}
