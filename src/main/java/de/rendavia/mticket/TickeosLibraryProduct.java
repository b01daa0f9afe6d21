/*
 * At construction, takes a snapshot of the host app's TICKeosMobileShopProductData in final
 * fields. The validity date becomes epoch milliseconds, the zone list is copied and the places
 * become Location objects, so the product can be written to a Parcel and rebuilt from one in the
 * same field order. getKnownFieldValues turns the validity begin and zones back into the form
 * values that the base class's getCartProduct lays over the product's default values.
 */
package de.rendavia.mticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A product the host app asked for (TICKeosMobileShopProductData), copied so that it can travel
 * in the shop's intents.
 */
public class TickeosLibraryProduct extends TickeosLibraryBaseProduct {

    private final String productIdentifier;
    private final String productOwnerIdentifier;
    private final String customerTypeIdentifier;
    private final String comfortLevelIdentifier;
    private final String tariffLevelIdentifier;
    /**
     * 0 stands for no validity begin, and getKnownFieldValues maps 0 back to no value.
     */
    private final long validityBegin;
    private final int quantity;
    /**
     * An ArrayList, so writeStringList and createStringArrayList can carry it. When the host gave
     * no list it stays null, and null also comes back from a Parcel.
     */
    private final ArrayList<String> tariffZoneIdentifiers;
    private final Location startLocation;
    private final Location destinationLocation;
    private final BigDecimal price;
    private final String currencyCode;

    public TickeosLibraryProduct(TICKeosMobileShopProductData data) {
        productIdentifier = data.getTMSProductIdentifier();
        productOwnerIdentifier = data.getTMSProductOwnerIdentifier();
        customerTypeIdentifier = data.getTMSCustomerTypeIdentifier();
        comfortLevelIdentifier = data.getTMSComfortLevelIdentifier();
        tariffLevelIdentifier = data.getTMSTariffLevelIdentifier();
        // The Date is stored as milliseconds, so the field is a primitive that writes straight to
        // the Parcel.
        validityBegin = data.getTMSValidityBegin() == null ? 0 : data.getTMSValidityBegin().getTime();
        quantity = data.getTMSQuantity();
        // A copy, so later changes to the host's list do not change this product.
        tariffZoneIdentifiers = data.getTMSTariffZoneIdentifiers() == null ? null : new ArrayList<>(data.getTMSTariffZoneIdentifiers());
        // Location.of gives null for a missing place, and null is written and read as a null
        // Parcelable.
        startLocation = Location.of(data.getTMSStartLocation());
        destinationLocation = Location.of(data.getTMSDestinationLocation());
        price = data.getTMSPrice();
        currencyCode = data.getTMSCurrency();
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }

    public String getProductOwnerIdentifier() {
        return productOwnerIdentifier;
    }

    public String getCustomerTypeIdentifier() {
        return customerTypeIdentifier;
    }

    public String getComfortLevelIdentifier() {
        return comfortLevelIdentifier;
    }

    public String getTariffLevelIdentifier() {
        return tariffLevelIdentifier;
    }

    /**
     * Epoch milliseconds, 0 when the product starts when bought.
     */
    public long getValidityBegin() {
        return validityBegin;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<String> getTariffZoneIdentifiers() {
        return tariffZoneIdentifiers;
    }

    public Location getStartLocation() {
        return startLocation;
    }

    public Location getDestinationLocation() {
        return destinationLocation;
    }

    /**
     * A place of the product: the shop's stop identifier, or the coordinates when it has none.
     */
    public static class Location implements Parcelable {
        /**
         * When non-null, the identifier takes precedence over the coordinates in getQueryValue.
         */
        private final String identifier;
        private final String name;
        private final double latitude;
        private final double longitude;

        Location(String identifier, String name, double latitude, double longitude) {
            this.identifier = identifier;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        static Location of(TICKeosMobileShopLocation location) {
            if (location == null) {
                return null;
            }
            android.location.Location geo = location.getTMSGeoLocation();
            // A place without a geo location gets coordinates 0, 0.
            return new Location(location.getTMSIdentifier(), location.getTMSName(),
                    geo == null ? 0 : geo.getLatitude(), geo == null ? 0 : geo.getLongitude());
        }

        public String getName() {
            return name;
        }

        /**
         * The value of a location parameter in the shop's URLs: "identifier" or "lat,lon".
         */
        public String getQueryValue() {
            // Uses the identifier if there is one. For example, no identifier with latitude 1.5
            // and longitude 2.25 gives "1.5,2.25", and a place that had no geo location gives
            // "0.0,0.0".
            return identifier != null ? identifier : latitude + "," + longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order createFromParcel reads: identifier, name, latitude, longitude.
            dest.writeString(identifier);
            dest.writeString(name);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the four reads match the write order.
                return new Location(in.readString(), in.readString(), in.readDouble(), in.readDouble());
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to one method
     * needs the same change in the other.
     */
    protected TickeosLibraryProduct(Parcel in) {
        productIdentifier = in.readString();
        productOwnerIdentifier = in.readString();
        customerTypeIdentifier = in.readString();
        comfortLevelIdentifier = in.readString();
        tariffLevelIdentifier = in.readString();
        validityBegin = in.readLong();
        quantity = in.readInt();
        tariffZoneIdentifiers = in.createStringArrayList();
        // Location's class loader is passed so readParcelable can find Location's CREATOR.
        startLocation = in.readParcelable(Location.class.getClassLoader());
        destinationLocation = in.readParcelable(Location.class.getClassLoader());
        String priceText = in.readString();
        // The price travels as text, so its exact value and scale come back, and a null price
        // stays null.
        price = priceText == null ? null : new BigDecimal(priceText);
        currencyCode = in.readString();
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
    protected JsonObject getKnownFieldValues() {
        // For example, a validity begin of 0 and an empty zone list give an empty object, so only
        // the product's default values apply.
        return knownValues(validityBegin == 0 ? null : new Date(validityBegin), tariffZoneIdentifiers);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productIdentifier);
        dest.writeString(productOwnerIdentifier);
        dest.writeString(customerTypeIdentifier);
        dest.writeString(comfortLevelIdentifier);
        dest.writeString(tariffLevelIdentifier);
        dest.writeLong(validityBegin);
        dest.writeInt(quantity);
        dest.writeStringList(tariffZoneIdentifiers);
        dest.writeParcelable(startLocation, flags);
        dest.writeParcelable(destinationLocation, flags);
        // toPlainString avoids exponent notation: a price of 1E+1 is written as "10", which new
        // BigDecimal reads back.
        dest.writeString(price == null ? null : price.toPlainString());
        dest.writeString(currencyCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the product from the shop's intents through the Parcel
     * constructor.
     */
    public static final Creator<TickeosLibraryProduct> CREATOR = new Creator<TickeosLibraryProduct>() {
        @Override
        public TickeosLibraryProduct createFromParcel(Parcel in) {
            return new TickeosLibraryProduct(in);
        }

        @Override
        public TickeosLibraryProduct[] newArray(int size) {
            return new TickeosLibraryProduct[size];
        }
    };
}
