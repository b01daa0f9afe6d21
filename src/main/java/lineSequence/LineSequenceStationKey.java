/*
 * Parcelable pair of an integer index and a LineSequenceStation. Two keys with the same station
 * but different indexes are unequal, because equals and hashCode use both fields. writeToParcel
 * flattens both fields for Android parcel transport.
 */
package lineSequence;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.event.ParcelCreator2;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.LineSequenceStation;

public final class LineSequenceStationKey implements Parcelable {
    public final int index;
    public final LineSequenceStation lineSequenceStation;
    /**
     * The creator comes from a shared ParcelCreator2 instance, not from a nested class.
     */
    public static final Parcelable.Creator<LineSequenceStationKey> CREATOR = new ParcelCreator2(4);

    public LineSequenceStationKey(int index, LineSequenceStation lineSequenceStation) {
        Intrinsics.checkNotNullParameter(lineSequenceStation, "lineSequenceStation");
        this.index = index;
        this.lineSequenceStation = lineSequenceStation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineSequenceStationKey)) {
            return false;
        }
        LineSequenceStationKey other2 = (LineSequenceStationKey) other;
        return this.index == other2.index && Intrinsics.areEqual(this.lineSequenceStation, other2.lineSequenceStation);
    }

    public int hashCode() {
        // Example: index 2 and a station hashing to 5 give 2*31+5 = 67.
        return (Integer.hashCode(this.index) * 31) + this.lineSequenceStation.hashCode();
    }

    @Override
    public String toString() {
        return "LineSequenceStationKey(index=" + this.index + ", lineSequenceStation=" + this.lineSequenceStation + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the index first and the station second, so any reader of the parcel must take
        // them back in that order. writeParcelable also records the station's class so it can be
        // recreated.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.index);
        out.writeParcelable(this.lineSequenceStation, flags);
    }
}
