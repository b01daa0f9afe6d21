package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import de.rendavia.mticket.model.payment.Payment;
import de.rendavia.mticket.model.payment.PaymentMethod;

import java.util.List;

/**
 * The payment a purchase starts with: the customer's default one, else the first that can be
 * used without input on this device, else the only one.
 */
public final class PaymentSelector {

    private PaymentSelector() {
    }

    public static PaymentMethod getDefaultPayment(Context context, List<Payment> payments) {
        if (payments == null || payments.isEmpty()) {
            return null;
        }
        for (Payment payment : payments) {
            if (payment.isDefault() && PaymentHelper.isUsable(context, payment)) {
                return payment;
            }
        }
        for (Payment payment : payments) {
            if (payment.isUsableWithoutInput() && PaymentHelper.isUsable(context, payment)) {
                return payment;
            }
        }
        return payments.size() == 1 ? payments.get(0) : null;
    }
}
