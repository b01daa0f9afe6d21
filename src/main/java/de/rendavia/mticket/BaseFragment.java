package de.rendavia.mticket;

import android.content.Intent;
import android.os.Bundle;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.payment.PaymentPreferences;
import de.rendavia.mticket.buyticket.payment.PreferredPaymentStore;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.fragment.login.purchase.PurchaseConfirmationLoginFragment;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.buy.BuyInfo;
import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.buy.BuyRequest;
import de.rendavia.mticket.session.SessionManager;

import de.rendavia.mticket.buyticket.summary.SummaryFragment;
import de.rendavia.mticket.fragment.PurchaseErrorHandler;
import de.rendavia.mticket.fragment.PurchaseErrorListener;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.fragment.context.CartContextHolder;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.fragment.context.CartContextStorage;

/**
 * Base of the purchase screens (product forms, payment, purchase login, voucher, credit): a shop
 * fragment that works on a cart. The cart is the one handed in with ARG_CART_CONTEXT (a quick buy
 * keeps its own cart in memory), else the global cart that the shop keeps in its preferences.
 */
public abstract class BaseFragment extends BaseShopFragment implements PurchaseErrorListener {
    public static final String ARG_CART_CONTEXT = BaseFragment.class.getName() + ".CART_CONTEXT";
    public static final String EXTRA_BUY_DATA = BaseFragment.class.getName() + ".BUY_DATA";
    public static final int REQUEST_PAYMENT_REDIRECT = REQUEST_FIRST_SUB - 1;

    /**
     * Set while the customer is away at a payment page: the screen keeps its priced cart then.
     */
    protected boolean mSaveTempCartPriceResponse;

    public CartContextProvider getCartContextProvider() {
        Bundle args = getArguments();
        if (args != null && args.getParcelable(ARG_CART_CONTEXT) != null) {
            return (CartContextHolder) args.getParcelable(ARG_CART_CONTEXT);
        }
        return CartContextStorage.getInstance(requireContext());
    }

    /**
     * The shop's persistent cart, shared by all purchase screens.
     */
    public CartContext getGlobalCartContext() {
        return CartContextStorage.getInstance(requireContext()).getCartContext();
    }

    /**
     * Empties the shop's cart (a purchase that was cancelled or is done).
     */
    public void clearGlobalCartContext() {
        getGlobalCartContext().clearData();
        CartContextStorage.getInstance(requireContext()).saveCartContext();
    }

    /**
     * Opens the purchase summary for the global cart, or goes back to it when it is on the stack.
     */
    public void showSummaryFragment() {
        if (getEosFragmentManager().findFragment("SummaryFragment") != null) {
            getEosFragmentManager().popBackStackTo("SummaryFragment", 0);
        } else {
            getEosFragmentManager().commitFragment(new SummaryFragment(), null, 0, null, true, "SummaryFragment", -1);
        }
    }

    /**
     * A request of the screen starts: the progress shows.
     */
    public void onPreRequest() {
        updateProgressBar(true, null);
    }

    public void onPostRequest() {
        updateProgressBar(false, null);
    }

    /* ---------- buying ---------- */

    /**
     * Keeps the cart with a payment page's result, so the purchase can go on when it returns.
     */
    public void putBuyData(Cart cart, Bundle extras) {
        extras.putString(EXTRA_BUY_DATA, GsonProvider.getGson().toJson(cart));
    }

    /**
     * A payment method that isn't set up yet (no stored card or account) is set up at the payment
     * provider while buying: the shop answers the purchase with the provider's page.
     */
    public boolean isPaymentInitRequired(CartContextProvider provider, Cart cart) {
        PaymentMethod payment = provider.getCartContext().getPayment();
        return payment != null && !payment.isConfigured();
    }

    public void initPayment(CartContextProvider provider, Cart cart) {
        sendBuyRequest(provider, cart);
    }

    /**
     * Buys the cart: after the customer confirmed with the password (unless the shop or the
     * customer skips that), else at once.
     */
    public void executeBuyRequest(CartContextProvider provider, Cart cart) {
        boolean confirm = SessionManager.isLoggedIn(requireContext())
                && !BackendManager.getInstance().hasSkipPurchaseConfirmation()
                && provider.getCartContext().getPayment() != null
                && provider.getCartContext().getPayment().isConfirmationRequired();
        if (confirm) {
            startFragment(new PurchaseConfirmationLoginFragment(provider, cart), "PurchaseConfirmationLoginFragment");
        } else {
            sendBuyRequest(provider, cart);
        }
    }

    private void sendBuyRequest(final CartContextProvider provider, final Cart cart) {
        cart.prepareForPurchase();
        updateProgressBar(true, getString(R.string.dialog_progress_wait_purchase));
        new RequestTask<BuyInfo>(status -> new PurchaseErrorHandler(requireActivity(), provider, this).handleError(status, cart)) {
            @Override
            public void onSuccess(BuyInfo buyInfo) {
                handleProductBuyInfo(cart, buyInfo);
            }

            @Override
            public void onFinish() {
                updateProgressBar(false, null);
            }
        }.execute(new BuyRequest(requireContext(), cart));
    }

    /**
     * What the shop answered to a purchase: paid (the tickets are fetched), a payment page to
     * finish paying at, or not paid (its message).
     */
    public void handleProductBuyInfo(Cart cart, BuyInfo buyInfo) {
        if (buyInfo.isPaid()) {
            if (getCartContextProvider().getCartContext().getPayment() != null) {
                new PreferredPaymentStore(new PaymentPreferences(requireContext()))
                        .setPreferredPaymentId(getCartContextProvider().getCartContext().getPayment().getId());
            }
            clearGlobalCartContext();
            getCartContextProvider().getCartContext().clearData();
            LibraryInternal.notifyPurchaseFinished(true, false);
            LibraryInternal.startTicketSync(requireContext(), true, true, false);
            getEosFragmentManager().popToRoot();
        } else if (buyInfo.needsRedirect()) {
            Bundle extras = new Bundle();
            putBuyData(cart, extras);
            mSaveTempCartPriceResponse = true;
            Intent browser = new Intent(Intent.ACTION_VIEW, mActivity.generateRedirectUrl(buyInfo.getRedirect(), this, REQUEST_PAYMENT_REDIRECT, extras));
            startActivity(browser);
        } else {
            LibraryInternal.notifyPurchaseFinished(false, false);
            ErrorDialogBuilder.createBuilder(requireContext())
                    .setMessage(buyInfo.getMessage() != null ? buyInfo.getMessage() : getString(R.string.error_unknown_error_occured))
                    .setPositiveButton(R.string.dialog_set, null)
                    .show();
        }
    }

    /* ---------- purchase errors (PurchaseErrorHandler) ---------- */

    @Override
    public void onStartingErrorHandling() {
        updateProgressBar(false, null);
    }

    @Override
    public void onPrePurchaseRetry() {
        updateProgressBar(true, getString(R.string.dialog_progress_wait_purchase));
    }

    @Override
    public void onExecutePurchaseRetry(CartContextProvider purchaseContext, Cart purchase) {
        sendBuyRequest(purchaseContext, purchase);
    }

    @Override
    public void onUnhandledError(HttpResponseStatus status) {
        onError(status);
    }

    @Override
    public void onPurchaseCanceled() {
        LibraryInternal.notifyPurchaseFinished(false, true);
    }
}
