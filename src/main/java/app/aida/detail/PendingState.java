package app.aida.detail;

/**
 * The detail screen's state before its first load finished; all uses share this one instance.
 */
public final class PendingState extends AidaSubscriptionDetailState {
    public static final PendingState INSTANCE = new PendingState();
}
