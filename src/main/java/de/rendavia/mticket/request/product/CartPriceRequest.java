/*
 * Loads cart prices from the cart price URL without a session and returns them as a map from
 * string key to ExternalCartPrice. The generic map type comes from CartPriceTypeToken. A parse
 * failure is logged and turned into an empty map instead of being thrown on.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import com.google.gson.JsonParseException;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CartPriceRequest extends BaseRequest {
    public CartPriceRequest(Context context) {
        super(context, BackendManager.getInstance().getCartPriceUrl());
    }

    @Override
    public boolean requiresSession() {
        return false;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        // A fresh token is made on each call; its getType yields the full Map<String,
        // ExternalCartPrice> type that Gson needs to build typed values.
        Type type = new CartPriceTypeToken(this).getType();

        Map<String, ExternalCartPrice> prices;
        final String responseStr = response.getBody();

        try {
            prices = GsonProvider.getGson().fromJson(responseStr, type);
        } catch (JsonParseException e) {
            LogCat.e("TickeosPostRequest", "createResponseObject:" + e.getClass().getSimpleName() + e.getMessage());
            // A body of {} also yields an empty map, so a caller cannot tell a failed parse from
            // an empty price list by the result alone.
            prices = new HashMap<>();
        }

        // A body that Gson reads as no value leaves prices null, and that null is returned as is.
        return prices;

    }
}
