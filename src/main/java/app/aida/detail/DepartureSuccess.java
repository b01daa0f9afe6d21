/*
 * Stateless singleton AidaSubscriptionDetailState. Every use shares INSTANCE.
 */
package app.aida.detail;

public final class DepartureSuccess extends AidaSubscriptionDetailState {
    public static final DepartureSuccess INSTANCE = new DepartureSuccess();
}
