/*
 * StationClickEvent for a station click at a list position, with value equality over the position
 * and a possibly null station name.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class ClickStation implements StationClickEvent {
    public final int position;
    public final String stationName;

    public ClickStation(int position, String stationName) {
        this.position = position;
        this.stationName = stationName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClickStation)) return false;
        ClickStation that = (ClickStation) o;
        if (this.position != that.position) return false;
        // Intrinsics.areEqual lets a null name match only another null name and otherwise calls
        // equals.
        if (!Intrinsics.areEqual(this.stationName, that.stationName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(position);
        // Position 2 with a null name hashes to 31*2+0 = 62.
        result = 31 * result + (stationName == null ? 0 : stationName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Click(position=" + position + ", stationName=" + stationName + ")";
    }
}
