/*
 * Immutable station entry with an id, a key and a display name, which can be sent through an
 * Android Parcel. All three strings are checked for null at construction, so equals and hashCode
 * use them directly. The parcel layout is id, key, then name, written as three strings in that
 * order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

public final class LineSequenceStation implements Parcelable {
    public static final Parcelable.Creator<LineSequenceStation> CREATOR = new ParcelCreator2(14);
    public final String id;
    public final String key;
    public final String stationName;

    /**
     * The third argument is reported as "name" in the null check even though it is stored in
     * stationName. toString uses the same label.
     */
    public LineSequenceStation(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "key");
        Intrinsics.checkNotNullParameter(str3, "name");
        this.id = str;
        this.key = str2;
        this.stationName = str3;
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
        if (!(obj instanceof LineSequenceStation)) {
            return false;
        }
        LineSequenceStation lineSequenceStation = (LineSequenceStation) obj;
        return Intrinsics.areEqual(this.id, lineSequenceStation.id) && Intrinsics.areEqual(this.key, lineSequenceStation.key) && Intrinsics.areEqual(this.stationName, lineSequenceStation.stationName);
    }

    @Override
    public final int hashCode() {
        // Worked example: for id "a", key "b" and name "c", the result is (97*31 + 98)*31 + 99 =
        // 3105*31 + 99 = 96354.
        return (((this.id.hashCode() * 31) + this.key.hashCode()) * 31) + this.stationName.hashCode();
    }

    @Override
    public final String toString() {
        return "LineSequenceStation(id=" + this.id + ", key=" + this.key + ", name=" + this.stationName + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order of these writes is the wire format, and a reader must match it exactly.
        parcel.writeString(this.id);
        parcel.writeString(this.key);
        parcel.writeString(this.stationName);
    }
}
