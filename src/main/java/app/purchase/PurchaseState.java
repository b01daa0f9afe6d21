/*
 * Empty base type for purchase states, extended by the idle, error and success states.
 */
package app.purchase;

public abstract class PurchaseState {
}
