package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonArray;

import java.util.Date;

/**
 * A product of the shop's catalogue: its names and texts, its starting price (in the currency's
 * minor unit), the period it is sold in, and the form blocks a customer fills in to buy it.
 */
public class BaseProduct implements ProductInfo, Parcelable {

    private ProductIdentifier productIdentifier;
    private String name;
    private String description;
    private String shortDescription;
    private String htmlDescription;
    private String currency;
    private Long startingPrice;
    private boolean informational;
    private boolean timetableBased;
    private boolean hidden;
    private Date validFrom;
    private Date validUntil;
    private JsonArray blocks;
    private boolean anonymous;
    private List<Product> products;

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The lowest price the product is sold for, null when it has none (e.g. informational ones).
     */
    public Long getStartingPrice() {
        return startingPrice;
    }

    /**
     * Only informs: the shop does not sell it.
     */
    public boolean isInformational() {
        return informational;
    }

    /**
     * Sold for a trip of the journey planner.
     */
    public boolean isTimetableBased() {
        return timetableBased;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public JsonArray getBlocks() {
        return blocks;
    }

    /**
     * Sold to customers without an account too.
     */
    public boolean isAnonymous() {
        return anonymous;
    }

    /**
     * The zone field of the product's form; null when it has none.
     */
    public ProductField getProductField() {
        if (blocks != null) {
            for (com.google.gson.JsonElement block : blocks) {
                if (block.isJsonObject() && block.getAsJsonObject().has("type")
                        && "zone".equals(block.getAsJsonObject().get("type").getAsString())) {
                    return new ProductField(block.getAsJsonObject(), productIdentifier);
                }
            }
        }
        return null;
    }

    @Override
    public String getTitle() {
        return name;
    }

    /**
     * The products sold together as this one (its sub products); none for a simple product.
     */
    @Override
    public List<Product> getProducts() {
        return products == null ? new ArrayList<Product>() : products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<BaseProduct> CREATOR = new Parcelable.Creator<BaseProduct>() {
        @Override
        public BaseProduct createFromParcel(Parcel source) {
            Class<? extends BaseProduct> cls = Product.class.getName().equals(source.readString()) ? Product.class : BaseProduct.class;
            return JsonParcelUtil.creator(cls).createFromParcel(source);
        }

        @Override
        public BaseProduct[] newArray(int size) {
            return new BaseProduct[size];
        }
    };
}
