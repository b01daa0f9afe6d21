/*
 * Pairs one departure with its list of announcements as a value holder whose equality, hash and
 * string form are built from both fields.
 */
package departures;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AnnouncementGroup {
    public final Departure departure;
    public final List announcements;

    public AnnouncementGroup(Departure departure, List list) {
        this.departure = departure;
        this.announcements = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnouncementGroup)) {
            return false;
        }
        AnnouncementGroup announcementGroup = (AnnouncementGroup) obj;
        return Intrinsics.areEqual(this.departure, announcementGroup.departure) && Intrinsics.areEqual(this.announcements, announcementGroup.announcements);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes departure hash times 31 plus the list hash; unlike equals, which goes through
        // null-tolerant areEqual, this throws NullPointerException if either field is null.
        return this.announcements.hashCode() + (this.departure.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DepartureWithAnnouncements(departure=" + this.departure + ", announcements=" + this.announcements + ")";
    }
}
