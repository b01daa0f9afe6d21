package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.session.MobileShopAuthType;

/**
 * Checker that determines if a payment should be shown in the payment overview screen.
 */
class PaymentAvailabilityChecker {
    /**
     * Starts true and is only ever narrowed by checkEligibility, except that a passing cart check
     * resets it; reusing one instance carries an earlier false into later calls.
     */
    private boolean eligible = true;

    public PaymentAvailabilityChecker() {}

    /**
     * Check if the payment is available according to the current overview screen state.
     *
     * @param cartCost        The cart total cost
     * @param appStartId      The app start id
     * @param mobileShopToken The current mobile shop token
     * @return true if the payment is available to pay the current cart cost <code>cartCost</code>,
     * false otherwise.
     */
    public boolean checkEligibility(MobileShopAuthType mobileShopAuthType,
            boolean anyArticleIsTariff,
            String mobileShopToken,
            CartPriceResponse cartCost,
            String appStartId) {
        // Quick checkout must be enabled in the backend before any other rule is considered.
        eligible = eligible && BackendManager.getInstance().hasQuickCheckout();

        // without authorization the payment is only offered for tariff articles outside the "none" start
        if (eligible && mobileShopAuthType != MobileShopAuthType.AUTHORIZATION) {
            if (!anyArticleIsTariff
                    || !BackendManager.getInstance().hasQuickCheckoutSwipeToBuy()
                    || appStartId.equals("none")) {
                eligible = false;
            }
        }

        // Read before the eligibility test, so a null cart price throws even when the result is
        // already false.
        final CartPrice priceInfo = cartCost.getCartPrice();
        if (eligible) {
            if (BackendManager.getInstance().hasCanUpdateCartProducts()) {
                eligible = isCartValid(priceInfo, mobileShopToken);
            } else {
                // With the price check disabled the flag is forced back to true, overriding
                // nothing since it was already true here.
                eligible = true;
            }
        }

        final CartPrice priceInfo2 = cartCost.getCartPrice();
        // These last two checks run regardless of the earlier outcome and can only turn
        // eligibility off.
        eligible = eligible && !priceInfo2.isInvalid();

        eligible = eligible && !cartCost.isPaymentBlocked();

        return eligible;
    }

    /**
     * Returns true if the cart price has no entries, or exactly one entry and a match for the
     * given id, false otherwise.
     */
    private boolean isCartValid(CartPrice cartPrice, String catId) {
        int cartPriceLength = cartPrice.getPriceEntries().size();
        if (cartPriceLength <= 0) {
            return true;
        } else if (cartPriceLength <= 1) {
            return cartPrice.findEntry(catId) != null;
        }
        return false;
    }
}
