/*
 * Result state holding the schedule list, an optional recommended schedule and a
 * hasAdditionalSchedules flag. withRealtimeUpdate rebuilds it keeping the flag, and equals,
 * hashCode and toString cover all three fields.
 */
package app.route.result;

import kotlin.jvm.internal.Intrinsics;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.util.List;

public final class UpdatedResult extends ResultState {
    /**
     * Carried unchanged through realtime updates and part of equality.
     */
    public final boolean hasAdditionalSchedules;
    public final ScheduleInfo recommendedScheduleInfo;
    public final List scheduleInfos;

    public UpdatedResult(final ScheduleInfo recommendedScheduleInfo, final List scheduleInfos, final boolean hasAdditionalSchedules) {
        super(scheduleInfos);
        // A null list throws; the recommended schedule may be null.
        Intrinsics.checkNotNullParameter(scheduleInfos, "scheduleInfos");
        this.recommendedScheduleInfo = recommendedScheduleInfo;
        this.scheduleInfos = scheduleInfos;
        this.hasAdditionalSchedules = hasAdditionalSchedules;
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
        if (!(o instanceof UpdatedResult)) {
            return false;
        }
        final UpdatedResult updatedResult = (UpdatedResult)o;
        // Lists compare element by element in order; a null recommended schedule matches only
        // null.
        return Intrinsics.areEqual(this.recommendedScheduleInfo, updatedResult.recommendedScheduleInfo) && Intrinsics.areEqual(this.scheduleInfos, updatedResult.scheduleInfos) && this.hasAdditionalSchedules == updatedResult.hasAdditionalSchedules;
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
        // Example: null recommended, empty list (hash 1), flag true (1231). (1 + 0*31)*31 = 31,
        // plus 1231 gives 1262; with false it is 31 + 1237 = 1268.
        return Boolean.hashCode(this.hasAdditionalSchedules) + (this.scheduleInfos.hashCode() + hashCode * 31) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder value = new StringBuilder("UpdatedResult(recommendedScheduleInfo=");
        value.append(this.recommendedScheduleInfo);
        value.append(", scheduleInfos=");
        value.append(this.scheduleInfos);
        value.append(", hasAdditionalSchedules=");
        value.append(this.hasAdditionalSchedules);
        value.append(')');
        return value.toString();
    }
}
