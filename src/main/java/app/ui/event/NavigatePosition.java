/*
 * Immutable ErrorAction carrying a target position; equality and hash depend on that int alone.
 */
package app.ui.event;


public final class NavigatePosition implements ErrorAction {
    public final int position;

    public NavigatePosition(int position) {
        this.position = position;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof NavigatePosition) && this.position == ((NavigatePosition) other).position;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so position 7 hashes to 7.
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        return new StringBuilder("Navigate(position=").append(this.position).append(")").toString();
    }
}
