/*
 * Immutable pair of reason and source strings, compared, hashed and printed by both fields. Its
 * only constructor takes a presence mask from MosaicDeactivationStatusSerializer and refuses to
 * build an object unless both fields were read.
 */
package lantatro;


import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MosaicDeactivationStatus {

    @NotNull
    public static final MosaicDeactivationStatusCompanion Companion = new MosaicDeactivationStatusCompanion();

    @NotNull
    public final String reason;
    @NotNull
    public final String source;

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MosaicDeactivationStatus)) return false;
        MosaicDeactivationStatus that = (MosaicDeactivationStatus) other;
        return Intrinsics.areEqual(this.reason, that.reason) && Intrinsics.areEqual(this.source, that.source);
    }

    public final int hashCode() {
        // Same as reason.hashCode() * 31 + source.hashCode(); for hashes 1 and 2 the result is 33.
        return source.hashCode() + (reason.hashCode() * 31);
    }

    @NotNull
    public final String toString() {
        return "MosaicDeactivationStatus(reason=" + reason + ", source=" + source + ')';
    }

    /**
     * Bit 0 of flags marks reason and bit 1 marks source, so both together give 3; with only
     * reason read, flags is 1 and 1 & 3 fails the check.
     */
    public MosaicDeactivationStatus(int flags, String reason, String source) {
        // every element has to be present in the decoded mask
        if (3 != (flags & 3)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 3, MosaicDeactivationStatusSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this throw ends the branch so Java does
            // not require the final fields to be assigned on it.
            throw null;
        } else {
            this.reason = reason;
            this.source = source;
        }
    }
}
