/*
 * Holds one product entry of a live map: id, name, line and icon keys, a product bit value, a
 * minimum zoom level and several flags. The getters of the Boolean and Integer fields turn null
 * into false or 0, while equals and hashCode compare the raw fields, all fourteen of them.
 * setEnabled is the only setter, and clone gives a shallow copy whose flag can be changed apart
 * from the source object.
 */
package de.talnolor.maps.pojo;

public class LiveMapProduct implements Cloneable {
    private String id;
    private String nameKey;
    private Integer prodBitsDecimal;
    private Integer minZoomlevel;
    /**
     * Starts as true, so a new instance reports getEnabled() true until setEnabled(false) is
     * called.
     */
    private Boolean enabled = true;
    private String lineName;
    private String iconKey;
    private String iconWithoutRTKey;
    private Boolean iconServerColors;
    private String iconFilterKey;
    private Boolean drawHimHint;
    private String iconHimKey;
    private String iconSecondaryKey;
    private boolean hiddenInFilter;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass() rather than instanceof means a subclass instance is never equal to a
        // plain LiveMapProduct.
        if (o == null || getClass() != o.getClass()) return false;

        LiveMapProduct product = (LiveMapProduct) o;

        if (hiddenInFilter != product.hiddenInFilter) return false;
        // Each field check treats two nulls as equal and a null against a value as unequal. The
        // raw fields are compared, so a null minZoomlevel and a 0 differ here even though
        // getMinZoomlevel returns 0 for both.
        if (id != null ? !id.equals(product.id) : product.id != null) return false;
        if (nameKey != null ? !nameKey.equals(product.nameKey) : product.nameKey != null)
            return false;
        if (prodBitsDecimal != null ? !prodBitsDecimal.equals(product.prodBitsDecimal) : product.prodBitsDecimal != null)
            return false;
        if (minZoomlevel != null ? !minZoomlevel.equals(product.minZoomlevel) : product.minZoomlevel != null)
            return false;
        if (enabled != null ? !enabled.equals(product.enabled) : product.enabled != null)
            return false;
        if (lineName != null ? !lineName.equals(product.lineName) : product.lineName != null)
            return false;
        if (iconKey != null ? !iconKey.equals(product.iconKey) : product.iconKey != null)
            return false;
        if (iconWithoutRTKey != null ? !iconWithoutRTKey.equals(product.iconWithoutRTKey) : product.iconWithoutRTKey != null)
            return false;
        if (iconServerColors != null ? !iconServerColors.equals(product.iconServerColors) : product.iconServerColors != null)
            return false;
        if (iconFilterKey != null ? !iconFilterKey.equals(product.iconFilterKey) : product.iconFilterKey != null)
            return false;
        if (drawHimHint != null ? !drawHimHint.equals(product.drawHimHint) : product.drawHimHint != null)
            return false;
        if (iconHimKey != null ? !iconHimKey.equals(product.iconHimKey) : product.iconHimKey != null)
            return false;
        return iconSecondaryKey != null ? iconSecondaryKey.equals(product.iconSecondaryKey) : product.iconSecondaryKey == null;
    }

    /**
     * Null reads as false, so callers can't tell an unset flag from an explicit false.
     */
    public boolean getDrawHimHint() {
        return drawHimHint != null && drawHimHint;
    }

    public boolean getEnabled() {
        return enabled != null && enabled;
    }

    public String getIconFilterKey() {
        return iconFilterKey;
    }

    public String getIconHimKey() {
        return iconHimKey;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getIconSecondaryKey() {
        return iconSecondaryKey;
    }

    public boolean getIconServerColors() {
        return iconServerColors != null && iconServerColors;
    }

    public String getIconWithoutRTKey() {
        return iconWithoutRTKey;
    }

    public String getId() {
        return id;
    }

    public String getLineName() {
        return lineName;
    }

    /**
     * Declared as Integer but returns 0 when unset, so unboxing its result never meets a null.
     */
    public Integer getMinZoomlevel() {
        return minZoomlevel != null ? minZoomlevel : 0;
    }

    public String getNameKey() {
        return nameKey;
    }

    public int getProdBitsDecimal() {
        return prodBitsDecimal != null ? prodBitsDecimal : 0;
    }

    @Override
    public int hashCode() {
        // Mixes in each field as 31 * result + fieldHash, with null giving 0 and hiddenInFilter
        // giving 1 or 0. It must cover the same fields as equals, so a field added to one needs
        // adding to the other.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (nameKey != null ? nameKey.hashCode() : 0);
        result = 31 * result + (prodBitsDecimal != null ? prodBitsDecimal.hashCode() : 0);
        result = 31 * result + (minZoomlevel != null ? minZoomlevel.hashCode() : 0);
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        result = 31 * result + (lineName != null ? lineName.hashCode() : 0);
        result = 31 * result + (iconKey != null ? iconKey.hashCode() : 0);
        result = 31 * result + (iconWithoutRTKey != null ? iconWithoutRTKey.hashCode() : 0);
        result = 31 * result + (iconServerColors != null ? iconServerColors.hashCode() : 0);
        result = 31 * result + (iconFilterKey != null ? iconFilterKey.hashCode() : 0);
        result = 31 * result + (drawHimHint != null ? drawHimHint.hashCode() : 0);
        result = 31 * result + (iconHimKey != null ? iconHimKey.hashCode() : 0);
        result = 31 * result + (iconSecondaryKey != null ? iconSecondaryKey.hashCode() : 0);
        result = 31 * result + (hiddenInFilter ? 1 : 0);
        return result;
    }

    public boolean isHiddenInFilter() {
        return hiddenInFilter;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public LiveMapProduct clone() {
        LiveMapProduct liveMapProductClone;
        try {
            // Object.clone copies every field by value, and since all fields are Strings,
            // Integers, Booleans or a primitive, which are immutable, the copy shares no
            // changeable state with the original.
            liveMapProductClone = (LiveMapProduct) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached while the class implements Cloneable; if it ran, the result would be
            // this same object, and setEnabled on it would change the original.
            liveMapProductClone = this;
        }
        return liveMapProductClone;
    }
}
