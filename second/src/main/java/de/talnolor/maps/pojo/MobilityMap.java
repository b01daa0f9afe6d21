/*
 * Holds mobility map settings: lists of location groups and quick selection groups, an enabled
 * flag and a flag for hiding the station table in the flyout. equals and hashCode cover the same
 * four fields, though in a different order, which does not change the result. The lists start
 * empty and have no setters.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;

public class MobilityMap {
    private List<LocationGroup> locationGroup = new ArrayList<>();
    private List<QuickSelectionGroup> quickSelectionGroup = new ArrayList<>();
    private Boolean enabled;
    private Boolean hideFlyoutStationtable;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MobilityMap that = (MobilityMap) o;

        if (locationGroup != null ? !locationGroup.equals(that.locationGroup) : that.locationGroup != null)
            return false;
        if (quickSelectionGroup != null ? !quickSelectionGroup.equals(that.quickSelectionGroup) : that.quickSelectionGroup != null)
            return false;
        if (hideFlyoutStationtable != null ? !hideFlyoutStationtable.equals(that.hideFlyoutStationtable) : that.hideFlyoutStationtable != null)
            return false;
        return enabled != null ? enabled.equals(that.enabled) : that.enabled == null;
    }

    /**
     * Returns the raw Boolean, so null stays apart from false, and unboxing it throws when unset.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Declared as Boolean but never null: an unset value short-circuits to false.
     */
    public Boolean getHideFlyoutStationtable() {
        return hideFlyoutStationtable != null && hideFlyoutStationtable;
    }

    public List<LocationGroup> getLocationGroup() {
        return locationGroup;
    }

    public List<QuickSelectionGroup> getQuickSelectionGroup() {
        return quickSelectionGroup;
    }

    @Override
    public int hashCode() {
        int result = locationGroup != null ? locationGroup.hashCode() : 0;
        result = 31 * result + (quickSelectionGroup != null ? quickSelectionGroup.hashCode() : 0);
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        result = 31 * result + (hideFlyoutStationtable != null ? hideFlyoutStationtable.hashCode() : 0);
        return result;
    }
}
