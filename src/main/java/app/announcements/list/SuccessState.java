/*
 * Announcements state holding the current and upcoming announcement lists, two groups of lines and
 * the local time they were computed for. Only current and upcoming are null-checked; the line
 * groups and the time may be null, and equals, hashCode and toString accept that. Equality
 * compares all five fields, so two states computed at different times differ even when their lists
 * match.
 */
package app.announcements.list;


import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.util.List;

public final class SuccessState extends AnnouncementsState {
    public final List current;
    public final List upcoming;
    public final List linesWithLantaTro;
    public final List linesWithoutLantaTro;
    public final LocalDateTime now;

    /**
     * Parameters map in order to current, upcoming, linesWithLantaTro, linesWithoutLantaTro and
     * now.
     */
    public SuccessState(List list, List list2, List list3, List list4, LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(list, "current");
        Intrinsics.checkNotNullParameter(list2, "upcoming");

        this.current = list;
        this.upcoming = list2;
        this.linesWithLantaTro = list3;
        this.linesWithoutLantaTro = list4;
        this.now = localDateTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        SuccessState otherState = (SuccessState) other;
        // Lists compare element by element in order, as List equality defines.
        if (!Intrinsics.areEqual(this.current, otherState.current)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upcoming, otherState.upcoming)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linesWithLantaTro, otherState.linesWithLantaTro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linesWithoutLantaTro, otherState.linesWithoutLantaTro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.now, otherState.now)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as h = (h + field hash) * 31 in declaration order, counting a null
        // field as 0, then adds now's hash without a final multiply.
        int hash = this.current.hashCode() * 31;
        hash = (hash + this.upcoming.hashCode()) * 31;
        hash = (hash + (this.linesWithLantaTro == null ? 0 : this.linesWithLantaTro.hashCode())) * 31;
        hash = (hash + (this.linesWithoutLantaTro == null ? 0 : this.linesWithoutLantaTro.hashCode())) * 31;
        return (this.now == null ? 0 : this.now.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Success(current=");
        builder.append(this.current);
        builder.append(", upcoming=");
        builder.append(this.upcoming);
        builder.append(", linesWithLantaTro=");
        builder.append(this.linesWithLantaTro);
        builder.append(", linesWithoutLantaTro=");
        builder.append(this.linesWithoutLantaTro);
        builder.append(", now=");
        builder.append(this.now);
        builder.append(")");
        return builder.toString();
    }
}
