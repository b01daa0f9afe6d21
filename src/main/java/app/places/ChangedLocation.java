/*
 * Holds a pending edit to a place's name, city, combined name and coordinate, and is the
 * LocationChange kind that LocationSource.mergeWith reads field by field, where a null field here
 * falls back to the place's current value. Equality, hashing and the string form cover all four
 * fields, and parceling writes the three strings in order, then a presence flag and the
 * coordinate.
 */
package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

import de.zenbetro.info.repositories.repository.location.Coordinate;

public final class ChangedLocation implements LocationChange {

    /**
     * Reading back must mirror the field order and the coordinate flag written by writeToParcel.
     */
    public static final Parcelable.Creator<ChangedLocation> CREATOR = new EntityCreator(13);

    /**
     * A null name, city or combined name means the merge keeps the place's current value for that
     * field.
     */
    public final String name;

    public final String city;

    public final String combinedName;

    public final Coordinate coordinate;

    public ChangedLocation(String name, String city, String combinedName, Coordinate coordinate) {
        this.name = name;
        this.city = city;
        this.combinedName = combinedName;
        this.coordinate = coordinate;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Fields are compared one by one with the null-safe Intrinsics.areEqual, so two instances with
     * the same null fields are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangedLocation)) {
            return false;
        }
        ChangedLocation other = (ChangedLocation) o;
        String name = other.name;
        if (!Intrinsics.areEqual(this.name, name)) {
            return false;
        }
        if (!Intrinsics.areEqual(city, other.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(combinedName, other.combinedName)) {
            return false;
        }
        if (!Intrinsics.areEqual(coordinate, other.coordinate)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields with the usual multiplier 31, counting a null field as 0, which keeps it
     * consistent with equals; with every field null the result is ((0*31+0)*31+0)*31+0 = 0.
     */
    @Override
    public final int hashCode() {
        String name = this.name;
        int hash = (name == null ? 0 : name.hashCode()) * 31;
        String city = this.city;
        int hash1 = (hash + (city == null ? 0 : city.hashCode())) * 31;
        String combinedName = this.combinedName;
        int hash2 = (hash1 + (combinedName == null ? 0 : combinedName.hashCode())) * 31;
        Coordinate coordinate = this.coordinate;
        return hash2 + (coordinate != null ? coordinate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Changed(name=" + name + ", city=" + city + ", combinedName=" + combinedName + ", coordinate=" + coordinate + ")";
    }

    /**
     * The coordinate is preceded by an int flag: 1 followed by the coordinate's own parcel data,
     * or 0 with nothing after it when the coordinate is null, so the reader can tell an absent
     * coordinate from a present one.
     */
    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name);
        out.writeString(city);
        out.writeString(combinedName);
        Coordinate coordinate = this.coordinate;
        if (coordinate == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            coordinate.writeToParcel(out, i);
        }
    }
}
