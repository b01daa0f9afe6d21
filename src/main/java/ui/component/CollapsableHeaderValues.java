/*
 * Holds a header's collapsed and expanded heights in pixels and whether it is expanded, and gives
 * value equality over those three inputs. The gap between the two heights is worked out once in
 * the constructor and stored with them. equals, hashCode and toString use only the three
 * constructor arguments.
 */
package ui.component;


public final class CollapsableHeaderValues {
    public final boolean isExpanded;
    public final float collapsedHeaderHeightPx;
    public final float expandedHeaderHeightPx;
    public final float heightDiffPx;

    public CollapsableHeaderValues(float collapsedHeaderHeightPx, float expandedHeaderHeightPx, boolean isExpanded) {
        this.isExpanded = isExpanded;
        this.collapsedHeaderHeightPx = collapsedHeaderHeightPx;
        this.expandedHeaderHeightPx = expandedHeaderHeightPx;
        // Expanded minus collapsed: 200 and 56 give 144. The value is negative when the collapsed
        // height is the larger one.
        this.heightDiffPx = expandedHeaderHeightPx - collapsedHeaderHeightPx;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode boxes the float and returns the same value as Float.hashCode, so both
        // heights hash by bit pattern and agree with the Float.compare checks in equals.
        return Float.hashCode(this.expandedHeaderHeightPx) + ((Boolean.hashCode(this.isExpanded) * 31) + java.util.Objects.hashCode(this.collapsedHeaderHeightPx)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CollapsableHeaderValues(isExpanded=").append(this.isExpanded).append(", collapsedHeaderHeightPx=").append(this.collapsedHeaderHeightPx).append(", expandedHeaderHeightPx=").append(this.expandedHeaderHeightPx).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollapsableHeaderValues)) {
            return false;
        }
        CollapsableHeaderValues collapsableHeaderValues = (CollapsableHeaderValues) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f. heightDiffPx is
        // left out because the two heights fix it.
        return this.isExpanded == collapsableHeaderValues.isExpanded && Float.compare(this.collapsedHeaderHeightPx, collapsableHeaderValues.collapsedHeaderHeightPx) == 0 && Float.compare(this.expandedHeaderHeightPx, collapsableHeaderValues.expandedHeaderHeightPx) == 0;
    }
}
