package de.talnolor.maps.pojo;

import java.util.Objects;

/**
 * A part of the map configuration shown only between two zoom levels (null: no limit).
 */
public class Zoomable {

    protected Integer minZoomlevel;
    protected Integer maxZoomlevel;

    public Integer getMinZoomlevel() {
        return minZoomlevel;
    }

    public Integer getMaxZoomlevel() {
        return maxZoomlevel;
    }

    /** Whether the part is shown at this zoom level. */
    public boolean isVisibleAt(float zoom) {
        return (minZoomlevel == null || zoom >= minZoomlevel) && (maxZoomlevel == null || zoom <= maxZoomlevel);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Zoomable that = (Zoomable) o;
        return Objects.equals(minZoomlevel, that.minZoomlevel) && Objects.equals(maxZoomlevel, that.maxZoomlevel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(minZoomlevel, maxZoomlevel);
    }
}
