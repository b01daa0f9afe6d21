/*
 * Forwards the PaymentInfo returned by a removal request to the fragment, which shows a
 * confirmation dialog when the info names a method.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.model.payment.PaymentInfo;
import de.rendavia.mticket.request.ErrorListener;

/*
*  Handles removing of payment methods.
*/
class RemovePaymentCallback
    extends BasePaymentFragment.PaymentRequestCallback<PaymentInfo> {
    final BasePaymentFragment fragment;

    public RemovePaymentCallback(BasePaymentFragment fragment, ErrorListener errorListener) {
        // The qualified super call supplies the outer fragment the inner base class needs.
        fragment.super(errorListener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final PaymentInfo info) {
        fragment.showRemovedDialog(info);
    }
}
