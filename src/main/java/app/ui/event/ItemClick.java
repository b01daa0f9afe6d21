/*
 * Click event carrying one non-null string id; two clicks are equal when their ids match.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

final public class ItemClick implements ClickAction2 {
    public final String id;

    public ItemClick(String id) {
        // Throws on a null id, so hashCode can dereference id without a check.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ItemClick)) {
            return false;
        } else {
            ItemClick other = (ItemClick) object;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Matches String.hashCode of the id, which keeps equal events in the same hash bucket.
        return this.id.hashCode();
    }

    public String toString() {
        return new StringBuilder("Click(id=").append(this.id).append(")").toString();
    }
}
