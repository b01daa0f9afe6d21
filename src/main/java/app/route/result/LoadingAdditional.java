/*
 * Immutable result state holding the schedule list, an optional recommended schedule, and two
 * flags for whether earlier or later schedules are loading. equals, hashCode and toString cover
 * all four fields. ResultState.withRealtimeUpdate rebuilds it with both flags carried over.
 */
package app.route.result;

import kotlin.jvm.internal.Intrinsics;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.util.List;

public final class LoadingAdditional extends ResultState {
    public final boolean isLoadingAdditionalEarlier;
    public final boolean isLoadingAdditionalLater;
    public final ScheduleInfo recommendedScheduleInfo;
    public final List scheduleInfos;

    /**
     * The recommended schedule may be null; the list may not.
     */
    public LoadingAdditional(final ScheduleInfo recommendedScheduleInfo, final List scheduleInfos, final boolean isLoadingAdditionalEarlier, final boolean isLoadingAdditionalLater) {
        // The base class stores the same list reference, so its field and getScheduleInfos point
        // at the same object.
        super(scheduleInfos);
        // A null list throws here, so getScheduleInfos and hashCode never see null.
        Intrinsics.checkNotNullParameter(scheduleInfos, "scheduleInfos");
        this.recommendedScheduleInfo = recommendedScheduleInfo;
        this.scheduleInfos = scheduleInfos;
        this.isLoadingAdditionalEarlier = isLoadingAdditionalEarlier;
        this.isLoadingAdditionalLater = isLoadingAdditionalLater;
    }

    @Override
    public final ScheduleInfo getRecommendedScheduleInfo() {
        return this.recommendedScheduleInfo;
    }

    @Override
    public final List getScheduleInfos() {
        return this.scheduleInfos;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingAdditional)) {
            return false;
        }
        final LoadingAdditional loadingAdditional = (LoadingAdditional)o;
        // Lists compare with List.equals, so equality needs the same elements in the same order,
        // plus both flags matching.
        return Intrinsics.areEqual(this.recommendedScheduleInfo, loadingAdditional.recommendedScheduleInfo) && Intrinsics.areEqual(this.scheduleInfos, loadingAdditional.scheduleInfos) && this.isLoadingAdditionalEarlier == loadingAdditional.isLoadingAdditionalEarlier && this.isLoadingAdditionalLater == loadingAdditional.isLoadingAdditionalLater;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if (this.recommendedScheduleInfo == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.recommendedScheduleInfo.hashCode();
        }
        // The recommended schedule's hash (0 when null) is folded with the list hash, then with
        // each flag, multiplying by 31 between steps.
        final int listHash = (this.scheduleInfos.hashCode() + hashCode * 31) * 31;
        final int earlierHash = ((listHash) + java.util.Objects.hashCode(this.isLoadingAdditionalEarlier)) * 31;
        // Example: null recommended, empty list (hash 1), earlier true (1231), later false (1237).
        // (1+0)*31 = 31, then (31+1231)*31 = 39122, plus 1237 gives 40359.
        return Boolean.hashCode(this.isLoadingAdditionalLater) + earlierHash;
    }

    @Override
    public final String toString() {
        final StringBuilder value = new StringBuilder("LoadingAdditional(recommendedScheduleInfo=");
        value.append(this.recommendedScheduleInfo);
        value.append(", scheduleInfos=");
        value.append(this.scheduleInfos);
        value.append(", isLoadingAdditionalEarlier=");
        value.append(this.isLoadingAdditionalEarlier);
        value.append(", isLoadingAdditionalLater=");
        value.append(this.isLoadingAdditionalLater);
        value.append(')');
        return value.toString();
    }
}
