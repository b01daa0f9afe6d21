/*
 * Callbacks that PurchaseErrorHandler drives: the start of error handling, the steps before and at
 * a retry, errors it leaves unhandled, and user cancellation.
 */
package de.rendavia.mticket.fragment;

import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.request.HttpResponseStatus;

public interface PurchaseErrorListener {

    void onStartingErrorHandling();

    void onPrePurchaseRetry();

    void onExecutePurchaseRetry(CartContextProvider purchaseContext, Cart purchase);

    void onUnhandledError(HttpResponseStatus status);

    void onPurchaseCanceled();
}
