/*
 * Immutable ListItemEvent for a click at a position, recording whether that item is read.
 */
package app.ui.event;

public final class ReadItemClick implements ListItemEvent {
    public final int position;
    public final boolean isRead;

    public ReadItemClick(int position, boolean isRead) {
        this.position = position;
        this.isRead = isRead;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadItemClick)) {
            return false;
        }
        ReadItemClick readItemClick = (ReadItemClick) other;
        if (this.position != readItemClick.position) {
            return false;
        }
        return this.isRead == readItemClick.isRead;
    }

    public final int hashCode() {
        // isRead hash plus 31 times position: position 1 with isRead true gives 31 + 1231 = 1262.
        return Boolean.hashCode(this.isRead) + (Integer.hashCode(this.position) * 31);
    }

    public final String toString() {
        return "Click(position=" + this.position + ", isRead=" + this.isRead + ")";
    }
}
