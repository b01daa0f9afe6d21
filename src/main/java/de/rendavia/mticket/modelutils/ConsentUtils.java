package de.rendavia.mticket.modelutils;

import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.model.cartprice.CartPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * The consents a purchase asks the customer for (terms, data use): those shown inline in the form
 * or those asked for on the summary, and the answers that go with the purchase.
 */
public final class ConsentUtils {

    private ConsentUtils() {
    }

    /**
     * The consents shown inline (inline true) or on their own (inline false).
     */
    public static List<CartPrice.Consent> getConsents(List<CartPrice.Consent> consents, boolean inline) {
        List<CartPrice.Consent> result = new ArrayList<>();
        if (consents != null) {
            for (CartPrice.Consent consent : consents) {
                if (consent.isInline() == inline) {
                    result.add(consent);
                }
            }
        }
        return result;
    }

    /**
     * Puts the customer's answer for each consent into the purchase.
     */
    public static void applyConsents(Cart cart, List<CartPrice.Consent> consents, boolean given) {
        if (consents != null) {
            for (CartPrice.Consent consent : consents) {
                cart.setConsent(consent, given);
            }
        }
    }
}
