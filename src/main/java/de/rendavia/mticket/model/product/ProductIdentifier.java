/*
 * Holds a product's type and identifier as one immutable value; equality, hash and parcel all use
 * both fields, and toString renders the pair as JSON through the shared Gson instance.
 */
package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.GsonProvider;

import java.util.Objects;

/**
 * Names a product of the shop: its identifier, and whether it is sold by an external service
 * (type "external") rather than by the shop itself. Two identifiers are equal when both parts are.
 */
public class ProductIdentifier implements Parcelable {

    private final String type;
    private final String identifier;

    public ProductIdentifier(String type, String identifier) {
        this.type = type;
        this.identifier = identifier;
    }

    public String getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isExternal() {
        // Calling equals on the constant means a null type yields false instead of throwing.
        return "external".equals(type);
    }

    public String toJson() {
        return GsonProvider.getGson().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProductIdentifier)) {
            return false;
        }
        ProductIdentifier other = (ProductIdentifier) o;
        // Objects.equals lets either field be null, so two identifiers with null type and the same
        // identifier are equal; hashCode hashes the same two fields, so equal keys land in the
        // same bucket.
        return Objects.equals(type, other.type) && Objects.equals(identifier, other.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, identifier);
    }

    @Override
    public String toString() {
        return toJson();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(identifier);
    }

    public static final Creator<ProductIdentifier> CREATOR = new Creator<ProductIdentifier>() {
        @Override
        public ProductIdentifier createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, type first and then identifier; changing
            // one side alone would swap the two fields.
            return new ProductIdentifier(in.readString(), in.readString());
        }

        @Override
        public ProductIdentifier[] newArray(int size) {
            return new ProductIdentifier[size];
        }
    };
}
