/*
 * Empty base type for purchase actions, extended by the cancel, dismiss and retry singletons.
 */
package app.purchase;

public abstract class PurchaseAction {
}
