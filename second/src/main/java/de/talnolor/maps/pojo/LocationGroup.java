/*
 * Groups location layers under an id and a url, with an alternative provider name and a geo
 * feature request flag. equals and hashCode cover all five fields, and they compare the layer list
 * element by element in order, so two groups differ if they hold the same layers in another order.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;

public class LocationGroup {
    private String url;
    private List<LocationLayer> locationLayer = new ArrayList<>();
    private String id;
    private Boolean useGeoFeatureRequest;
    private String alternativeProvider;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationGroup that = (LocationGroup) o;

        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (locationLayer != null ? !locationLayer.equals(that.locationLayer) : that.locationLayer != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (useGeoFeatureRequest != null ? !useGeoFeatureRequest.equals(that.useGeoFeatureRequest) : that.useGeoFeatureRequest != null)
            return false;
        return alternativeProvider != null ? alternativeProvider.equals(that.alternativeProvider) : that.alternativeProvider == null;
    }

    public String getAlternativeProvider() {
        return alternativeProvider;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the held list itself, so adding or removing layers changes this group and its hash
     * code; a group used as a hash key must not be changed this way.
     */
    public List<LocationLayer> getLocationLayer() {
        return locationLayer;
    }

    public String getUrl() {
        return url;
    }

    /**
     * An unset flag reads as false.
     */
    public boolean getUseGeoFeatureRequest() {
        return useGeoFeatureRequest != null && useGeoFeatureRequest;
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (locationLayer != null ? locationLayer.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (useGeoFeatureRequest != null ? useGeoFeatureRequest.hashCode() : 0);
        result = 31 * result + (alternativeProvider != null ? alternativeProvider.hashCode() : 0);
        return result;
    }

    public void setLocationLayer(List<LocationLayer> locationLayer) {
        // A null argument is ignored, which keeps the list non-null. A non-null list is stored by
        // reference, so later changes made by the caller show up here.
        if (locationLayer != null) {
            this.locationLayer = locationLayer;
        }
    }
}
