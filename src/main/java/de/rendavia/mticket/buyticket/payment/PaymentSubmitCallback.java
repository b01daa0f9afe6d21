/*
 * Receives the result of a payment submission and passes it, with the input that was submitted, to
 * the fragment's handlePaymentResult, which redirects to the provider or confirms the added
 * method.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.model.payment.PaymentInput;
import de.rendavia.mticket.model.payment.PaymentListResult;
import de.rendavia.mticket.request.ErrorListener;

/**
 * Handles submitting of payment methods.
 */
class PaymentSubmitCallback
    extends BasePaymentFragment.PaymentRequestCallback<PaymentListResult> {

    final PaymentInput paymentInput;
    final BasePaymentFragment fragment;

    public PaymentSubmitCallback(BasePaymentFragment fragment, ErrorListener errorListener,
        PaymentInput input) {
        // The qualified super call binds the inner base class to this fragment.
        fragment.super(errorListener);
        this.fragment = fragment;
        this.paymentInput = input;
    }

    @Override
    public void onSuccess(final PaymentListResult result) {
        fragment.handlePaymentResult(paymentInput, result);
    }
}
