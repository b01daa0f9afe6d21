/*
 * Holds one station entry of a listing: a required id plus an optional exists flag, name, city,
 * combined name and coordinate. PrivarelListStationsStationSerializer calls the mask-taking
 * constructor with bits 0 to 5 marking which of the six fields were read. Only the id bit is
 * checked, and each optional field whose bit is clear is set to null. equals, hashCode and
 * toString cover all six fields, treating two null optionals as equal.
 */
package app.privarel.model;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PrivarelListStationsStation {

    public static final PrivarelListStationsStationSerializerProvider Companion = new PrivarelListStationsStationSerializerProvider();

    public final String id;

    public final Boolean exists;

    public final String name;

    public final String city;

    public final String combinedName;

    public final PrivarelListStationsCoordinate coordinate;

    public PrivarelListStationsStation(int i, String str, Boolean bool, String str2, String str3, String str4, PrivarelListStationsCoordinate privarelListStationsCoordinate) {
        // Bit 0 of the presence mask marks the required id; absent optional fields stay null
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, PrivarelListStationsStationSerializer.descriptor);
            throw null;
        }
        this.id = str;
        // Bits 1 to 5 map to exists, name, city, combinedName and coordinate. Example: mask 5 sets
        // id and name and leaves the other four null.
        if ((i & 2) == 0) {
            this.exists = null;
        } else {
            this.exists = bool;
        }
        if ((i & 4) == 0) {
            this.name = null;
        } else {
            this.name = str2;
        }
        if ((i & 8) == 0) {
            this.city = null;
        } else {
            this.city = str3;
        }
        if ((i & 16) == 0) {
            this.combinedName = null;
        } else {
            this.combinedName = str4;
        }
        if ((i & 32) == 0) {
            this.coordinate = null;
        } else {
            this.coordinate = privarelListStationsCoordinate;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivarelListStationsStation)) {
            return false;
        }
        PrivarelListStationsStation privarelListStationsStation = (PrivarelListStationsStation) other;
        // Intrinsics.areEqual accepts nulls, so two stations that both lack, say, a city still
        // compare equal when everything else matches.
        if (!Intrinsics.areEqual(this.id, privarelListStationsStation.id) || !Intrinsics.areEqual(this.exists, privarelListStationsStation.exists) || !Intrinsics.areEqual(this.name, privarelListStationsStation.name) || !Intrinsics.areEqual(this.city, privarelListStationsStation.city) || !Intrinsics.areEqual(this.combinedName, privarelListStationsStation.combinedName) || !Intrinsics.areEqual(this.coordinate, privarelListStationsStation.coordinate)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, and each null optional
        // contributes 0. id is hashed without a null guard because it is the required field.
        int hashCode = this.id.hashCode() * 31;
        Boolean bool = this.exists;
        int hashCode2 = 0;
        int existsHash;
        if (bool == null) {
            existsHash = 0;
        } else {
            existsHash = bool.hashCode();
        }
        int i = (hashCode + existsHash) * 31;
        String str = this.name;
        int hashCode3 = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.city;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.combinedName;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        PrivarelListStationsCoordinate privarelListStationsCoordinate = this.coordinate;
        if (privarelListStationsCoordinate != null) {
            hashCode2 = privarelListStationsCoordinate.hashCode();
        }
        return hashCode5 + hashCode2;
    }

    public final String toString() {
        // Null optionals print as the text null.
        return "PrivarelListStationsStation(id=" + this.id + ", exists=" + this.exists + ", name=" + this.name + ", city=" + this.city + ", combinedName=" + this.combinedName + ", coordinate=" + this.coordinate + ")";
    }
}
