/*
 * Describes one location layer: an id, name, icon and haiti keys, a list of POI category strings,
 * an optional product mask and a filter attribute. It adds these to Zoomable and exposes only
 * getters. equals first requires the superclass to agree and then compares its seven own fields;
 * hashCode starts from super.hashCode and mixes in the same fields in the same order.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;

public class LocationLayer extends Zoomable {
    private List<String> poiCategory = new ArrayList<>();
    private String id;
    private String nameKey;
    private String haitiKey;
    private String iconKey;
    private Integer productMask;
    private String filterAttribute;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LocationLayer that = (LocationLayer) o;

        if (haitiKey != null ? !haitiKey.equals(that.haitiKey) : that.haitiKey != null)
            return false;
        if (nameKey != null ? !nameKey.equals(that.nameKey) : that.nameKey != null)
            return false;
        if (iconKey != null ? !iconKey.equals(that.iconKey) : that.iconKey != null)
            return false;
        if (productMask != null ? !productMask.equals(that.productMask) : that.productMask != null)
            return false;
        // List equality is ordered, so categories [a, b] and [b, a] make two layers unequal.
        if (poiCategory != null ? !poiCategory.equals(that.poiCategory) : that.poiCategory != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null)
            return false;
        return filterAttribute != null ? filterAttribute.equals(that.filterAttribute) : that.filterAttribute == null;
    }

    public String getFilterAttribute() {
        return filterAttribute;
    }

    public String getHaitiKey() {
        return haitiKey;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getId() {
        return id;
    }

    public String getNameKey() {
        return nameKey;
    }

    public List<String> getPoiCategory() {
        return poiCategory;
    }

    /**
     * Returned as is and may be null, so unboxing it into an int throws NullPointerException when
     * unset.
     */
    public Integer getProductMask() {
        return productMask;
    }

    @Override
    public int hashCode() {
        // Seeding with super.hashCode keeps equal layers hashing equally, since equals also
        // demands super.equals.
        int result = super.hashCode();
        result = 31 * result + (haitiKey != null ? haitiKey.hashCode() : 0);
        result = 31 * result + (nameKey != null ? nameKey.hashCode() : 0);
        result = 31 * result + (iconKey != null ? iconKey.hashCode() : 0);
        result = 31 * result + (productMask != null ? productMask.hashCode() : 0);
        result = 31 * result + (poiCategory != null ? poiCategory.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (filterAttribute != null ? filterAttribute.hashCode() : 0);
        return result;
    }
}
