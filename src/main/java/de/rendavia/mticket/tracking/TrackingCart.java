/*
 * Builds a flat snapshot of a cart for sale tracking. It holds the total price as text, the
 * currency, a voucher flag, the payment method id and one TrackingProduct per cart price entry.
 * Objects are created only through getTrackingCartFromCart and are read through getters.
 */
package de.rendavia.mticket.tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.common.PriceUtils;
import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;

import java.util.ArrayList;
import java.util.List;

public class TrackingCart {
    private String price;
    private String currency;
    private boolean contains_voucher;
    private String payment_method;

    private List<TrackingProduct> items;

    /**
     * Private, so instances come only from the factory below.
     */
    private TrackingCart(String price, String currency, boolean containsVoucher, String paymentMethod, List<TrackingProduct> items) {
        this.price = price;
        this.currency = currency;
        this.contains_voucher = containsVoucher;
        this.payment_method = paymentMethod;
        this.items = items;
    }

    public static TrackingCart getTrackingCartFromCart(@NonNull Cart cart, @NonNull Context context) {

        String currency = "EUR";

        ArrayList<ExternalCartPrice> cartPrices = (ArrayList<ExternalCartPrice>) cart.getCartPrices();
        // The currency comes from the first cart price entry; an empty cart keeps "EUR".
        if (!cartPrices.isEmpty()) {
            currency = cartPrices.get(0).getCurrency();
        }
        String price = null;
        // Without a total price the price stays null instead of being formatted.
        if (cart.getTotalPrice() != null) {
            price = PriceUtils.formatPrice(cart.getTotalPrice(), '.', 2);
        }

        // The payment method must be a map with an "id" entry. The items are converted from the
        // same cart price list that supplied the currency.
        return new TrackingCart(price, currency, cart.containsVoucher(), (String) cart.getPaymentMethod().get("id"), TrackingProduct.getTrackingProductArray(cart.getCartPrices(), context));
    }

    public boolean containsVoucher() {
        return contains_voucher;
    }

    public String getCurrency() {
        return currency;
    }

    public List<TrackingProduct> getItems() {
        return items;
    }

    public String getPaymentMethod() {
        return payment_method;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TrackingCart{");
        sb.append("price=").append(price);
        sb.append(", currency='").append(currency).append('\'');
        sb.append(", contains_voucher=").append(contains_voucher);
        sb.append(", payment_method='").append(payment_method).append('\'');
        sb.append(", items=").append(items);
        sb.append('}');
        return sb.toString();
    }
}
