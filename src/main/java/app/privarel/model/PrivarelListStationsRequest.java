/*
 * Holds the parameters of a station-listing request: a required data release id, plus a coordinate
 * type and a list of modification types that fall back to defaults. The mask-taking constructor
 * receives a presence bit for each field that was read (bits 0 to 2). The one-argument constructor
 * is for code callers and fills in both defaults. equals, hashCode and toString cover all three
 * fields.
 */
package app.privarel.model;


import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PrivarelListStationsRequest {

    public static final PrivarelListStationsRequestCompanion Companion = new PrivarelListStationsRequestCompanion();

    /**
     * Per-field serializers indexed by element position. The two string positions hold null here,
     * and only the modification-type list gets an explicit list-of-strings serializer.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    public final String dataReleaseId;

    public final String coordinateType;

    public final List modificationTypes;

    public PrivarelListStationsRequest(int i, String str, String str2, List list) {
        // Bit 0 of the presence mask marks the required dataReleaseId
        if ((i & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, PrivarelListStationsRequestSerializer.descriptor);
            throw null;
        }
        this.dataReleaseId = str;
        // Bit 1 marks coordinateType, and bit 2 below marks modificationTypes. When a bit is
        // clear, the matching default is used. Example: mask 1 gives coordinateType EPSG_4326 and
        // types [MAIN, POSITION], which equals a request built with the one-argument constructor
        // for the same id.
        if ((i & 2) == 0) {
            this.coordinateType = "EPSG_4326";
        } else {
            this.coordinateType = str2;
        }
        if ((i & 4) == 0) {
            this.modificationTypes = CollectionsKt.listOf(new String[]{"MAIN", "POSITION"});
        } else {
            this.modificationTypes = list;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivarelListStationsRequest)) {
            return false;
        }
        PrivarelListStationsRequest privarelListStationsRequest = (PrivarelListStationsRequest) other;
        if (!Intrinsics.areEqual(this.dataReleaseId, privarelListStationsRequest.dataReleaseId) || !Intrinsics.areEqual(this.coordinateType, privarelListStationsRequest.coordinateType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modificationTypes, privarelListStationsRequest.modificationTypes)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode2 = this.dataReleaseId.hashCode();
        // Folds the three hashes with multiplier 31 in field order. coordinateType goes through
        // Objects.hashCode, so a null passed in by the mask constructor hashes to 0 instead of
        // throwing.
        return this.modificationTypes.hashCode() + ((hashCode2 * 31) + java.util.Objects.hashCode(this.coordinateType)) * 31;
    }

    public final String toString() {
        StringBuilder sbU = new StringBuilder("PrivarelListStationsRequest(dataReleaseId=");
        sbU.append(this.dataReleaseId);
        sbU.append(", coordinateType=");
        sbU.append(this.coordinateType);
        sbU.append(", modificationTypes=");
        return sbU.append(this.modificationTypes).append(')').toString();
    }

    public PrivarelListStationsRequest(String dataReleaseId) {
        String coordinateType = "EPSG_4326";
        List modificationTypes = CollectionsKt.listOf(new String[]{"MAIN", "POSITION"});
        // Rejects a null id before any field is assigned. These defaults must stay identical to
        // those in the mask constructor, or equals would tell the two construction paths apart.
        Intrinsics.checkNotNullParameter(dataReleaseId, "dataReleaseId");
        this.dataReleaseId = dataReleaseId;
        this.coordinateType = coordinateType;
        this.modificationTypes = modificationTypes;
    }
}
