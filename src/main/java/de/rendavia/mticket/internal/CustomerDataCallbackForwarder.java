/*
 * Adapts a customer-data callback to completion and error listeners: on completion it starts a new
 * customer-data fetch with that same callback, and on error it hands the HTTP status straight to
 * the callback.
 */
package de.rendavia.mticket.internal;

import app.network.CompletionListener;

import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.customer.CustomerDataRequestCallback;

public final class CustomerDataCallbackForwarder implements CompletionListener, ErrorListener {

    public final CustomerDataRequestCallback callback;

    public CustomerDataCallbackForwarder(CustomerDataRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // Completion carries no data of its own, so the callback gets its result only from this
        // second fetch.
        LibraryInternal.fetchCustomerData(callback);
    }

    @Override
    public final void onError(HttpResponseStatus responseStatus) {
        this.callback.onError(responseStatus);
    }
}
