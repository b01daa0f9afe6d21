/*
 * ReminderState variant holding a timestamp and the bookmarked connections grouped by date, with
 * equality, hash code and text built from both fields.
 */
package app.notification;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;
import app.bookmark.db.ConnectionItem;
import java.time.LocalDate;
import java.util.List;
import kotlinx.collections.immutable.ImmutableMap;

public final class SuccessState extends ReminderState {
    public final LocalDateTime now;
    public final ImmutableMap<LocalDate, List<ConnectionItem>> groupedBookmarkedConnections;

    public SuccessState(LocalDateTime now, ImmutableMap<LocalDate, List<ConnectionItem>> groupedBookmarkedConnections) {
        super();
        // Only the map is null-checked; now is stored as given.
        Intrinsics.checkNotNullParameter(groupedBookmarkedConnections, "groupedBookmarkedConnections");
        this.now = now;
        this.groupedBookmarkedConnections = groupedBookmarkedConnections;
    }

    @Override
    public final boolean equals(Object arg) {
        if (this == arg) {
            return true;
        } else if (!(arg instanceof SuccessState)) {
            return false;
        } else {
            SuccessState other = (SuccessState)arg;
            // Compares now first and checks the maps only when the timestamps match.
            if (!Intrinsics.areEqual(now, other.now)) {
                return false;
            } else {
                return Intrinsics.areEqual(groupedBookmarkedConnections, other.groupedBookmarkedConnections);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times the timestamp hash plus the map hash; for example,
        // hashes 2 and 5 give 67.
        int result = now.hashCode() * 31;
        return result + groupedBookmarkedConnections.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(now=" + now + ", groupedBookmarkedConnections=" + groupedBookmarkedConnections + ")";
    }
}
