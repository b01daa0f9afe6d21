/*
 * Request bound to one BasePaymentFragment. On success it hands the returned list-and-error
 * response to the fragment, which shows the removal dialog.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.model.payment.PaymentListErrorResponse;
import de.rendavia.mticket.request.RequestHost;

/**
 * Handles the response of removing a Payment.
 */
class RemovePaymentRequest extends BasePaymentFragment.CancellableRequest<PaymentListErrorResponse> {

	public final BasePaymentFragment fragment;

	public RemovePaymentRequest(final BasePaymentFragment fragment, final RequestHost host) {
        fragment.super(host);

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final PaymentListErrorResponse result) {
        fragment.showRemovedDialog(result);
    }
}
