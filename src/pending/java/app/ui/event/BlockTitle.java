package app.ui.event;

import app.flow2.Intrinsics;
import androidx.compose.animation.AnimationComposables;

final public class BlockTitle implements BlockAction {
    public final String title;

    public BlockTitle(String title) {
        Intrinsics.checkParameter(title, "title");
        this.title = title;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BlockTitle)) {
            return false;
        } else {
            BlockTitle other = (BlockTitle) object;
            if (!Intrinsics.isEqual(this.title, other.title)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Consistent with equals: equal titles give equal hashes.
        return this.title.hashCode();
    }

    public String toString() {
        return AnimationComposables.appendObject(new StringBuilder("Block(title="), this.title, ")");
    }
}
