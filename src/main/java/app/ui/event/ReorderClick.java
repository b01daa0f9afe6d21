/*
 * MapAction holding whether reordering is on, in a final flag that alone drives equality, hashing
 * and text.
 */
package app.ui.event;

public final class ReorderClick implements MapAction {
    public final boolean isReordering;

    public ReorderClick(boolean isReordering) {
        this.isReordering = isReordering;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReorderClick)) return false;
        ReorderClick that = (ReorderClick) o;
        return this.isReordering == that.isReordering;
    }

    @Override
    public int hashCode() {
        // Produces 1231 for true and 1237 for false, matching Boolean.hashCode.
        return Boolean.hashCode(isReordering);
    }

    @Override
    public String toString() {
        return "Click(isReordering=" + isReordering + ")";
    }
}
