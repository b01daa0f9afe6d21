/*
 * Immutable AnnouncementAction carrying one count, compared and hashed by that number alone.
 */
package app.ui.event;


public final class AnnouncementCount implements AnnouncementAction {
    public final int announcementCount;

    public AnnouncementCount(int announcementCount) {
        this.announcementCount = announcementCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AnnouncementCount) && this.announcementCount == ((AnnouncementCount) other).announcementCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.announcementCount);
    }

    public final String toString() {
        // Produces text like Block(announcementCount=3); the printed prefix is Block, not the
        // class name.
        return new StringBuilder("Block(announcementCount=").append(this.announcementCount).append(")").toString();
    }
}
