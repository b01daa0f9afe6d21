/*
 * Single shared instance representing a dismiss action for a purchase.
 */
package app.purchase;

public final class PurchaseDismiss extends PurchaseAction {
    public static final PurchaseDismiss instance = new PurchaseDismiss();
}
