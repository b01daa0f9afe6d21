package de.rendavia.mticket.model.payment;

import java.util.List;

/**
 * The answer to removing a payment method: the customer's payment methods left, and the removed
 * one (set by the request).
 */
public class PaymentInfo extends PaymentMethods {

    private transient PaymentMethod paymentMethod;

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public List<PaymentMethod> getPaymentMethods() {
        return super.getPaymentMethods();
    }
}
