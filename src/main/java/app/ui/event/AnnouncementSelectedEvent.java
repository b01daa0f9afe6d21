/*
 * An immutable event for a tap in a list, compared by content: equals, hashCode and toString all
 * cover both fields.
 */
package app.ui.event;

/**
 * A tap on an announcement of a list: its position and whether it was already read.
 */
public final class AnnouncementSelectedEvent implements BlockEvent {
    public final int position;
    public final boolean isRead;

    public AnnouncementSelectedEvent(int position, boolean isRead) {
        this.position = position;
        this.isRead = isRead;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnnouncementSelectedEvent)) return false;
        AnnouncementSelectedEvent that = (AnnouncementSelectedEvent) o;
        return position == that.position && isRead == that.isRead;
    }

    @Override
    public int hashCode() {
        // Multiplies position's hash by 31 and adds isRead's hash; for example, position 2 and
        // read give 2 * 31 + 1231 = 1293.
        return Integer.hashCode(position) * 31 + Boolean.hashCode(isRead);
    }

    @Override
    public String toString() {
        return "AnnouncementSelectedEvent(position=" + position + ", isRead=" + isRead + ")";
    }
}
