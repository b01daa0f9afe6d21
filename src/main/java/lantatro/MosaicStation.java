/*
 * Immutable station value with three required strings, dhid, name and key, compared, hashed and
 * printed by all three. The public constructor checks each string for null. The mask-taking
 * constructor is used by MosaicStationSerializer and only builds the object when the mask shows
 * all three strings were decoded.
 */
package lantatro;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MosaicStation {
    @NotNull
    public static final MosaicStationCompanion Companion = new MosaicStationCompanion();
    @NotNull
    public final String dhid;
    @NotNull
    public final String name;
    @NotNull
    public final String key;

    public MosaicStation(@NotNull String dhid, @NotNull String name, @NotNull String key) {
        Intrinsics.checkNotNullParameter(dhid, "dhid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        this.dhid = dhid;
        this.name = name;
        this.key = key;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof MosaicStation)) return false;
        MosaicStation that = (MosaicStation) other;
        return Intrinsics.areEqual(this.dhid, that.dhid)
                && Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.key, that.key);
    }

    /**
     * Folds dhid, name and key with multiplier 31, so the hash depends on field order as well as
     * on the values.
     */
    @Override
    public int hashCode() {
        int result = this.dhid.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.key.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "MosaicStation(dhid=" + this.dhid
                + ", name=" + this.name
                + ", key=" + this.key
                + ')';
    }

    /**
     * Bits 0, 1 and 2 mark dhid, name and key, giving 7 when all are present; with key missing,
     * flags is 3 and 3 & 7 fails the check.
     */
    public MosaicStation(int flags, String dhid, String name, String key) {
        // every element has to be present in the decoded mask
        if (7 != (flags & 7)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 7, MosaicStationSerializer.INSTANCE.getDescriptor());
            // Ends the branch for Java's final-field rule; the call above always throws.
            throw null;
        } else {
            this.dhid = dhid;
            this.name = name;
            this.key = key;
        }
    }
}
