/*
 * Stateless singleton AidaSubscriptionDetailState. Every use shares INSTANCE.
 */
package app.aida.detail;

public final class NoSubscriptionState extends AidaSubscriptionDetailState {
    public static final NoSubscriptionState INSTANCE = new NoSubscriptionState();
}
