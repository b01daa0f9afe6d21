/*
 * Parcelable pair of two optional departures, compared, hashed and printed over both fields in
 * order. writeToParcel writes first and then second, each with class information. DepartureCluster
 * calls writeToParcel directly for each direction, so no class name for this type precedes those
 * two values.
 */
package app.model.departure;

import android.os.Parcel;
import android.os.Parcelable;

import app.routeoptions.ParcelableFactory;

import departures.Departure;

import kotlin.jvm.internal.Intrinsics;

public final class DepartureClusterDirection implements Parcelable {

    public static final Parcelable.Creator<DepartureClusterDirection> CREATOR = new ParcelableFactory(16);

    public final Departure first;

    public final Departure second;

    /**
     * Both departures may be null; nothing is checked, and equals, hashCode and writeToParcel all
     * accept nulls.
     */
    public DepartureClusterDirection(Departure first, Departure second) {
        this.first = first;
        this.second = second;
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
        if (!(obj instanceof DepartureClusterDirection)) {
            return false;
        }
        DepartureClusterDirection other = (DepartureClusterDirection) obj;
        Departure first = this.first;
        Departure otherFirst = other.first;
        if (!Intrinsics.areEqual(first, otherFirst)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Departure firstValue = this.first;
        // Order matters: first null with second hash 5 gives 0*31+5 = 5, while swapping them gives
        // 5*31+0 = 155.
        int hashCode = firstValue == null ? 0 : firstValue.hashCode();
        int i = hashCode * 31;
        Departure secondValue = this.second;
        int hashCode2 = secondValue != null ? secondValue.hashCode() : 0;
        return i + hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DepartureClusterDirection(first=");
        builder.append(this.first);
        builder.append(", second=");
        builder.append(this.second);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Parcel.writeParcelable writes a null marker for a null value, so either departure may be
        // absent.
        out.writeParcelable(this.first, flags);
        out.writeParcelable(this.second, flags);
    }

}
