/*
 * Result state with a schedule list and an optional recommended schedule but no loading flags.
 * Equality and hashing use both fields, and withRealtimeUpdate rebuilds it as another NewResult.
 */
package app.route.result;

import kotlin.jvm.internal.Intrinsics;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import java.util.List;

public final class NewResult extends ResultState {
    public final ScheduleInfo recommendedScheduleInfo;
    public final List scheduleInfos;

    public NewResult(final ScheduleInfo recommendedScheduleInfo, final List scheduleInfos) {
        super(scheduleInfos);
        // A null list throws; the recommended schedule is allowed to be null.
        Intrinsics.checkNotNullParameter(scheduleInfos, "scheduleInfos");
        this.recommendedScheduleInfo = recommendedScheduleInfo;
        this.scheduleInfos = scheduleInfos;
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
        if (!(o instanceof NewResult)) {
            return false;
        }
        final NewResult newResult = (NewResult)o;
        // Both fields must match. A null recommended schedule equals only another null one.
        return Intrinsics.areEqual(this.recommendedScheduleInfo, newResult.recommendedScheduleInfo) && Intrinsics.areEqual(this.scheduleInfos, newResult.scheduleInfos);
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
        // Example: recommended hash 2 and an empty list (hash 1) give 1 + 2*31 = 63. A null
        // recommended schedule leaves just the list hash.
        return this.scheduleInfos.hashCode() + hashCode * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder value = new StringBuilder("NewResult(recommendedScheduleInfo=");
        value.append(this.recommendedScheduleInfo);
        value.append(", scheduleInfos=");
        value.append(this.scheduleInfos);
        value.append(')');
        return value.toString();
    }
}
