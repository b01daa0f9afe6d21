/*
 * Holds a station-listing response: a return code, the data release id it refers to, and the list
 * of stations. Instances come from the mask-taking constructor, which
 * PrivarelListStationsResultSerializer calls after decoding. That constructor refuses any mask
 * that lacks one of the three field bits. equals, hashCode and toString cover all three fields.
 */
package app.privarel.model;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PrivarelListStationsResult {

    public static final app.privarel.model.PrivarelListStationsResultSerializerProvider Companion = new app.privarel.model.PrivarelListStationsResultSerializerProvider();

    /**
     * Position 2 holds a list serializer whose elements use the station serializer. The result
     * serializer reads this entry both when encoding and when decoding stations.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(PrivarelListStationsStationSerializer.INSTANCE)};

    public final String returnCode;

    public final String dataReleaseId;

    public final List<PrivarelListStationsStation> stations;

    /**
     * Mask bits 0, 1 and 2 stand for returnCode, dataReleaseId and stations. Example: mask 5 (bits
     * 0 and 2) fails the check, because 5 & 7 is 5, not 7.
     */
    public PrivarelListStationsResult(int i, String str, String str2, List list) {
        // All three fields are required
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, PrivarelListStationsResultSerializer.descriptor);
            throw null;
        }
        this.returnCode = str;
        this.dataReleaseId = str2;
        this.stations = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivarelListStationsResult)) {
            return false;
        }
        PrivarelListStationsResult privarelListStationsResult = (PrivarelListStationsResult) other;
        if (Intrinsics.areEqual(this.returnCode, privarelListStationsResult.returnCode) && Intrinsics.areEqual(this.dataReleaseId, privarelListStationsResult.dataReleaseId)) {
            return Intrinsics.areEqual(this.stations, privarelListStationsResult.stations);
        }
        return false;
    }

    public final int hashCode() {
        // Combines returnCode, dataReleaseId and stations with multiplier 31 in that order, the
        // same fields equals compares.
        return this.stations.hashCode() + ((this.returnCode.hashCode() * 31) + java.util.Objects.hashCode(this.dataReleaseId)) * 31;
    }

    public final String toString() {
        StringBuilder sbU = new StringBuilder("PrivarelListStationsResult(returnCode=");
        sbU.append(this.returnCode);
        sbU.append(", dataReleaseId=");
        sbU.append(this.dataReleaseId);
        sbU.append(", stations=");
        return sbU.append(this.stations).append(')').toString();
    }
}
