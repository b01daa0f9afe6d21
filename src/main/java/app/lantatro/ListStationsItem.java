/*
 * Holds one station list item as an immutable value. Only the id must be non-null: name, city,
 * combinedName and coordinate may be null, and itemExists is a plain long. equals, hashCode and
 * toString each read all six fields, so items that share an id but differ in any other field are
 * unequal.
 */
package app.lantatro;

import app.parcel.GeoCoordinate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ListStationsItem {

    public ListStationsItem(
            String id,
            String name,
            String city,
            String combinedName,
            long itemExists,
            GeoCoordinate coordinate
    ) {
        super();
        // id is the only null-checked parameter, which is why hashCode calls id.hashCode()
        // directly but guards every other reference field.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.city = city;
        this.combinedName = combinedName;
        this.itemExists = itemExists;
        this.coordinate = coordinate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListStationsItem)) {
            return false;
        }
        var that = (ListStationsItem) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        } else if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
        } else if (!Intrinsics.areEqual(this.combinedName, that.combinedName)) {
            return false;
        } else if (this.itemExists != that.itemExists) {
            return false;
        } else {
            // Coordinates are compared with GeoCoordinate's own equals, and two null coordinates
            // count as equal.
            return Intrinsics.areEqual(this.coordinate, that.coordinate);
        }
    }

    public final int hashCode() {
        var result = this.id.hashCode() * 31;
        // The local text is reused for name, city and combinedName in turn; each null string
        // contributes 0 before the multiply by 31.
        var text = this.name;
        int fieldHash = text != null ? text.hashCode() : 0;
        result = (result + fieldHash) * 31;
        text = this.city;
        fieldHash = text != null ? text.hashCode() : 0;
        result = (result + fieldHash) * 31;
        text = this.combinedName;
        fieldHash = text != null ? text.hashCode() : 0;
        result = (result + fieldHash) * 31;
        // For example, itemExists 1 gives 1 and 0 gives 0, since Long.hashCode xors the value's
        // upper and lower 32 bits.
        fieldHash = Long.hashCode(this.itemExists);
        result = (result + fieldHash) * 31;
        GeoCoordinate coordinate = this.coordinate;
        fieldHash = coordinate != null ? coordinate.hashCode() : 0;
        return result + fieldHash;
    }

    public final String toString() {
        // A null name, city, combinedName or coordinate prints as the word null after its label.
        return StringsKt.trimMargin(
                (new StringBuilder())
                        .append("\n  |ListStationsItem [\n  |  id: ")
                        .append(this.id)
                        .append("\n  |  name: ")
                        .append(this.name)
                        .append("\n  |  city: ")
                        .append(this.city)
                        .append("\n  |  combinedName: ")
                        .append(this.combinedName)
                        .append("\n  |  itemExists: ")
                        .append(this.itemExists)
                        .append("\n  |  coordinate: ")
                        .append(this.coordinate)
                        .append("\n  |]\n  ")
                        .toString(), "|");
    }

    public final String id;

    public final String name;

    public final String city;

    public final String combinedName;

    public final long itemExists;

    public final GeoCoordinate coordinate;
}
