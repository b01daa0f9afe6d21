/*
 * Immutable set of seven values: account, app and dlid strings, an active flag, and three lists
 * whose element serializers sit in serializers. It has two constructors: a public one for callers,
 * which checks the three strings for null, and a mask-taking one that
 * MosaicLantaTroSubscriptionParametersSerializer uses after decoding. Equality, hashing and text
 * cover all seven fields. Compared with MosaicLantaTroSubscription, it has neither an id nor a
 * deactivation status.
 */
package lantatro;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MosaicLantaTroSubscriptionParameters {

    @NotNull
    public static final MosaicLantaTroSubscriptionParametersCompanion Companion = new MosaicLantaTroSubscriptionParametersCompanion();

    /**
     * Slots 4, 5 and 6 hold the list serializers at the same indexes as the descriptor's list
     * elements; slots 0 to 3 stay null and the serializer never reads them.
     */
    @NotNull
    public static final KSerializer[] serializers;

    @NotNull
    public final String accountId;
    public final boolean active;
    @NotNull
    public final String appId;
    @NotNull
    public final String dlid;
    @NotNull
    public final List stations;
    @NotNull
    public final List timePeriods;
    @NotNull
    public final List weekdays;

    static {
        KSerializer[] elementSerializers = new KSerializer[7];
        elementSerializers[4] = new ArrayListSerializer(MosaicStationSerializer.INSTANCE);
        elementSerializers[5] = new ArrayListSerializer(MosaicTimePeriodSerializer.INSTANCE);
        elementSerializers[6] = new ArrayListSerializer(StringSerializer.INSTANCE);
        serializers = elementSerializers;
    }

    /**
     * The lists are typed ArrayList here but stored as List; they are kept as passed, so later
     * changes by the caller show up in equals and in serialization.
     */
    public MosaicLantaTroSubscriptionParameters(
            @NotNull String accountId,
            boolean active,
            @NotNull String appId,
            @NotNull String dlid,
            ArrayList stations,
            ArrayList timePeriods,
            ArrayList weekdays
    ) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(dlid, "dlid");

        this.accountId = accountId;
        this.active = active;
        this.appId = appId;
        this.dlid = dlid;
        this.stations = stations;
        this.timePeriods = timePeriods;
        this.weekdays = weekdays;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MosaicLantaTroSubscriptionParameters)) return false;
        MosaicLantaTroSubscriptionParameters that = (MosaicLantaTroSubscriptionParameters) other;
        return Intrinsics.areEqual(this.accountId, that.accountId) &&
                this.active == that.active &&
                Intrinsics.areEqual(this.appId, that.appId) &&
                Intrinsics.areEqual(this.dlid, that.dlid) &&
                Intrinsics.areEqual(this.stations, that.stations) &&
                Intrinsics.areEqual(this.timePeriods, that.timePeriods) &&
                Intrinsics.areEqual(this.weekdays, that.weekdays);
    }

    /**
     * Folds the seven fields with multiplier 31 in declaration order, active contributing 1 or 0,
     * so objects that are equal get equal hashes.
     */
    public final int hashCode() {
        int result = accountId.hashCode();
        result = result * 31 + (active ? 1 : 0);
        result = result * 31 + appId.hashCode();
        result = result * 31 + dlid.hashCode();
        result = result * 31 + stations.hashCode();
        result = result * 31 + timePeriods.hashCode();
        result = result * 31 + weekdays.hashCode();
        return result;
    }

    @NotNull
    public final String toString() {
        return "MosaicLantaTroSubscriptionParameters(accountId=" + accountId
                + ", active=" + active
                + ", appId=" + appId
                + ", dlid=" + dlid
                + ", stations=" + stations
                + ", timePeriods=" + timePeriods
                + ", weekdays=" + weekdays
                + ')';
    }

    /**
     * Bits 0 to 6 mark accountId, active, appId, dlid, stations, timePeriods and weekdays in
     * descriptor order, so a complete read gives 127; without dlid the mask is 119, and 119 & 127
     * fails the check.
     */
    public MosaicLantaTroSubscriptionParameters(
            int flags,
            String accountId,
            boolean active,
            String appId,
            String dlid,
            List stations,
            List timePeriods,
            List weekdays
    ) {
        // every element has to be present in the decoded mask
        if (127 != (flags & 127)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 127,
                    MosaicLantaTroSubscriptionParametersSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws; it ends the branch so the final
            // fields need no assignment on it.
            throw null;
        } else {
            this.accountId = accountId;
            this.active = active;
            this.appId = appId;
            this.dlid = dlid;
            this.stations = stations;
            this.timePeriods = timePeriods;
            this.weekdays = weekdays;
        }
    }
}
