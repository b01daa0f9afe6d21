/*
 * Immutable event pairing a list position with the clicked AnnouncementInfo, with value-based
 * equals, hashCode and toString over both fields.
 */
package app.ui.event;

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementClick implements AnnouncementAction {
    public final AnnouncementInfo announcement;
    public final int position;

    public AnnouncementClick(int position, AnnouncementInfo announcement) {
        // A null announcement throws a Kotlin null-check exception here, so equals and hashCode
        // can dereference it without guards.
        Intrinsics.checkNotNullParameter(announcement, "announcement");
        this.position = position;
        this.announcement = announcement;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementClick)) {
            return false;
        }
        AnnouncementClick announcementClick = (AnnouncementClick) other;
        if (this.position != announcementClick.position) {
            return false;
        }
        return Intrinsics.areEqual(this.announcement, announcementClick.announcement);
    }

    public final int hashCode() {
        // Position times 31 plus the announcement's hash: position 2 adds 62 to that hash.
        return this.announcement.hashCode() + (Integer.hashCode(this.position) * 31);
    }

    public final String toString() {
        return "Click(position=" + this.position + ", announcement=" + this.announcement + ")";
    }
}
