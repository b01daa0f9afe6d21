/*
 * Immutable record of one stored line subscription: its id, line, stations, time frames, weekdays,
 * active flag, and the source and reason of a deactivation. equals, hashCode and toString all walk
 * the same eight fields in declaration order. As a result, two instances built from equal parts
 * compare equal and produce the same hash.
 */
package app.alarm2;

import app.lantatro.LantaTroSubscriptionStation;
import app.lantatro.LantaTroSubscriptionTimeFrame;
import app.parcel.Line;

import java.time.DayOfWeek;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseLantaTroSubscription {
    public final String id;
    public final Line line;
    public final List<LantaTroSubscriptionStation> stations;
    public final List<LantaTroSubscriptionTimeFrame> timeFrames;
    public final List<DayOfWeek> weekdays;
    public final boolean active;
    public final String deactivationSource;
    public final String deactivationReason;

    /**
     * Only id, line and weekdays are rejected when null. stations, timeFrames and both
     * deactivation strings pass through unchecked. The two ArrayList arguments are kept as given
     * rather than copied, so later changes the caller makes to them show up in this record and in
     * its equality.
     */
    public DatabaseLantaTroSubscription(String id, Line line, ArrayList<LantaTroSubscriptionStation> stations, ArrayList<LantaTroSubscriptionTimeFrame> timeFrames, List<DayOfWeek> weekdays, boolean active, String deactivationSource, String deactivationReason) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(weekdays, "weekdays");
        this.id = id;
        this.line = line;
        this.stations = stations;
        this.timeFrames = timeFrames;
        this.weekdays = weekdays;
        this.active = active;
        this.deactivationSource = deactivationSource;
        this.deactivationReason = deactivationReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatabaseLantaTroSubscription)) {
            return false;
        }
        DatabaseLantaTroSubscription other = (DatabaseLantaTroSubscription) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
        // nullable deactivation fields need no separate null check. The lists compare by content
        // and order.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line, other.line)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stations, other.stations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeFrames, other.timeFrames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekdays, other.weekdays)) {
            return false;
        }
        if (this.active != other.active) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deactivationSource, other.deactivationSource)) {
            return false;
        }
        return Intrinsics.areEqual(this.deactivationReason, other.deactivationReason);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiply-by-31 chain. Each deactivation string counts as
        // 0 when null, and active counts as 1 or 0. Example: if every field hashed to 0 and active
        // were true, the chain gives (0+1)*31 = 31, then (31+0)*31 = 961, then 961 + 0 = 961.
        int result = (this.line.hashCode() + (this.id.hashCode() * 31)) * 31;
        result = (this.stations.hashCode() + result) * 31;
        result = (this.timeFrames.hashCode() + result) * 31;
        result = (this.weekdays.hashCode() + result) * 31;
        int activeHash = this.active ? 1 : 0;
        int i2 = (result + activeHash) * 31;
        String source = this.deactivationSource;
        int hashCode = (i2 + (source == null ? 0 : source.hashCode())) * 31;
        String reason = this.deactivationReason;
        return hashCode + (reason != null ? reason.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DatabaseLantaTroSubscription(id=");
        sb.append(this.id);
        sb.append(", line=");
        sb.append(this.line);
        sb.append(", stations=");
        sb.append(this.stations);
        sb.append(", timeFrames=");
        sb.append(this.timeFrames);
        sb.append(", weekdays=");
        sb.append(this.weekdays);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", deactivationSource=");
        sb.append(this.deactivationSource);
        sb.append(", deactivationReason=");
        sb.append(this.deactivationReason);
        sb.append(')');
        return sb.toString();
    }
}
