/*
 * Stateless singleton AidaSubscriptionDetailState. Every use shares INSTANCE.
 */
package app.aida.detail;

public final class NotLoadedState extends AidaSubscriptionDetailState {
    public static final NotLoadedState INSTANCE = new NotLoadedState();
}
