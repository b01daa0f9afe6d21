/*
 * Turns cart prices or a single cart product into flat tracking records with an identifier,
 * origin, name, categories, delivery method, price, currency and start location. For cart prices,
 * the identifier joins the base identifier with the names of any sub-products, which are parsed
 * from JSON and looked up through ProductLookup. getTrackingProductArray converts a whole cart
 * price list in order, and TrackingCart uses that list for its items. The delivery method is
 * "mobile" for every record built here.
 */
package de.rendavia.mticket.tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.PriceUtils;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.peer.product.ProductLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackingProduct {
    private String identifier;
    private String origin;
    private String name;
    private List<String> categories;
    private String delivery_method;
    private String price;
    private String currency;

    /**
     * Private, so records come only from the static factories.
     */
    private TrackingProduct(String identifier, String origin, String name, List<String> categories, String delivery_method, String price, String currency, String startLocation) {
        this.identifier = identifier;
        this.origin = origin;
        this.name = name;
        this.categories = categories;
        this.delivery_method = delivery_method;
        this.price = price;
        this.currency = currency;
        this.startLocation = startLocation;
    }

    /**
     * Example: base identifier "T1" with two sub-products named "Adult" and "Child" gives
     * "T1_Adult_Child". A sub-product that cannot be found is written as "unknown_subproduct". An
     * entry that parses to null adds nothing, not even the underscore. Sub-products are appended
     * in the iteration order of their map.
     */
    private static String buildTrackingProductIdentifier(@NonNull ExternalCartPrice cartPrice3, @NonNull Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(cartPrice3.getBaseIdentifier());
        if (cartPrice3.getSubProducts() != null) {
            // append product subItems from mTicket ProductLookup
            for (Map.Entry<String, JsonElement> entry : cartPrice3.getSubProducts().entrySet()) {
                // Only the JSON value of each entry is used; the map key is ignored.
                ExternalCartPrice subItem = GsonProvider.getGson().fromJson(entry.getValue(), ExternalCartPrice.class);
                if (subItem != null) {
                    BaseProduct subItemProduct = ProductLookup.findProduct(context,
                            subItem.getProductIdentifier());
                    sb.append("_");
                    if (subItemProduct != null) {
                        sb.append(subItemProduct.getName());
                    } else {
                        sb.append("unknown_subproduct");
                    }
                }
            }
        }
        return sb.toString();
    }

    public static TrackingProduct getTrackingProduct(@NonNull ExternalCartPrice cartPrice3, @NonNull Context context) {
        String identifier = buildTrackingProductIdentifier(cartPrice3, context);
        String price = null;
        // A null price stays null instead of being formatted.
        if (cartPrice3.getPrice() != null) {
            price = PriceUtils.formatPrice(cartPrice3.getPrice(), '.', 2);
        }
        // The start location is written as "name (code)", for example "Central (C1)". It is an
        // empty string when there is none, which toString uses to omit it.
        String startLocation = (cartPrice3.getStartLocation() != null) ? cartPrice3.getStartLocation().getName() + " (" + cartPrice3.getStartLocation().getCode() + ")" : "";

        return new TrackingProduct(identifier, cartPrice3.getOrigin(), cartPrice3.getName(), cartPrice3.getCategories(), "mobile", price, cartPrice3.getCurrency(), startLocation);
    }

    /**
     * Converts the product being put into the cart: its identifier, name, origin and price; the
     * product's categories are not in the cart entry.
     */
    public static TrackingProduct getTrackingProduct(@NonNull CartProduct cartProduct, @NonNull Context context) {
        ProductIdentifier productIdentifier = cartProduct.getProductIdentifier();
        String identifier = productIdentifier != null ? productIdentifier.getIdentifier() : null;
        String price = cartProduct.getPrice() != null ? PriceUtils.formatPrice(cartProduct.getPrice(), '.', 2) : null;
        // The start location is empty, so toString leaves it out for records built from a cart
        // product.
        return new TrackingProduct(identifier, cartProduct.getOrigin(), cartProduct.getName(), null, "mobile", price, cartProduct.getCurrencyCode(), "");
    }

    /**
     * Produces one record per price in the same order; an empty list gives an empty list.
     */
    public static List<TrackingProduct> getTrackingProductArray(List<ExternalCartPrice> prices, Context context) {
        ArrayList<TrackingProduct> list = new ArrayList<>();

        for (ExternalCartPrice cartPrice3 : prices) {
            list.add(getTrackingProduct(cartPrice3, context));
        }
        return list;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeliveryMethod() {
        return delivery_method;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TrackingProduct{");
        sb.append("identifier='").append(identifier).append('\'');
        sb.append(", orgin='").append(origin).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", categories='").append(categories).append('\'');
        sb.append(", delivery_method='").append(delivery_method).append('\'');
        sb.append(", price=").append(price);
        sb.append(", currency='").append(currency).append('\'');
        // The start location is printed only when it is not the empty string.
        sb.append(!"".equals(startLocation) ? ", startLocation=' " + startLocation + '\'' : "");
        sb.append('}');
        return sb.toString();
    }

    /**
     * Set only through the constructor, like the other fields.
     */
    private String startLocation;
}
