/*
 * Answers snapping questions for a Compose lazy list by reading the current layout info from its
 * LazyListState. The current item is held as derived state, so it recomputes when the layout it
 * reads changes. A snap offset is an item's position minus a caller-supplied per-item offset.
 * calculateSnapOffset uses the target item directly when it is visible. Otherwise it extrapolates
 * from the current item using the average per-item distance from getSnapProgress.
 */
package app.snapper;

import alarm.ServiceProvider;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SnapperLayoutInfoImpl extends SnapperLayoutInfo {
    public final LazyListState lazyListState;
    public final Function2 snapOffsetForItem;
    public final State currentItemState;

    public SnapperLayoutInfoImpl(LazyListState lazyListState, Function2 function2) {
        Intrinsics.checkNotNullParameter(lazyListState, "lazyListState");
        Intrinsics.checkNotNullParameter(function2, "snapOffsetForItem");
        this.lazyListState = lazyListState;
        this.snapOffsetForItem = function2;
        // derivedStateOf caches the computed current item and recomputes it only when the snapshot
        // state it reads changes.
        this.currentItemState = SnapshotStateKt.derivedStateOf(new ServiceProvider(this, 10));
    }

    @Override // app.snapper.SnapperLayoutInfo
    public boolean canScrollForward() {
        // With no visible items, lastOrNull gives null and the method returns false.
        LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.lastOrNull(this.lazyListState.getLayoutInfo().getVisibleItemsInfo());
        if (lazyListItemInfo != null) {
            // More content lies ahead if the last visible item is not the list's last, or if it
            // ends past the viewport end minus the trailing padding. Example: viewport end 1000
            // and after-padding 50 give a limit of 950; an item at offset 900 with size 200 ends
            // at 1100, which is greater than 950, so the result is true.
            if (lazyListItemInfo.getIndex() < this.lazyListState.getLayoutInfo().getTotalItemsCount() - 1 || lazyListItemInfo.getOffset() + lazyListItemInfo.getSize() > this.lazyListState.getLayoutInfo().getViewportEndOffset() - this.lazyListState.getLayoutInfo().getAfterContentPadding()) {
                return true;
            }
        }
        return false;
    }

    @Override // app.snapper.SnapperLayoutInfo
    public boolean canScrollBackward() {
        LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.firstOrNull(this.lazyListState.getLayoutInfo().getVisibleItemsInfo());
        // The list can scroll back when the first visible item is not index 0 or starts before the
        // viewport start (a negative offset), and it cannot when no items are visible.
        return lazyListItemInfo != null && (lazyListItemInfo.getIndex() > 0 || lazyListItemInfo.getOffset() < 0);
    }

    @Override // app.snapper.SnapperLayoutInfo
    public int calculateSnapOffset(int i) {
        // Visible items are wrapped lazily through LazyItemInfoMapper, so the search below stops
        // as soon as it finds a match.
        Sequence items = SequencesKt.map(CollectionsKt.asSequence((Iterable) this.lazyListState.getLayoutInfo().getVisibleItemsInfo()), LazyItemInfoMapper.INSTANCE);
        Iterator it = items.iterator();
        Object obj;
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (((SnapperLayoutItemInfo) obj).getIndex() != i);
        SnapperLayoutItemInfo snapperLayoutItemInfo = (SnapperLayoutItemInfo) obj;
        if (snapperLayoutItemInfo != null) {
            // Target visible: its offset minus its snap offset. Example: offset 120 and snap
            // offset 20 give 100.
            return snapperLayoutItemInfo.lazyListItem.getOffset() - ((Number) this.snapOffsetForItem.invoke(this, snapperLayoutItemInfo)).intValue();
        }
        SnapperLayoutItemInfo snapperLayoutItemInfo2 = getCurrentItem();
        if (snapperLayoutItemInfo2 == null) {
            // Without a current item there is nothing to extrapolate from, so zero is returned.
            return 0;
        }
        // Target off screen: the rounded product of progress and index distance, plus the current
        // item's offset, minus its snap offset. Example: progress 150, current index 3 at offset
        // -40 with snap offset 0, and target 6 give round(150 × 3) = 450, then 450 − 40 = 410.
        return (MathKt.roundToInt(getSnapProgress() * (float) (i - snapperLayoutItemInfo2.getIndex())) + snapperLayoutItemInfo2.lazyListItem.getOffset()) - ((Number) this.snapOffsetForItem.invoke(this, snapperLayoutItemInfo2)).intValue();
    }

    @Override // app.snapper.SnapperLayoutInfo
    public SnapperLayoutItemInfo getCurrentItem() {
        return (SnapperLayoutItemInfo) this.currentItemState.getValue();
    }

    // Average distance per visible item, including the spacing between items; -1 if it can't be measured
    public final float getSnapProgress() {
        LazyListItemInfo lazyListItemInfo;
        LazyListItemInfo lazyListItemInfo2;
        LazyListLayoutInfo layoutInfo = this.lazyListState.getLayoutInfo();
        // The result stays -1 when the measured span is zero.
        float result = -1.0f;
        if (layoutInfo.getVisibleItemsInfo().isEmpty()) {
            return -1.0f;
        }
        // First pass: finds the visible item with the smallest offset, and on a tie the earlier
        // item is kept because only a strictly smaller offset replaces it.
        Iterator it = ((Iterable) layoutInfo.getVisibleItemsInfo()).iterator();
        if (!it.hasNext()) {
            lazyListItemInfo = null;
        } else {
            Object next = it.next();
            if (it.hasNext()) {
                int offset = ((LazyListItemInfo) next).getOffset();
                do {
                    Object next2 = it.next();
                    int offset2 = ((LazyListItemInfo) next2).getOffset();
                    if (offset > offset2) {
                        next = next2;
                        offset = offset2;
                    }
                } while (it.hasNext());
            }
            lazyListItemInfo = (LazyListItemInfo) next;
        }
        if (lazyListItemInfo == null) {
            return -1.0f;
        }
        // Second pass: finds the item whose end (offset plus size) is greatest, and on a tie the
        // earlier item is kept.
        Iterator it2 = ((Iterable) layoutInfo.getVisibleItemsInfo()).iterator();
        if (!it2.hasNext()) {
            lazyListItemInfo2 = null;
        } else {
            Object next = it2.next();
            if (it2.hasNext()) {
                LazyListItemInfo first = (LazyListItemInfo) next;
                int end = first.getOffset() + first.getSize();
                do {
                    Object next3 = it2.next();
                    LazyListItemInfo candidate = (LazyListItemInfo) next3;
                    int end2 = candidate.getOffset() + candidate.getSize();
                    if (end < end2) {
                        next = next3;
                        end = end2;
                    }
                } while (it2.hasNext());
            }
            lazyListItemInfo2 = (LazyListItemInfo) next;
        }
        if (lazyListItemInfo2 == null) {
            return -1.0f;
        }
        int min = Math.min(lazyListItemInfo.getOffset(), lazyListItemInfo2.getOffset());
        int offset5 = lazyListItemInfo2.getOffset() + lazyListItemInfo2.getSize();
        // The span runs from the earliest start to the furthest end, so it covers all the visible
        // items and the gaps between them.
        int itemSpan = Math.max(lazyListItemInfo.getOffset() + lazyListItemInfo.getSize(), offset5) - min;
        if (itemSpan != 0) {
            LazyListLayoutInfo layoutInfo2 = this.lazyListState.getLayoutInfo();
            int spacing = 0;
            // Spacing is read from the gap between the first two visible items; with fewer than
            // two items it stays zero.
            if (layoutInfo2.getVisibleItemsInfo().size() >= 2) {
                LazyListItemInfo firstItem = (LazyListItemInfo) layoutInfo2.getVisibleItemsInfo().get(0);
                int secondOffset = ((LazyListItemInfo) layoutInfo2.getVisibleItemsInfo().get(1)).getOffset();
                spacing = secondOffset - (firstItem.getOffset() + firstItem.getSize());
            }
            // Adding one more spacing to the span counts one gap per item. Example: three items of
            // size 100 at offsets 0, 110 and 220 give a span of 320 and a spacing of 10, so (320 +
            // 10) / 3 = 110.
            result = (float) (itemSpan + spacing) / layoutInfo.getVisibleItemsInfo().size();
        }
        return result;
    }
}
