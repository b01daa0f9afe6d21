/*
 * Immutable FavoriteEvent carrying whether reordering is on; two instances are equal when the
 * flags match.
 */
package app.ui.event;

import format.AppendHelper;

public final class ReorderToggle implements FavoriteEvent {
    public final boolean isReordering;

    public ReorderToggle(boolean isReordering) {
        this.isReordering = isReordering;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ReorderToggle) && this.isReordering == ((ReorderToggle) other).isReordering;
    }

    public final int hashCode() {
        // Only two hashes can occur: 1231 when reordering and 1237 when not.
        return Boolean.hashCode(this.isReordering);
    }

    public final String toString() {
        return AppendHelper.appendValue(new StringBuilder("Click(isReordering="), this.isReordering, ")");
    }
}
