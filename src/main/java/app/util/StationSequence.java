/*
 * Wraps a list of LineSequenceStation values so it can be passed through an Android Parcel, with
 * equality, hashing and text all based on that list. writeToParcel lays out the list size followed
 * by each station in list order. CREATOR is the hook Android uses to rebuild an instance, so
 * whatever it reads has to follow that same layout.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.flow2.ComposeUtils;
import app.parcel.LineSequenceStation;
import app.parcel.ParcelableFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StationSequence implements Parcelable {
    /**
     * Android finds this static field by name when unparceling; its reading order must mirror
     * writeToParcel.
     */
    @NotNull
    public static final Parcelable.Creator<StationSequence> CREATOR = new ParcelableFactory(9);

    @NotNull
    public final List<LineSequenceStation> stations;

    /**
     * The list is stored as passed, not copied, so later changes by the caller show up in equals,
     * hashCode and parcels.
     */
    public StationSequence(@NotNull List<LineSequenceStation> stations) {
        Intrinsics.checkNotNullParameter(stations, "stations");
        this.stations = stations;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationSequence)) {
            return false;
        }
        return Intrinsics.areEqual(this.stations, ((StationSequence) other).stations);
    }

    public int hashCode() {
        return this.stations.hashCode();
    }

    @NotNull
    public String toString() {
        return new java.lang.StringBuilder("StationSequence(stations=").append(this.stations).append(')').toString();
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writes the list size and returns an iterator over the stations
        Iterator iterator = ComposeUtils.writeSizeAndIterate(this.stations, out);
        while (iterator.hasNext()) {
            // writeParcelable records each station's class name before its contents, so every
            // element must itself be Parcelable or this cast fails.
            out.writeParcelable((android.os.Parcelable) iterator.next(), flags);
        }
    }
}
