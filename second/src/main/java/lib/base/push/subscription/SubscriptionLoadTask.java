package lib.base.push.subscription;

/**
 * Loads one subscription (by its id) on the thread running the task.
 */
public class SubscriptionLoadTask implements Runnable {

    public final SubscriptionManager manager;
    public final SubscriptionListener listener;
    public final String subscriptionId;

    public SubscriptionLoadTask(SubscriptionManager manager, SubscriptionListener listener, String subscriptionId) {
        this.manager = manager;
        this.listener = listener;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void run() {
        manager.load(listener, subscriptionId);
    }
}
