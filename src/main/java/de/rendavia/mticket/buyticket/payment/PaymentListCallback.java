/*
 * Bridges the payment-list request back to PaymentListFragment by casting the success payload to
 * PaymentMethods and forwarding it to onPaymentListReceived.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.model.payment.PaymentMethods;
import de.rendavia.mticket.request.ErrorListener;

class PaymentListCallback extends BasePaymentFragment.PaymentRequestCallback {
    final PaymentListFragment fragment;

    public PaymentListCallback(PaymentListFragment fragment, ErrorListener listener) {
        // Qualified superclass constructor call: PaymentRequestCallback is an inner class of
        // BasePaymentFragment, so the given fragment becomes its enclosing instance.
        fragment.super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        PaymentMethods paymentMethods = (PaymentMethods) data;
        fragment.onPaymentListReceived(paymentMethods);
    }
}
