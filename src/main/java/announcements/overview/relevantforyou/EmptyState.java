package announcements.overview.relevantforyou;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * State with no announcements to show. It holds the favorite lines that have none and the time it
 * was built.
 */
public final class EmptyState extends AnnouncementsState {
    public final List favoriteLinesWithoutAnnouncements;
    public final LocalDateTime now;

    public EmptyState(List favoriteLinesWithoutAnnouncements, LocalDateTime localDateTime) {
        this.favoriteLinesWithoutAnnouncements = favoriteLinesWithoutAnnouncements;
        this.now = localDateTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyState)) {
            return false;
        }
        EmptyState emptyState = (EmptyState) obj;
        if (!Intrinsics.areEqual(this.favoriteLinesWithoutAnnouncements, emptyState.favoriteLinesWithoutAnnouncements)) {
            return false;
        }
        return Intrinsics.areEqual(this.now, emptyState.now);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences both fields, so a null list or a null now throws here, while
        // equals accepts nulls.
        int hashCode = this.favoriteLinesWithoutAnnouncements.hashCode() * 31;
        return this.now.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "Empty(favoriteLinesWithoutAnnouncements=" + this.favoriteLinesWithoutAnnouncements + ", now=" + this.now + ")";
    }
}
