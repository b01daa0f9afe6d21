package de.rendavia.mticket.model.cartprice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.JsonParcelUtil;
import de.rendavia.mticket.model.price.Price;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A product in the cart: what the product form collected (the product and the values of its
 * "fields" block) and, in a priced cart, what the shop made of it (price, currency, the values it
 * set, prices it still needs, an earlier similar purchase). A product is the same cart entry as
 * another one when their guids are equal.
 */
public class CartProduct implements Parcelable {

    private String guid;
    private ProductIdentifier productIdentifier;
    private String name;
    private JsonObject fields;
    private boolean anonymous;
    private String origin;
    private String currency;
    private String salesChannel;
    private JsonObject tariffData;
    private BigDecimal price;
    private String priceInfo;
    private String infoText;
    private List<Price> priceList;
    private List<String> paymentRestrictions;
    private boolean guestAllowed = true;
    private boolean similarPurchase;
    private boolean similarPurchaseIgnored;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(ProductIdentifier productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes the product's identifier and name for the cart.
     */
    public void applyProduct(Context context, Product product) {
        if (product != null) {
            productIdentifier = product.getProductIdentifier();
            name = product.getName();
        }
    }

    /**
     * Readies the entry to be sent: a guid for a new entry, and an empty field block rather than
     * none.
     */
    public void prepare() {
        if (guid == null) {
            guid = UUID.randomUUID().toString();
        }
        if (fields == null) {
            fields = new JsonObject();
        }
    }

    public boolean hasFieldValues() {
        return fields != null && fields.size() > 0;
    }

    public JsonObject getFieldValues() {
        return fields;
    }

    public void setFieldValues(JsonObject fields) {
        this.fields = fields;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyCode() {
        return currency;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }

    public void setTariffData(JsonObject tariffData) {
        this.tariffData = tariffData;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public boolean hasInfoText() {
        return infoText != null && !infoText.isEmpty();
    }

    public String getInfoText() {
        return infoText;
    }

    /**
     * The shop cannot price the product before the customer chose among these prices.
     */
    public boolean requiresPriceInput() {
        return priceList != null && !priceList.isEmpty();
    }

    public List<Price> getPriceList() {
        return priceList == null ? new ArrayList<Price>() : priceList;
    }

    public List<String> getPaymentRestrictions() {
        return paymentRestrictions == null ? Collections.<String>emptyList() : paymentRestrictions;
    }

    public boolean isGuestAllowed() {
        return guestAllowed;
    }

    /**
     * The customer bought the same product for the same time before.
     */
    public boolean isSimilarPurchase() {
        return similarPurchase;
    }

    public boolean isSimilarPurchaseIgnored() {
        return similarPurchaseIgnored;
    }

    public void setSimilarPurchaseIgnored(boolean ignored) {
        this.similarPurchaseIgnored = ignored;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CartProduct && guid != null && guid.equals(((CartProduct) o).guid);
    }

    @Override
    public int hashCode() {
        return guid == null ? 0 : guid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<CartProduct> CREATOR = JsonParcelUtil.creator(CartProduct.class);
}
