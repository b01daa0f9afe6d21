package de.rendavia.mticket.request.product;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;

import java.util.Map;

/**
 * Captures the generic type Map<String, ExternalCartPrice> for Gson, which erasure would otherwise lose;
 * the constructor argument is unused.
 */
class CartPriceTypeToken extends TypeToken<Map<String, ExternalCartPrice>> {
    public CartPriceTypeToken(CartPriceRequest cartPriceRequest) {
    }
}
