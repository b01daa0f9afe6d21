/*
 * Request bound to one BasePaymentFragment. On success it hands the action response to the
 * fragment, which shows the dialog confirming the new default.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.model.payment.PaymentActionResponse;
import de.rendavia.mticket.request.RequestHost;

/**
 * Handles the response of marking a Payment as default.
 */
class SetDefaultPaymentRequest extends BasePaymentFragment.CancellableRequest<PaymentActionResponse> {

	public final BasePaymentFragment fragment;

	public SetDefaultPaymentRequest(final BasePaymentFragment fragment, final RequestHost host) {
        fragment.super(host);

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final PaymentActionResponse result) {
        fragment.showSetDefaultDialog(result);
    }
}
