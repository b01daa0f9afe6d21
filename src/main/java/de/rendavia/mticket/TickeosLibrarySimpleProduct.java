/*
 * Carries a product that the host app names only by the shop's identifier, with its price and
 * currency. It writes these three to a Parcel as strings and reads them back in the same order. It
 * keeps the base class's empty form values, so a cart built from it starts from the product's
 * defaults alone.
 */
package de.rendavia.mticket;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A product the host app names by the shop's identifier alone, with the price it showed.
 */
public class TickeosLibrarySimpleProduct extends TickeosLibraryBaseProduct {

    private final String identifier;
    private final BigDecimal price;
    private final String currencyCode;

    public TickeosLibrarySimpleProduct(String identifier, BigDecimal price, String currencyCode) {
        this.identifier = identifier;
        this.price = price;
        this.currencyCode = currencyCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public BigDecimal getPrice() {
        return price;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        // The price is written as plain text, so the exact value and scale survive, and null is
        // written as null.
        dest.writeString(price == null ? null : price.toPlainString());
        dest.writeString(currencyCode);
    }

    public static final Parcelable.Creator<TickeosLibrarySimpleProduct> CREATOR = new Parcelable.Creator<TickeosLibrarySimpleProduct>() {
        @Override
        public TickeosLibrarySimpleProduct createFromParcel(Parcel in) {
            // Identifier and price are read into locals first so the reads follow the write order.
            // Currency is read last, inside the call.
            String identifier = in.readString();
            String price = in.readString();
            return new TickeosLibrarySimpleProduct(identifier, price == null ? null : new BigDecimal(price), in.readString());
        }

        @Override
        public TickeosLibrarySimpleProduct[] newArray(int size) {
            return new TickeosLibrarySimpleProduct[size];
        }
    };
}
