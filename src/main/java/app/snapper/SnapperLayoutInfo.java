/*
 * Abstract view of a snapping list's layout: whether it can scroll each way, which item is
 * current, and the offset needed to snap to an index.
 */
package app.snapper;

public abstract class SnapperLayoutInfo {
    public abstract boolean canScrollBackward();

    public abstract boolean canScrollForward();

    public abstract int calculateSnapOffset(int i);

    public abstract SnapperLayoutItemInfo getCurrentItem();
}
