package de.rendavia.mticket;

import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.location.LocationItem;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What the host app hands the shop about a product it wants to sell (TickeosLibraryProduct,
 * TickeosLibrarySimpleProduct): the price and currency it showed the customer, which the shop's
 * price must not exceed, and the values it fills the product's form with.
 */
public abstract class TickeosLibraryBaseProduct implements Parcelable {

    public abstract BigDecimal getPrice();

    public abstract String getCurrencyCode();

    public boolean hasPrice() {
        return getPrice() != null;
    }

    public boolean hasCurrency() {
        return getCurrencyCode() != null;
    }

    public Currency getCurrency() {
        return Currency.getInstance(getCurrencyCode());
    }

    /**
     * The form values the host app knows (validity begin, zones); empty for a plain product.
     */
    protected JsonObject getKnownFieldValues() {
        return new JsonObject();
    }

    /**
     * The cart product of the shop's product: the product's default values, overwritten by what the
     * host app knows.
     */
    public CartProduct getCartProduct(ProductIdentifier productIdentifier, JsonObject defaultValues) {
        JsonObject values = defaultValues == null ? new JsonObject() : defaultValues.deepCopy();
        JsonObject fields = values.has("fields") && values.get("fields").isJsonObject() ? values.getAsJsonObject("fields") : new JsonObject();
        JsonObject known = getKnownFieldValues();
        for (String key : known.keySet()) {
            fields.add(key, known.get(key));
        }
        values.add("fields", fields);
        CartProduct cartProduct = new CartProduct();
        cartProduct.setProductIdentifier(productIdentifier);
        cartProduct.setFieldValues(values);
        if (hasCurrency()) {
            cartProduct.setCurrency(getCurrencyCode());
        }
        return cartProduct;
    }

    static JsonObject knownValues(Date validityBegin, List<String> zones) {
        JsonObject known = new JsonObject();
        if (validityBegin != null) {
            known.addProperty("validity_begin", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(validityBegin));
        }
        if (zones != null && !zones.isEmpty()) {
            JsonArray array = new JsonArray();
            for (String zone : zones) {
                array.add(zone);
            }
            known.add("zones", array);
        }
        return known;
    }

    /**
     * A place the host app picked, as the shop's location fields hold it.
     */
    public static LocationItem convertMobileShopLocationToBaseLocation(TICKeosMobileShopLocation location) {
        android.location.Location geo = location.getTMSGeoLocation();
        return new LocationItem(location.getTMSType(), location.getTMSIdentifier(), location.getTMSName(),
                location.getTMSRegion(), location.getTMSName(),
                geo == null ? 0f : (float) geo.getLatitude(), geo == null ? 0f : (float) geo.getLongitude());
    }
}
