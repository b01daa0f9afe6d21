/*
 * ClickAction holding one final select flag, equal to another ClickSelect only when the flags
 * match.
 */
package app.ui.event;

public final class ClickSelect implements ClickAction {
    public final boolean select;

    public ClickSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClickSelect)) return false;
        ClickSelect that = (ClickSelect) o;
        return this.select == that.select;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        return Boolean.hashCode(select);
    }

    @Override
    public String toString() {
        return "Click(select=" + select + ")";
    }
}
