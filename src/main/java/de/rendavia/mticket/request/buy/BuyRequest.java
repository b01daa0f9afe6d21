/*
 * Sends the cart, written as JSON by Gson, as the body of a session-bound POST to the backend's
 * buy URL and parses the answer into a BuyInfo.
 */
package de.rendavia.mticket.request.buy;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.buy.BuyInfo;
import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Buys the cart (buy) with the chosen payment; the answer says whether it was paid.
 */
public class BuyRequest extends BaseRequest {

    public BuyRequest(Context context, Cart cart) {
        super(context, BackendManager.getBackend().getBuyUrl(), GsonProvider.getGson().toJson(cart));
    }

    /**
     * True makes prepareRequest attach the session key, or throw a MessageException before sending
     * when no key is stored.
     */
    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), BuyInfo.class);
    }
}
