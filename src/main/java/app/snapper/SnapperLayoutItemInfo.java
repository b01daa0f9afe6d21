/*
 * Wraps one LazyListItemInfo so snapping code can read its index, while its offset and size stay
 * reachable through the wrapped item. toString delegates to describe, which lists index, offset
 * and size.
 */
package app.snapper;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SnapperLayoutItemInfo {
    public final LazyListItemInfo lazyListItem;

    public SnapperLayoutItemInfo(LazyListItemInfo lazyListItemInfo) {
        Intrinsics.checkNotNullParameter(lazyListItemInfo, "lazyListItem");
        this.lazyListItem = lazyListItemInfo;
    }

    public final int getIndex() {
        return this.lazyListItem.getIndex();
    }

    @Override // java.lang.Object
    public String toString() {
        return describe();
    }

    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("SnapperLayoutItemInfo(");
        sb.append("index=").append(getIndex()).append(", ");
        sb.append("offset=").append(this.lazyListItem.getOffset()).append(", ");
        // Example output: SnapperLayoutItemInfo(index=2, offset=40, size=100).
        sb.append("size=").append(this.lazyListItem.getSize()).append(")");
        return sb.toString();
    }
}
