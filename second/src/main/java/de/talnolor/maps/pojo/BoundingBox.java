/*
 * Holds a box as four nullable Integer bounds plus an id, built either from raw values or from a
 * GeoRect whose E6 getters it copies unchanged. equals and hashCode both cover all five fields and
 * treat null as a value of its own, so two boxes match only when every field matches, nulls
 * included.
 */
package de.talnolor.maps.pojo;

import androidx.annotation.NonNull;

import de.talnolor.data.GeoRect;

public class BoundingBox {

    /**
     * Neither constructor here sets id and there is no setter, so boxes built here carry a null
     * id.
     */
    private String id;

    /**
     * No check keeps a minimum below its maximum; values are stored as given, and any of them may
     * be null.
     */
    private Integer minLatitude;
    private Integer minLongitude;
    private Integer maxLatitude;
    private Integer maxLongitude;

    public BoundingBox() {
        // nothing to do...
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoundingBox that = (BoundingBox) o;

        // Each line checks one field null-safely: both null counts as equal, and only one null
        // counts as unequal.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (minLatitude != null ? !minLatitude.equals(that.minLatitude) : that.minLatitude != null) return false;
        if (maxLatitude != null ? !maxLatitude.equals(that.maxLatitude) : that.maxLatitude != null) return false;
        if (minLongitude != null ? !minLongitude.equals(that.minLongitude) : that.minLongitude != null) return false;
        return maxLongitude != null ? maxLongitude.equals(that.maxLongitude) : that.maxLongitude == null;
    }

    public String getId() {
        return id;
    }

    public Integer getMaxLatitude() {
        return maxLatitude;
    }

    public Integer getMaxLongitude() {
        return maxLongitude;
    }

    public Integer getMinLatitude() {
        return minLatitude;
    }

    public Integer getMinLongitude() {
        return minLongitude;
    }

    @Override
    public int hashCode() {
        // A 31-based fold in the same field order as equals, where null adds 0. Example: with only
        // minLatitude set to 5, the result goes 5, then 155, 4805 and 148955.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (minLatitude != null ? minLatitude.hashCode() : 0);
        result = 31 * result + (maxLatitude != null ? maxLatitude.hashCode() : 0);
        result = 31 * result + (minLongitude != null ? minLongitude.hashCode() : 0);
        result = 31 * result + (maxLongitude != null ? maxLongitude.hashCode() : 0);
        return result;
    }

    /**
     * The arguments come in this order: both minimums first, each with latitude before longitude,
     * then both maximums.
     */
    public BoundingBox(Integer minLatitude, Integer minLongitude, Integer maxLatitude, Integer maxLongitude){
        this();
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxLatitude = maxLatitude;
        this.maxLongitude = maxLongitude;
    }

    /**
     * Delegates to the four-value constructor. areaBox must not be null, since each getter is
     * called on it directly.
     */
    public BoundingBox(@NonNull GeoRect areaBox) {
        this(
                areaBox.getMinLatitudeE6(),
                areaBox.getMinLongitudeE6(),
                areaBox.getMaxLatitudeE6(),
                areaBox.getMaxLongitudeE6()
        );
    }
}
