/*
 * Immutable value state for a search: current and upcoming announcement maps, one optional line
 * without announcement, the list of announcements whose line matches exactly, and a timestamp.
 * AnalyticsReporter reads the two maps and the size of the exact-match list. Equality, hashing and
 * the string form cover all five fields.
 */
package announcements.overview;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;


import app.parcel.Line;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAnnouncements extends AnnouncementsState {
    public final Map currentAnnouncements;
    public final Map upcomingAnnouncements;
    public final Line lineWithoutAnnouncement;
    public final List announcementsWithExactlyMatchingLine;
    public final LocalDateTime now;

    /**
     * Only the two maps are checked; the line, the exact-match list and the timestamp may be null.
     */
    public SearchAnnouncements(Map currentAnnouncements, Map upcomingAnnouncements, Line lineWithoutAnnouncement, List announcementsWithExactlyMatchingLine, LocalDateTime now) {
        super();
        Intrinsics.checkNotNullParameter(currentAnnouncements, "currentAnnouncements");
        Intrinsics.checkNotNullParameter(upcomingAnnouncements, "upcomingAnnouncements");
        this.currentAnnouncements = currentAnnouncements;
        this.upcomingAnnouncements = upcomingAnnouncements;
        this.lineWithoutAnnouncement = lineWithoutAnnouncement;
        this.announcementsWithExactlyMatchingLine = announcementsWithExactlyMatchingLine;
        this.now = now;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchAnnouncements)) {
            return false;
        }
        SearchAnnouncements searchAnnouncements = (SearchAnnouncements) obj;
        if (!Intrinsics.areEqual(this.currentAnnouncements, searchAnnouncements.currentAnnouncements)) {
            return false;
        }
        Map map = this.upcomingAnnouncements;
        Map map2 = searchAnnouncements.upcomingAnnouncements;
        if (!Intrinsics.areEqual(map, map2)) {
            return false;
        }
        // Fields are compared in order and comparison stops at the first difference; two nulls
        // compare equal.
        return Intrinsics.areEqual(this.lineWithoutAnnouncement, searchAnnouncements.lineWithoutAnnouncement) && Intrinsics.areEqual(this.announcementsWithExactlyMatchingLine, searchAnnouncements.announcementsWithExactlyMatchingLine) && Intrinsics.areEqual(this.now, searchAnnouncements.now);
    }

    @Override
    public final int hashCode() {
        // Folds with multiplier 31 in the order current, upcoming, line, list, now, with each null
        // adding 0; hashes 1, 2, null, 3, null give ((1023*31 + 0) + 3)*31 = 983196, where 1023 =
        // (2 + 1*31)*31.
        int hash = (this.upcomingAnnouncements.hashCode() + this.currentAnnouncements.hashCode() * 31) * 31;
        Line line = this.lineWithoutAnnouncement;
        return java.util.Objects.hashCode(this.now) + (((hash + (line == null ? 0 : line.hashCode())) * 31) + java.util.Objects.hashCode(this.announcementsWithExactlyMatchingLine)) * 31;
    }

    @Override
    public final String toString() {
        // The text starts with Search( rather than with the class name.
        return "Search(currentAnnouncements=" + this.currentAnnouncements + ", upcomingAnnouncements=" + this.upcomingAnnouncements + ", lineWithoutAnnouncement=" + this.lineWithoutAnnouncement + ", announcementsWithExactlyMatchingLine=" + this.announcementsWithExactlyMatchingLine + ", now=" + this.now + ')';
    }
}
