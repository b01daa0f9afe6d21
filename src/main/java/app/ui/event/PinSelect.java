/*
 * RouteEvent holding one final select flag, with equality and hashing based on that flag alone.
 */
package app.ui.event;

public final class PinSelect implements RouteEvent {
    public final boolean select;

    public PinSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PinSelect)) return false;
        PinSelect that = (PinSelect) o;
        return this.select == that.select;
    }

    @Override
    public int hashCode() {
        // Gives 1231 when select is true and 1237 when it is false.
        return Boolean.hashCode(select);
    }

    @Override
    public String toString() {
        return "Pin(select=" + select + ")";
    }
}
