package de.rendavia.mticket.model.buy;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;
import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPrice.Consent;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceItem;
import de.rendavia.mticket.model.cartprice.CartProduct;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The body of a purchase (buy): the priced cart and its id, the lines the customer agreed to, the
 * payment method ("id" and the values it needs), the consents given, the total and how long the
 * shop keeps the cart. removedCount is the number of products the shop dropped since the cart was
 * priced (the customer is told before buying).
 */
public class Cart implements Parcelable {

    private String cartId;
    private CartPrice cart;
    private List<CartPriceItem> cartItems;
    private Map<String, String> paymentMethod = new HashMap<>();
    private Map<String, String> paymentData = new HashMap<>();
    private Map<String, Boolean> consents = new HashMap<>();
    private ArrayList<ExternalCartPrice> cartPrices = new ArrayList<>();
    private BigDecimal totalPrice;
    private long timeout = 60_000;
    private int removedCount;
    private String purchaseToken;

    public void setCart(CartPrice cart) {
        this.cart = cart;
    }

    public CartPrice getCart() {
        return cart;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartItems(List<CartPriceItem> cartItems) {
        this.cartItems = cartItems;
        BigDecimal total = BigDecimal.ZERO;
        for (CartPriceItem item : cartItems) {
            if (item.getPrice() != null) {
                total = total.add(item.getPrice());
            }
        }
        totalPrice = total;
    }

    public List<CartPriceItem> getCartItems() {
        return cartItems == null ? new ArrayList<CartPriceItem>() : cartItems;
    }

    /**
     * A value of the payment method ("id", ...).
     */
    public void putValue(String key, String value) {
        paymentMethod.put(key, value);
    }

    public Map<String, String> getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentData(HashMap<String, String> paymentData) {
        this.paymentData = paymentData;
    }

    public Map<String, String> getPaymentData() {
        return paymentData;
    }

    public void setConsent(Consent consent, boolean given) {
        consents.put(consent.getKey(), given);
    }

    public List<ExternalCartPrice> getCartPrices() {
        return cartPrices;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public boolean containsVoucher() {
        for (CartPriceItem item : getCartItems()) {
            if (item.isVoucher()) {
                return true;
            }
        }
        return cart != null && !cart.getVouchers().isEmpty();
    }

    public long getTimeout() {
        return timeout;
    }

    public int getRemovedCount() {
        return removedCount;
    }

    /**
     * Counts the lines the shop dropped from the cart since it was priced, and gives the purchase
     * a token so that a retried request buys it once.
     */
    public void prepareForPurchase() {
        removedCount = 0;
        if (cart != null && cartItems != null) {
            for (CartProduct product : cart.getCartProducts()) {
                boolean priced = false;
                for (CartPriceItem item : cartItems) {
                    if (product.getGuid() != null && product.getGuid().equals(item.getGuid())) {
                        priced = true;
                    }
                }
                if (!priced) {
                    removedCount++;
                }
            }
        }
        if (purchaseToken == null) {
            purchaseToken = java.util.UUID.randomUUID().toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<Cart> CREATOR = JsonParcelUtil.creator(Cart.class);
}
