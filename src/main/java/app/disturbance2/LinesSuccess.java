/*
 * DepartureLazyContent holding a loaded list of lines, compared and hashed by that list.
 */
package app.disturbance2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LinesSuccess extends DepartureLazyContent {
    public final List lines;

    /**
     * The list is stored by reference with no null check or copy, so later changes to it show
     * through equals and hashCode.
     */
    public LinesSuccess(List list) {
        this.lines = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinesSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lines, ((LinesSuccess) obj).lines)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.lines.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(lines=" + this.lines + ")";
    }
}
