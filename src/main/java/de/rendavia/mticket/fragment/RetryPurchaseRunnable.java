/*
 * Deferred retry posted by PurchaseErrorHandler.retryPurchase. When run, it passes the handler's
 * cart context and the stored cart to the listener's onExecutePurchaseRetry.
 */
package de.rendavia.mticket.fragment;

import de.rendavia.mticket.model.buy.Cart;

class RetryPurchaseRunnable implements Runnable {
  final PurchaseErrorHandler handler;

  final Cart purchase;

  public RetryPurchaseRunnable(PurchaseErrorHandler handler, Cart purchase) {
    this.handler = handler;
    this.purchase = purchase;
  }

  @Override
  public void run() {
    PurchaseErrorHandler.getListener(handler).onExecutePurchaseRetry(PurchaseErrorHandler.getPurchaseContext(handler), purchase);

  }
}
