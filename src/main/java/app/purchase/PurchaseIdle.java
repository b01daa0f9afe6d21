/*
 * Single shared instance for the idle purchase state, which carries no data.
 */
package app.purchase;

public final class PurchaseIdle extends PurchaseState {
    public static final PurchaseIdle instance = new PurchaseIdle();
}
