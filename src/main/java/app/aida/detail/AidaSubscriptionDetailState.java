package app.aida.detail;

/**
 * Root of what the subscription detail screen shows: pending, not loaded, no subscription, or the
 * loaded ticket.
 */
public abstract class AidaSubscriptionDetailState {
}
