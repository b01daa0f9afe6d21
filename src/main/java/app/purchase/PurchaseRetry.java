/*
 * Single shared instance representing a retry action for a purchase.
 */
package app.purchase;

public final class PurchaseRetry extends PurchaseAction {
    public static final PurchaseRetry instance = new PurchaseRetry();
}
