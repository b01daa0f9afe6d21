/*
 * Handles failed purchase requests by offering a retry or handing the error back to a listener.
 * handleError picks the path. Retry-worthy status codes, and any error after a retry has started,
 * open a timeout dialog whose buttons call retryPurchase or the listener's cancel callback.
 * retryPurchase waits until the cart timeout plus a backend delay has passed. It then asks the
 * listener to re-execute the purchase, either directly or through a RetryPurchaseRunnable posted
 * on a Handler.
 */
package de.rendavia.mticket.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.tracking.TrackerManager;

public class PurchaseErrorHandler {
  
  private final Context context;
  
  private final CartContextProvider purchaseContext;
  
  private final PurchaseErrorListener listener;
  
  private AlertDialog dialog;
  
  /**
   * Set by retryPurchase; once true, handleError shows the timeout dialog whatever the status
   * code.
   */
  private boolean retryInProgress = false;
  
  public PurchaseErrorHandler(Context context, CartContextProvider purchaseContext, PurchaseErrorListener listener) {
    this.context = context;
    this.purchaseContext = purchaseContext;
    this.listener = listener;
  }

  
  private void showTimeoutDialog(final Cart cart) {
    String title = context.getString(R.string.error_network_unreachable_title);
    String msg = context.getString(R.string.error_network_buy_timeout);
    
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(title);
    builder.setMessage(msg);
    
    builder.setPositiveButton(R.string.error_network_buy_timeout_retry, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        retryPurchase(PurchaseErrorHandler.this, cart);
      }
    });
    builder.setNegativeButton(R.string.error_network_buy_timeout_cancel, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        listener.onPurchaseCanceled();
      }
    });

    // Not cancelable, so the back key or an outside touch cannot close the dialog without choosing
    // retry or cancel.
    builder.setCancelable(false);
    dialog = builder.show();

    TrackerManager.getTracker().trackErrorEvent("global", msg);
  }
  
  public void handleError(HttpResponseStatus status, Cart cart) {
    if (listener != null) {
      listener.onStartingErrorHandling();
    }
    if (retryInProgress) {
      showTimeoutDialog(cart);
    } else {
      // Codes 1, 3 and 500 get the retry dialog; every other code goes to onUnhandledError.
      switch (status.getStatusCode()) {
        case 1:
        case 3:
        case 500:
          showTimeoutDialog(cart);
          break;
        default:
          if (listener != null) {
            listener.onUnhandledError(status);
          }
          break;
      }
    }
  }


  public static void retryPurchase(PurchaseErrorHandler handler, Cart cart) {
    LogCat.i("PurchaseErrorHandler", "retryPurchase()");
    handler.retryInProgress = true;
    handler.listener.onPrePurchaseRetry();
    
    // Used as epoch milliseconds, since it is compared with System.currentTimeMillis().
    long timeout = cart.getTimeout();
    SessionManager.setRetrying(handler.context, false);
    
    // Example: timeout 10000, delay 5000 and now 12000 give 12000 > 15000 false, so the retry is
    // posted 15000 - 12000 = 3000 ms later.
    if (System.currentTimeMillis() > timeout + BackendManager.getInstance().getDelayForPurchaseRetry()) {
      handler.listener.onExecutePurchaseRetry(handler.purchaseContext, cart);
    }
    else {
      long timeToWait = timeout + BackendManager.getInstance().getDelayForPurchaseRetry() - System.currentTimeMillis();
      // new Handler() binds to the calling thread's Looper, so this branch needs a thread with a
      // Looper, such as the main thread.
      new Handler().postDelayed(new RetryPurchaseRunnable(handler, cart), timeToWait);
    }
  }

  public boolean isDialogShowing() {
    return dialog != null && dialog.isShowing();
  }

  /**
   * These static accessors let RetryPurchaseRunnable reach the handler's private listener and cart
   * context.
   */
  public static PurchaseErrorListener getListener(PurchaseErrorHandler handler) {
    return handler.listener;
  }

  public static CartContextProvider getPurchaseContext(PurchaseErrorHandler handler) {
    return handler.purchaseContext;
  }
}
