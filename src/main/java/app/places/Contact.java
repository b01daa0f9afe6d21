/*
 * Represents a contact as a parcelable location source: a required name and address, an optional
 * company, photo Uri and linked Place, and a location type. Its coordinate comes from the linked
 * place, so it is null without one, and it reports NoneState as its change. appliesTo matches a
 * Place by coordinate and another Contact by name and address, the same two strings contactKey
 * combines.
 */
package app.places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.NoWhenBranchMatchedException;
import app.database5.EntityCreator;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.Coordinate;
import kotlin.jvm.internal.Intrinsics;

public final class Contact implements Parcelable, LocationSource {
    public static final Parcelable.Creator<Contact> CREATOR = new EntityCreator(6);
    public final String address;
    public final String company;
    public final Uri image;
    public final String name;
    public final Place place;
    public final LocationType type;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final LocationChange getChange() {
        return NoneState.INSTANCE;
    }

    @Override
    public final Coordinate getCoordinate() {
        Place place = this.place;
        // Without a place there is no coordinate, and appliesTo then never matches a Place.
        if (place != null) {
            return place.coordinate;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact contact = (Contact) obj;
        // All six fields take part, so contacts with the same name and address but different types
        // or places are unequal.
        if (Intrinsics.areEqual(this.name, contact.name) && Intrinsics.areEqual(this.address, contact.address) && Intrinsics.areEqual(this.company, contact.company) && Intrinsics.areEqual(this.image, contact.image) && Intrinsics.areEqual(this.place, contact.place) && Intrinsics.areEqual(this.type, contact.type)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        // A 31-based combination in field order (name, address, company, image, place, type), with
        // each null optional field counting as 0.
        int m = ((this.name.hashCode() * 31) + java.util.Objects.hashCode(this.address)) * 31;
        String str = this.company;
        int i = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i2 = (m + hashCode) * 31;
        Uri uri = this.image;
        if (uri == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = uri.hashCode();
        }
        int i3 = (i2 + hashCode2) * 31;
        Place place = this.place;
        if (place != null) {
            i = place.hashCode();
        }
        return this.type.hashCode() + ((i3 + i) * 31);
    }

    @Override
    public final String toString() {
        return "Contact(name=" + this.name + ", address=" + this.address + ", company=" + this.company + ", image=" + this.image + ", place=" + this.place + ", type=" + this.type + ")";
    }

    @Override
    public final boolean appliesTo(LocationSource locationSource) {
        if (locationSource == null) {
            return false;
        }
        if (locationSource instanceof Place) {
            // A Place matches only if this contact has a coordinate equal to the place's; two null
            // coordinates do not count as a match.
            if (getCoordinate() == null || !Intrinsics.areEqual(getCoordinate(), ((Place) locationSource).coordinate)) {
                return false;
            }
            return true;
        } else if (locationSource instanceof Contact) {
            Contact contact = (Contact) locationSource;
            // Another Contact matches on name and address alone; unlike equals, company, image,
            // place and type are ignored.
            if (!Intrinsics.areEqual(this.name, contact.name) || !Intrinsics.areEqual(this.address, contact.address)) {
                return false;
            }
            return true;
        } else {
            // Any other LocationSource implementation throws rather than returning false.
            throw new NoWhenBranchMatchedException();
        }
    }

    public Contact(String str, String str2, String str3, Uri uri, Place place, LocationType locationType) {
        // name, address and type must be non-null; company, image and place may be null.
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "address");
        Intrinsics.checkNotNullParameter(locationType, "type");
        this.name = str;
        this.address = str2;
        this.company = str3;
        this.image = uri;
        this.place = place;
        this.type = locationType;
    }

    /** A contact of the device's address book: its type is DefaultLocationType. */
    public Contact(String name, String address, String company, Uri image, Place place) {
        this(name, address, company, image, place, DefaultLocationType.INSTANCE);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        parcel.writeString(this.company);
        parcel.writeParcelable(this.image, i);
        Place place = this.place;
        // A 0 or 1 marker comes before the place so that a null place can be told apart when
        // reading; a present place writes its own fields inline instead of going through
        // writeParcelable.
        if (place == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            place.writeToParcel(parcel, i);
        }
        parcel.writeParcelable(this.type, i);
    }

    public final int contactKey() {
        String str = this.name;
        Intrinsics.checkNotNullParameter(str, "name");
        String str2 = this.address;
        Intrinsics.checkNotNullParameter(str2, "address");
        // The sum wraps silently on int overflow.
        return str2.hashCode() + str.hashCode();
    }

    // A set bit in the mask keeps the contact's current value for that property.
    public static Contact copy$default(Contact contact, String str, Place place, int i) {
        String str2;
        if ((i & 1) != 0) {
            str2 = contact.name;
        } else {
            // Only company and place take the passed values when their bits are clear; name,
            // address, image and type become null then, and a null name, address or type fails the
            // checks below. E.g. mask 59 (every bit but 4) keeps everything except company, which
            // is set to str.
            str2 = null;
        }
        String str3 = null;
        if ((i & 2) != 0) {
            str3 = contact.address;
        }
        String str4 = (i & 4) != 0 ? contact.company : str;
        Uri uri = null;
        if ((i & 8) != 0) {
            uri = contact.image;
        }
        Place place2 = (i & 16) != 0 ? contact.place : place;
        LocationType locationType;
        if ((i & 32) != 0) {
            locationType = contact.type;
        } else {
            locationType = null;
        }
        contact.getClass();
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(str3, "address");
        Intrinsics.checkNotNullParameter(locationType, "type");
        return new Contact(str2, str3, str4, uri, place2, locationType);
    }

    public Contact(String str, String str2, String str3, Uri uri, Place place, PlainLocationType plainLocationType, int i) {
        // Here a set bit picks a default instead: null for company, image and place, and
        // DefaultLocationType for type. E.g. mask 60 drops company, image and place and uses the
        // default type.
        this(str, str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : uri, (i & 16) != 0 ? null : place, (i & 32) != 0 ? DefaultLocationType.INSTANCE : plainLocationType);
    }
}
