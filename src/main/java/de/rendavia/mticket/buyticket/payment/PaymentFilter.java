package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.ProductHelper;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.payment.Payment;
import de.rendavia.mticket.session.MobileShopAuthType;

import java.util.ArrayList;
import java.util.List;

/**
 * The payments a product screen offers for buying at once: those the product allows (its payment
 * restrictions, when it has any), usable on this device, and for a guest purchase only those that
 * need no customer account.
 */
public class PaymentFilter {

    public List<Payment> filter(List<Payment> payments, CartPriceResponse response, MobileShopAuthType authType,
                                List<String> restrictions, boolean guestPurchase, ProductHelper helper, String loginPermission) {
        List<Payment> result = new ArrayList<>();
        if (payments == null || response == null || response.isPaymentBlocked()) {
            return result;
        }
        boolean guest = guestPurchase && (authType == MobileShopAuthType.NONE || authType == MobileShopAuthType.ANONYMOUS
                || "none".equals(loginPermission));
        for (Payment payment : payments) {
            boolean allowed = restrictions == null || restrictions.isEmpty()
                    || restrictions.contains(payment.getPaymentKey()) || restrictions.contains(payment.getId());
            if (allowed && helper.isUsableHere(payment) && !(guest && payment.isStored())) {
                result.add(payment);
            }
        }
        return result;
    }
}
