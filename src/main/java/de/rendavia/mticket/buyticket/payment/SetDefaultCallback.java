/*
 * Passes the PaymentReceipt from a set-default request to the fragment's confirmation dialog; its
 * base class clears the fragment's pending request when it finishes.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.model.payment.PaymentReceipt;
import de.rendavia.mticket.request.ErrorListener;

/**
 * Handles marking a payment method as default, started by requestSetDefaultPayment.
 */
class SetDefaultCallback
    extends BasePaymentFragment.PaymentRequestCallback<PaymentReceipt> {

    final BasePaymentFragment fragment;

    public SetDefaultCallback(BasePaymentFragment fragment, ErrorListener errorListener) {
        // The qualified super call binds the inner base class to this fragment.
        fragment.super(errorListener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final PaymentReceipt receipt) {
        fragment.showSetDefaultDialog(receipt);
    }
}
