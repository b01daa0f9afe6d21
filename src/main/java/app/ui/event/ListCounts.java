/*
 * Immutable ListItemEvent holding read and unread counts, equal only when both counts match.
 */
package app.ui.event;


public final class ListCounts implements ListItemEvent {
    public final int countRead;
    public final int countUnread;

    public ListCounts(int countRead, int countUnread) {
        this.countRead = countRead;
        this.countUnread = countUnread;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListCounts)) {
            return false;
        }
        ListCounts listCounts = (ListCounts) other;
        if (this.countRead != listCounts.countRead) {
            return false;
        }
        return this.countUnread == listCounts.countUnread;
    }

    public final int hashCode() {
        // Unread count plus 31 times read count: 2 read and 5 unread give 62 + 5 = 67; pairs such
        // as (0, 31) and (1, 0) share hash 31, but equals still tells them apart.
        return Integer.hashCode(this.countUnread) + (Integer.hashCode(this.countRead) * 31);
    }

    public final String toString() {
        return new StringBuilder("Block(countRead=").append(this.countRead).append(", countUnread=").append(this.countUnread).append(")").toString();
    }
}
