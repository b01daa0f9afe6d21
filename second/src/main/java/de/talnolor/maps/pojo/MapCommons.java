/*
 * Bundles the shared map configuration lists: map modes, haiti layers, location layers, location
 * groups and bounding boxes. Each list starts empty and its getter returns the held list itself,
 * so callers fill or change these lists directly; there are no setters, equals or hashCode.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;

public class MapCommons {
    private List<MapMode> modes = new ArrayList<>();
    private List<HaitiLayer> haitiLayers = new ArrayList<>();
    private List<LocationLayer> locationLayers = new ArrayList<>();
    private List<LocationGroup> locationGroups = new ArrayList<>();
    private List<BoundingBox> boundingBoxes = new ArrayList<>();

    public List<BoundingBox> getBoundingBoxes() {
        return boundingBoxes;
    }

    public List<HaitiLayer> getHaitiLayers() {
        return haitiLayers;
    }

    public List<LocationGroup> getLocationGroups() {
        return locationGroups;
    }

    public List<LocationLayer> getLocationLayers() {
        return locationLayers;
    }

    public List<MapMode> getModes() {
        return modes;
    }
}
