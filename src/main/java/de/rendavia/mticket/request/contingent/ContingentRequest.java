/*
 * Posts the cart product as JSON to the backend's contingent URL and reads the answer as a
 * CartPriceResponse, the same type the cart pricing returns.
 */
package de.rendavia.mticket.request.contingent;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Reserves one of a product sold in limited numbers (contingent) for the cart product.
 */
public class ContingentRequest extends BaseRequest {

    /**
     * Keeps the default requiresSession of false, so prepareRequest sets only the client and
     * application-key headers and never fails for a missing session.
     */
    public ContingentRequest(Context context, CartProduct product) {
        super(context, BackendManager.getBackend().getContingentUrl(), GsonProvider.getGson().toJson(product));
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), CartPriceResponse.class);
    }
}
