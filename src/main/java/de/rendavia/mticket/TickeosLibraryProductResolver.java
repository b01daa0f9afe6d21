package de.rendavia.mticket;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Finds the shop's product for a product the host app describes by its tariff, and the values its
 * form starts with.
 */
public class TickeosLibraryProductResolver extends SimpleProductResolver {

    public TickeosLibraryProductResolver(Context context, TickeosLibraryProduct product) {
        super(context, product.getProductIdentifier());
    }

    public JsonObject getProductConfig() {
        return isLocalProduct() ? getProductData().getConfig().getDefaultValues() : new JsonObject();
    }
}
