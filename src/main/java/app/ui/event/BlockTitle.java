/*
 * Block event carrying one non-null title string, compared and hashed by that title alone.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

final public class BlockTitle implements BlockAction {
    public final String title;

    public BlockTitle(String title) {
        // Null titles throw here, so hashCode and equals can rely on a non-null field.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BlockTitle)) {
            return false;
        } else {
            BlockTitle other = (BlockTitle) object;
            // areEqual tolerates null and otherwise uses String.equals, so matching is exact and
            // case-sensitive.
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return this.title.hashCode();
    }

    public String toString() {
        return new StringBuilder("Block(title=").append(this.title).append(")").toString();
    }
}
