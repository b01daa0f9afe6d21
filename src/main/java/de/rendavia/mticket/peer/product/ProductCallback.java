package de.rendavia.mticket.peer.product;

import de.rendavia.mticket.request.HttpResponseStatus;

/**
 * Gets what a product loader loaded (a catalogue, a product, a list of products), or its error.
 */
public interface ProductCallback {

    void onSuccess(Object response);

    void onError(HttpResponseStatus status);
}
