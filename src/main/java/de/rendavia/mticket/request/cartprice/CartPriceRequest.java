package de.rendavia.mticket.request.cartprice;

import android.content.Context;

import com.google.gson.JsonObject;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.cartprice.CartPriceModel;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.session.SessionManager;

/**
 * Prices the cart (cartPrice). The step says what the shop checks: 0 the price only, 1 the cart
 * for the purchase, 2 also whether a guest may buy it, -1 the price of a form with input errors.
 * The cart goes with the session when there is one.
 */
public class CartPriceRequest extends BaseRequest {

    private CartPriceRequest(Context context, String body) {
        super(context, BackendManager.getBackend().getCartPriceUrl(), body);
    }

    public static CartPriceRequest create(Context context, CartPriceModel body, int step) {
        JsonObject json = GsonProvider.getGson().toJsonTree(body).getAsJsonObject();
        json.addProperty("step", step);
        return new CartPriceRequest(context, json.toString());
    }

    @Override
    public boolean requiresSession() {
        return SessionManager.hasSession(getContext());
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), CartPriceResponse.class);
    }
}
