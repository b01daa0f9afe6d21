/*
 * Single shared instance representing a cancel action for a purchase.
 */
package app.purchase;

public final class PurchaseCancel extends PurchaseAction {
    public static final PurchaseCancel instance = new PurchaseCancel();
}
