/*
 * A value type of three strings whose equality, hash and text all use every field. The
 * serializer's deserialize path calls the four-argument constructor, which takes a bitmask of the
 * fields it decoded. The three-argument constructor is for direct creation and rejects nulls.
 */
package mosaic.push;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MosaicPushToken {
    public static final MosaicPushTokenCompanion Companion = new MosaicPushTokenCompanion();
    public final String appId;
    public final String pushToken;
    public final String reference;

    /**
     * Bits 1, 2 and 4 stand for appId, pushToken and reference; for example, seen = 3 (reference
     * absent) gives 3 & 7 = 3, which is not 7, so it throws.
     */
    public MosaicPushToken(int seen, String appId, String pushToken, String reference) {
        // all three fields must have been present
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, MosaicPushTokenSerializer.descriptor);
            // Not reached, because throwMissingFieldException throws; the statement ends the
            // branch so the final fields are not assigned on this path.
            throw null;
        }
        this.appId = appId;
        this.pushToken = pushToken;
        this.reference = reference;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MosaicPushToken)) {
            return false;
        }
        MosaicPushToken mosaicPushToken = (MosaicPushToken) obj;
        return Intrinsics.areEqual(this.appId, mosaicPushToken.appId) && Intrinsics.areEqual(this.pushToken, mosaicPushToken.pushToken) && Intrinsics.areEqual(this.reference, mosaicPushToken.reference);
    }

    public final int hashCode() {
        // Equals ((appId.hashCode() * 31) + pushToken.hashCode()) * 31 + reference.hashCode(), so
        // equal tokens from equals always hash alike.
        return this.reference.hashCode() + (this.appId.hashCode() * 31 + this.pushToken.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MosaicPushToken(appId=");
        builder.append(this.appId);
        builder.append(", pushToken=");
        builder.append(this.pushToken);
        builder.append(", reference=");
        return builder.append(this.reference).append(')').toString();
    }

    public MosaicPushToken(String appId, String pushToken, String reference) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        Intrinsics.checkNotNullParameter(reference, "reference");
        this.appId = appId;
        this.pushToken = pushToken;
        this.reference = reference;
    }
}
