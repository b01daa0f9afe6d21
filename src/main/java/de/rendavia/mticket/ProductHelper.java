package de.rendavia.mticket;

import android.content.Context;

import de.rendavia.mticket.model.payment.PaymentMethod;

/**
 * What the product screen checks about buying on this device: whether a payment method can be
 * used here (its device requirements).
 */
public class ProductHelper {

    private final PaymentMethodMatcher matcher;

    public ProductHelper(Context context) {
        this.matcher = new PaymentMethodMatcher(context);
    }

    public boolean isUsableHere(PaymentMethod payment) {
        return payment.isEnabled() && matcher.findRestriction(payment.getRequirements()) == 0;
    }
}
