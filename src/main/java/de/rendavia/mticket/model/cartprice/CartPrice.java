package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.model.price.Price;
import de.rendavia.mticket.model.message.PaymentMessage;
import de.rendavia.mticket.model.product.AuthenticationRequirement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cart: the products the customer puts in it (sent to cartPrice and buy) and, as the shop
 * answers it, its lines, total, currency, the prices it still asks for, the payment methods it
 * allows and the consents the purchase needs.
 */
public class CartPrice implements Parcelable {

    private List<CartProduct> cartProducts = new ArrayList<>();
    private String defaultCartPriceKey;
    private boolean guestPurchase;
    private List<CartPriceItem> items;
    private BigDecimal amount;
    private String currency;
    private List<Price> priceEntries;
    private List<PaymentMethod> paymentMethods;
    private boolean invalid;
    private ConsentInfo consentInfo;
    private List<AuthenticationRequirement> vouchers;
    private Summary summary;
    private int otherItems;

    /**
     * What the shop says about the cart as a whole: the errors of its vouchers and payments.
     */
    public static class Summary {
        private List<PaymentMessage> errors;

        public List<PaymentMessage> getErrors() {
            return errors;
        }
    }

    /**
     * The consents (terms, data protection) the customer gives with the purchase.
     */
    public static class ConsentInfo {
        private List<Consent> consents;

        public List<Consent> getConsents() {
            return consents == null ? Collections.<Consent>emptyList() : consents;
        }
    }

    public static class Consent {
        private String key;
        private String text;
        private boolean required;
        private boolean inline = true;

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public boolean isRequired() {
            return required;
        }

        public boolean isInline() {
            return inline;
        }
    }

    public List<CartProduct> getCartProducts() {
        if (cartProducts == null) {
            cartProducts = new ArrayList<>();
        }
        return cartProducts;
    }

    public List<CartProduct> getCartItems() {
        return getCartProducts();
    }

    public List<CartProduct> getProducts() {
        return getCartProducts();
    }

    /**
     * The vouchers of the cart and the products each one applies to.
     */
    public List<AuthenticationRequirement> getVouchers() {
        return vouchers == null ? new ArrayList<AuthenticationRequirement>() : vouchers;
    }

    public Summary getSummary() {
        return summary == null ? new Summary() : summary;
    }

    /**
     * Whether the customer's cart at the shop holds items besides the products (vouchers, credits).
     */
    public boolean hasOtherItems() {
        return otherItems > 0;
    }

    public CartProduct findByGuid(String guid) {
        for (CartProduct product : getCartProducts()) {
            if (guid != null && guid.equals(product.getGuid())) {
                return product;
            }
        }
        return null;
    }

    /**
     * The guid of the product that stands for the cart when the backend sells one product a cart.
     */
    public void setDefaultCartPriceKey(String guid) {
        this.defaultCartPriceKey = guid;
    }

    public String getDefaultCartPriceKey() {
        return defaultCartPriceKey;
    }

    public boolean isGuestPurchase() {
        return guestPurchase;
    }

    public void setGuestPurchase(boolean guestPurchase) {
        this.guestPurchase = guestPurchase;
    }

    public List<CartPriceItem> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public BigDecimal getAmount() {
        return amount == null ? BigDecimal.ZERO : amount;
    }

    public String getCurrency() {
        return currency;
    }

    public List<Price> getPriceEntries() {
        return priceEntries == null ? Collections.<Price>emptyList() : priceEntries;
    }

    /**
     * The entry the shop asks for in the field named key; null when none.
     */
    public Price findEntry(String key) {
        for (Price entry : getPriceEntries()) {
            if (key != null && key.equals(entry.getName())) {
                return entry;
            }
        }
        return null;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public ConsentInfo getConsentInfo() {
        return consentInfo == null ? new ConsentInfo() : consentInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<CartPrice> CREATOR = JsonParcelUtil.creator(CartPrice.class);
}
