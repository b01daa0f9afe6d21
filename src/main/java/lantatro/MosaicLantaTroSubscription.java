/*
 * Immutable record of nine values: four strings, an active flag, an optional
 * MosaicDeactivationStatus and three lists, compared, hashed and printed by all nine. Its single
 * constructor is fed by MosaicLantaTroSubscriptionSerializer and takes a bit mask of the elements
 * that were read. The static serializers array gives that serializer the list element serializers
 * by element index.
 */
package lantatro;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MosaicLantaTroSubscription {

    @NotNull
    public static final MosaicLantaTroSubscriptionCompanion Companion = new MosaicLantaTroSubscriptionCompanion();

    /**
     * Indexed like the descriptor's elements; only slots 6, 7 and 8, the three lists, are filled,
     * because the other elements are written with primitive encoder calls or a fixed serializer,
     * and the null slots are never read.
     */
    @NotNull
    public static final KSerializer[] serializers;

    @NotNull
    public final String id;
    @NotNull
    public final String accountId;
    public final boolean active;
    @NotNull
    public final String appId;
    /**
     * The only nullable field; null is a valid value here and contributes 0 to hashCode.
     */
    @Nullable
    public final MosaicDeactivationStatus deactivationStatus;
    @NotNull
    public final String dlid;
    @NotNull
    public final List stations;
    @NotNull
    public final List timePeriods;
    @NotNull
    public final List weekdays;

    static {
        KSerializer[] elementSerializers = new KSerializer[9];
        elementSerializers[6] = new ArrayListSerializer(MosaicStationSerializer.INSTANCE);
        elementSerializers[7] = new ArrayListSerializer(MosaicTimePeriodSerializer.INSTANCE);
        elementSerializers[8] = new ArrayListSerializer(StringSerializer.INSTANCE);
        serializers = elementSerializers;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MosaicLantaTroSubscription)) return false;
        MosaicLantaTroSubscription that = (MosaicLantaTroSubscription) other;
        return Intrinsics.areEqual(this.id, that.id) &&
                Intrinsics.areEqual(this.accountId, that.accountId) &&
                this.active == that.active &&
                Intrinsics.areEqual(this.appId, that.appId) &&
                Intrinsics.areEqual(this.deactivationStatus, that.deactivationStatus) &&
                Intrinsics.areEqual(this.dlid, that.dlid) &&
                Intrinsics.areEqual(this.stations, that.stations) &&
                Intrinsics.areEqual(this.timePeriods, that.timePeriods) &&
                Intrinsics.areEqual(this.weekdays, that.weekdays);
    }

    /**
     * Folds all nine fields with multiplier 31 in declaration order, active adding 1 or 0 and a
     * null deactivationStatus adding 0, so reordering these steps changes every hash.
     */
    public final int hashCode() {
        int result = id.hashCode();
        result = result * 31 + accountId.hashCode();
        result = result * 31 + (active ? 1 : 0);
        result = result * 31 + appId.hashCode();
        result = result * 31 + (deactivationStatus != null ? deactivationStatus.hashCode() : 0);
        result = result * 31 + dlid.hashCode();
        result = result * 31 + stations.hashCode();
        result = result * 31 + timePeriods.hashCode();
        result = result * 31 + weekdays.hashCode();
        return result;
    }

    @NotNull
    public final String toString() {
        return "MosaicLantaTroSubscription(id=" + id
                + ", accountId=" + accountId
                + ", active=" + active
                + ", appId=" + appId
                + ", deactivationStatus=" + deactivationStatus
                + ", dlid=" + dlid
                + ", stations=" + stations
                + ", timePeriods=" + timePeriods
                + ", weekdays=" + weekdays
                + ')';
    }

    /**
     * flags has one bit per element in descriptor order, from bit 0 for id up to bit 8 for
     * weekdays, so all nine read gives 511; if weekdays is missing the mask is 255, and 255 & 511
     * fails the check. deactivationStatus counts as present when the input holds it as an explicit
     * null.
     */
    public MosaicLantaTroSubscription(
            int flags,
            String id,
            String accountId,
            boolean active,
            String appId,
            MosaicDeactivationStatus deactivationStatus,
            String dlid,
            List stations,
            List timePeriods,
            List weekdays
    ) {
        // every element has to be present in the decoded mask
        if (511 != (flags & 511)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 511,
                    MosaicLantaTroSubscriptionSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this line ends the branch so Java does not
            // require the final fields to be assigned on it.
            throw null;
        } else {
            this.id = id;
            this.accountId = accountId;
            this.active = active;
            this.appId = appId;
            this.deactivationStatus = deactivationStatus;
            this.dlid = dlid;
            this.stations = stations;
            this.timePeriods = timePeriods;
            this.weekdays = weekdays;
        }
    }
}
