/*
 * Route event carrying one int position, with equality and hash based only on it.
 */
package app.ui.event;


final public class ClickIndex implements RouteEvent {
    public final int position;

    public ClickIndex(int position) {
        this.position = position;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ClickIndex)) {
            return false;
        } else {
            ClickIndex other = (ClickIndex) object;
            if (this.position != other.position) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // The hash equals the position itself, so position 3 hashes to 3.
        return Integer.hashCode(this.position);
    }

    public String toString() {
        // No bounds are checked, so negative positions are stored and printed as given.
        return new StringBuilder("Click(position=").append(this.position).append(")").toString();
    }
}
