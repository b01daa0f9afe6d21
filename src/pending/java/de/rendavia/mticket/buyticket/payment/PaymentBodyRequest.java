/*
 * Request bound to one BasePaymentFragment that keeps the add request it was sent with. On success
 * it passes that request and the response back to the fragment's handlePaymentResponse.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.model.payment.PaymentAddRequest;
import de.rendavia.mticket.model.payment.PaymentAddResponse;
import de.rendavia.mticket.request.RequestHost;

/**
 * Handles the response of adding a Payment.
 */
class PaymentBodyRequest extends BasePaymentFragment.CancellableRequest<PaymentAddResponse> {

	public final BasePaymentFragment fragment;
	public final PaymentAddRequest request;

    public PaymentBodyRequest(final BasePaymentFragment fragment, final RequestHost host, final PaymentAddRequest request) {
        // CancellableRequest is an inner class of BasePaymentFragment, so the given fragment must
        // be its enclosing instance.
        fragment.super(host);

        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onSuccess(final PaymentAddResponse result) {
        fragment.handlePaymentResponse(request, result);
    }
}
