/*
 * Immutable value state for the unfiltered overview: maps of current and upcoming announcements,
 * which AnalyticsReporter looks up by service type, a map of lines without announcement, and a
 * timestamp. Equality, hashing and the string form cover all four fields, and the timestamp may be
 * null.
 */
package announcements.overview;

import java.time.LocalDateTime;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AllAnnouncements extends AnnouncementsState implements AnnouncementsDataState {
    public final Map currentAnnouncements;
    public final Map upcomingAnnouncements;
    public final Map linesWithoutAnnouncement;
    public final LocalDateTime now;

    /**
     * The three maps are checked and a null map throws at once; now is not checked and may be
     * null.
     */
    public AllAnnouncements(Map currentAnnouncements, Map upcomingAnnouncements, Map linesWithoutAnnouncement, LocalDateTime now) {
        super();
        Intrinsics.checkNotNullParameter(currentAnnouncements, "currentAnnouncements");
        Intrinsics.checkNotNullParameter(upcomingAnnouncements, "upcomingAnnouncements");
        Intrinsics.checkNotNullParameter(linesWithoutAnnouncement, "linesWithoutAnnouncement");
        this.currentAnnouncements = currentAnnouncements;
        this.upcomingAnnouncements = upcomingAnnouncements;
        this.linesWithoutAnnouncement = linesWithoutAnnouncement;
        this.now = now;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllAnnouncements)) {
            return false;
        }
        AllAnnouncements allAnnouncements = (AllAnnouncements) obj;
        if (!Intrinsics.areEqual(this.currentAnnouncements, allAnnouncements.currentAnnouncements)) {
            return false;
        }
        Map map = this.upcomingAnnouncements;
        Map map2 = allAnnouncements.upcomingAnnouncements;
        if (Intrinsics.areEqual(map, map2) && Intrinsics.areEqual(this.linesWithoutAnnouncement, allAnnouncements.linesWithoutAnnouncement)) {
            return Intrinsics.areEqual(this.now, allAnnouncements.now);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with multiplier 31 in the order current, upcoming, lines, now,
        // with a null now adding 0; hashes 1, 2, 3 and a null now give ((2 + 1*31)*31 + 3)*31 =
        // 31806.
        return (this.now == null ? 0 : this.now.hashCode()) + (this.linesWithoutAnnouncement.hashCode() + (this.upcomingAnnouncements.hashCode() + this.currentAnnouncements.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The text starts with All( rather than with the class name.
        return "All(currentAnnouncements=" + this.currentAnnouncements + ", upcomingAnnouncements=" + this.upcomingAnnouncements + ", linesWithoutAnnouncement=" + this.linesWithoutAnnouncement + ", now=" + this.now + ')';
    }
}
