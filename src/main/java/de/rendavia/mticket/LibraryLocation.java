/*
 * Carries a place taken from a LocationItem (type, identifier, name, region and coordinates)
 * through the TICKeosMobileShopLocation getters and through a Parcel. The public constructor
 * copies the item's values once, so later changes to the item do not show here. The private
 * constructor serves both that constructor and CREATOR.
 */
package de.rendavia.mticket;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.model.location.LocationItem;

/**
 * A place as the shop hands it to the host app's location picker and gets it back
 * ("de.rendavia.mticket.TickeosLibrary.LOCATION").
 */
public class LibraryLocation implements TICKeosMobileShopLocation, Parcelable {

    private final int type;
    private final String identifier;
    private final String name;
    private final String region;
    private final double latitude;
    private final double longitude;

    /**
     * Delegating means both the item path and the parcel path set the fields the same way.
     */
    public LibraryLocation(LocationItem item) {
        this(item.getType(), item.getId(), item.getName(), item.getRegion(), item.getLat(), item.getLon());
    }

    private LibraryLocation(int type, String identifier, String name, String region, double latitude, double longitude) {
        this.type = type;
        this.identifier = identifier;
        this.name = name;
        this.region = region;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Location getTMSGeoLocation() {
        // Each call builds a new Location with only latitude and longitude set; other values such
        // as accuracy and time keep their defaults, and the provider name is fixed.
        Location location = new Location("tickeos");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Override
    public String getTMSIdentifier() {
        return identifier;
    }

    @Override
    public String getTMSName() {
        return name;
    }

    @Override
    public String getTMSRegion() {
        return region;
    }

    @Override
    public int getTMSType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the arguments in createFromParcel: the int, then the three
        // strings, then latitude before longitude.
        dest.writeInt(type);
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(region);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Parcelable.Creator<LibraryLocation> CREATOR = new Parcelable.Creator<LibraryLocation>() {
        @Override
        public LibraryLocation createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order; for
            // example, the first readDouble yields latitude and the second longitude.
            return new LibraryLocation(in.readInt(), in.readString(), in.readString(), in.readString(), in.readDouble(), in.readDouble());
        }

        @Override
        public LibraryLocation[] newArray(int size) {
            return new LibraryLocation[size];
        }
    };
}
