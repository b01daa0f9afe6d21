package de.rendavia.mticket.model.payment;

/**
 * The answer to making a payment method the default one: the customer's payment methods, and the
 * method concerned (set by the request).
 */
public class PaymentReceipt extends PaymentMethods {

    private transient PaymentMethod paymentMethod;

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
