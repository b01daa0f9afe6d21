package de.rendavia.mticket.model.cartprice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.JsonParcelUtil;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The price of an external product (one sold by another service in the shop's name): the product,
 * its sub products by key, the start location of the trip, the categories it is listed under, and
 * the form state it was priced with.
 */
public class ExternalCartPrice implements Parcelable {

    private ProductIdentifier productIdentifier;
    private String baseIdentifier;
    private String name;
    private String origin;
    private String sessionId;
    private BigDecimal price;
    private String currency;
    private List<String> categories;
    private Location startLocation;
    private JsonObject subProducts;
    private JsonObject formState;

    /**
     * A stop the trip starts at: its name and code.
     */
    public static class Location {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    private boolean anonymous;

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /**
     * Takes the product's identifier and name for the cart.
     */
    public void applyProduct(Context context, BaseProduct product) {
        if (product != null) {
            productIdentifier = product.getProductIdentifier();
            name = product.getName();
        }
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    /**
     * The identifier of the product without its variant (the product's identifier when it has none).
     */
    public String getBaseIdentifier() {
        if (baseIdentifier != null) {
            return baseIdentifier;
        }
        return productIdentifier == null ? null : productIdentifier.getIdentifier();
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public List<String> getCategories() {
        return categories == null ? new ArrayList<String>() : categories;
    }

    public Location getStartLocation() {
        return startLocation;
    }

    public JsonObject getSubProducts() {
        return subProducts;
    }

    public JsonObject getFormState() {
        return formState;
    }

    public void setFormState(JsonObject formState) {
        this.formState = formState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<ExternalCartPrice> CREATOR = JsonParcelUtil.creator(ExternalCartPrice.class);
}
