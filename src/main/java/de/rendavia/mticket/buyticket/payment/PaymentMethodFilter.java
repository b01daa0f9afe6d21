/*
 * Builds the list of payment methods to offer for a cart. A cart-wide eligibility check gates
 * everything, then each method must pass its own flags and the matcher. When the cart is not
 * eligible, the result is an empty list, never null.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.PaymentMethodMatcher;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.session.MobileShopAuthType;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodFilter {
    public List<PaymentMethod> filterPaymentMethods(List<PaymentMethod> cartPaymentList,
            CartPriceResponse cartPrice,
            MobileShopAuthType mobileShopAuthType,
            String MobileShopAppStartId,
            Boolean isTariffProduct,
            PaymentMethodMatcher paymentMethodMatcher,
            String catId) {
        // A new checker is needed per call because it keeps eligibility in a field that each check
        // ANDs into, so a reused instance could stay false.
        final PaymentAvailabilityChecker checker = new PaymentAvailabilityChecker();

        List<PaymentMethod> filteredList = new ArrayList<>();

        if (checker.checkEligibility(mobileShopAuthType, isTariffProduct, MobileShopAppStartId, cartPrice, catId)) {
            for (PaymentMethod method : cartPaymentList) {
                // Keeps only saved or instant methods that are enabled and available.
                if ((!method.isSavedPayment() && !method.isInstantPayment()) || method.isDisabled()
                        || !method.isAvailable()) {
                    continue;
                }

                // Any nonzero matcher result drops the method; only 0 keeps it.
                if (paymentMethodMatcher.checkPaymentMethod(method.getIdentifier()) != 0) {
                    continue;
                }
                filteredList.add(method);
            }
        }

        return filteredList;
    }
}
