package de.rendavia.mticket.model.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment methods of the customer and those that can be added (payment/list).
 */
public class PaymentMethods {

    private List<PaymentMethod> paymentMethods;

    public List<PaymentMethod> getPaymentMethods() {
        if (paymentMethods == null) {
            paymentMethods = new ArrayList<>();
        }
        return paymentMethods;
    }
}
