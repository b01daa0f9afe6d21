package de.rendavia.mticket.request.product;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.model.cartprice.CartPrice3;

import java.util.Map;

/**
 * Captures the generic type Map<String, CartPrice3> for Gson, which erasure would otherwise lose;
 * the constructor argument is unused.
 */
class CartPriceTypeToken extends TypeToken<Map<String, CartPrice3>> {
    public CartPriceTypeToken(CartPriceRequest cartPriceRequest) {
    }
}
