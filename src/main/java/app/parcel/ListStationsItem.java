/*
 * Parcelable station list entry with a required id, an optional name, city, combined name and
 * coordinate, and a boolean flag. Only the id is checked for null. The other references may be
 * null, and equals, hashCode and writeToParcel each handle that. The parcel layout is four
 * strings, then the flag as the int 1 or 0, then a presence marker for the coordinate, followed by
 * its two doubles when it is present.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

public final class ListStationsItem implements Parcelable {
    public static final Parcelable.Creator<ListStationsItem> CREATOR = new ParcelCreator2(15);
    public final String city;
    public final GeoCoordinate coordinate;
    public final String combinedName;
    public final String name;
    public final boolean exists;
    public final String stationId;

    /**
     * Only the id is checked here. The name, city, combinedName and coordinate may all be null.
     */
    public ListStationsItem(String str, String str2, String str3, String str4, boolean z, GeoCoordinate coordinate) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.stationId = str;
        this.name = str2;
        this.city = str3;
        this.combinedName = str4;
        this.exists = z;
        this.coordinate = coordinate;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListStationsItem)) {
            return false;
        }
        ListStationsItem listStationsItem = (ListStationsItem) obj;
        return Intrinsics.areEqual(this.stationId, listStationsItem.stationId) && Intrinsics.areEqual(this.name, listStationsItem.name) && Intrinsics.areEqual(this.city, listStationsItem.city) && Intrinsics.areEqual(this.combinedName, listStationsItem.combinedName) && this.exists == listStationsItem.exists && Intrinsics.areEqual(this.coordinate, listStationsItem.coordinate);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.stationId.hashCode();
        String str = this.name;
        int i = 0;
        // A null field adds 0 before the next multiply. For example, if the id hashes to 5 and the
        // name is null, hashCode2 is 5*31 + 0 = 155.
        int hashCode2 = (hashCode * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.city;
        int hashCode3 = (hashCode2 * 31) + (str2 == null ? 0 : str2.hashCode());
        String str3 = this.combinedName;
        int hashCode4 = (hashCode3 * 31) + (str3 == null ? 0 : str3.hashCode());
        boolean z = this.exists;
        if (z) {
            z = true;
        }
        // The flag adds 1 for true or 0 for false, and the sum is multiplied by 31 again to make
        // room for the coordinate term.
        int i2 = ((hashCode4 * 31) + (z ? 1 : 0)) * 31;
        GeoCoordinate coordinate2 = this.coordinate;
        // When the coordinate is null, i stays 0, so the last step adds nothing.
        if (coordinate2 != null) {
            i = coordinate2.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "ListStationsItem(id=" + this.stationId + ", name=" + this.name + ", city=" + this.city + ", combinedName=" + this.combinedName + ", exists=" + this.exists + ", coordinate=" + this.coordinate + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.stationId);
        parcel.writeString(this.name);
        parcel.writeString(this.city);
        parcel.writeString(this.combinedName);
        // The boolean goes out as an int, 1 for true and 0 for false, so the reader must turn it
        // back from an int.
        parcel.writeInt(this.exists ? 1 : 0);
        GeoCoordinate coordinate2 = this.coordinate;
        // A 0 marker with no data after it stands for a missing coordinate. A 1 marker is followed
        // by the latitude and longitude, so a reader must check this int before it reads any
        // doubles.
        if (coordinate2 == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The coordinate writes its two doubles inline rather than through writeParcelable, so no
        // class name appears in the stream.
        coordinate2.writeToParcel(parcel, i);
    }
}
