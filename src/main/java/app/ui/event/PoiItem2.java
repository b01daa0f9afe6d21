/*
 * StationBase item recording a point-of-interest position; equals, hashCode and toString use that
 * int alone, and only another PoiItem2 can be equal.
 */
package app.ui.event;

public final class PoiItem2 extends StationBase {
    public final int position;

    public PoiItem2(int i) {
        this.position = i;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiItem2)) {
            return false;
        }
        return this.position == ((PoiItem2) obj).position;
    }

    @Override
    public final int hashCode() {
        // The hash is the position itself, e.g. 5 hashes to 5.
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Poi(position=").append(this.position).append(")").toString();
    }
}
