/*
 * Wraps a response callback in a cancellable request that belongs to a payment list fragment, and
 * hands the response to that fragment.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.model.w.PaymentListResponse;
import de.rendavia.mticket.request.ResponseCallback;

/**
 * Diese Klasse leitet die Antwort der PaymentList an das
 * PaymentListFragment weiter
 */
class PaymentListResponseHandler extends BasePaymentFragment.CancellableRequest {

    public final PaymentListFragment fragment;

    public PaymentListResponseHandler(PaymentListFragment f, ResponseCallback wrapped) {
        // The fragment becomes the enclosing instance of the inner CancellableRequest class.
        f.super(wrapped);
        this.fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        // Any response that is not a PaymentListResponse throws ClassCastException here.
        fragment.onPaymentListResponse((PaymentListResponse) response);
    }
}
