/*
 * Picks the payment method to preselect from a list. A list with exactly one entry yields that
 * entry if it is usable. A longer list yields the first entry that is flagged default and is
 * usable. Usable means the method is enabled and PaymentMethodMatcher.findRestriction reports 0
 * for its requirements. Null, empty or no match yields null.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import de.rendavia.mticket.PaymentMethodMatcher;
import de.rendavia.mticket.common.CollectionUtils;
import de.rendavia.mticket.model.payment.PaymentMethod;

import java.util.List;

public class PaymentHelper {

    /**
     * Walks the list in order. The non-short-circuit & calls isUsable for every entry, default or
     * not.
     */
    private static PaymentMethod findUsablePayment(Context context, List<PaymentMethod> list) {
        if (list != null) {
            for (PaymentMethod paymentMethod : list) {
                if (paymentMethod.isDefault() & isUsable(context, paymentMethod)) {
                    return paymentMethod;
                }
            }
        }
        return null;
    }

    /**
     * A single entry is returned without checking its default flag. With several entries the
     * default flag is required.
     */
    public static PaymentMethod selectDefaultPayment(Context context, List<PaymentMethod> list) {
        if (!CollectionUtils.isNullOrEmpty(list)) {
            if (list.size() == 1) {
                PaymentMethod paymentMethod = list.get(0);
                if (isUsable(context, paymentMethod)) {
                    return paymentMethod;
                }
            } else if (findUsablePayment(context, list) != null) {
                return findUsablePayment(context, list);
            }
        }
        return null;
    }

    public static boolean isUsable(Context context, PaymentMethod paymentMethod) {
        if (!paymentMethod.isEnabled()) {
            return false;
        }
        // Any nonzero restriction id makes the method unusable.
        return new PaymentMethodMatcher(context).findRestriction(paymentMethod.getRequirements()) == 0;
    }

}
