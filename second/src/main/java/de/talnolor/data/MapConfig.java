/*
 * Holds one map setup: a list of base layers, a list of overlay layers and the tags used to pick
 * this setup, with lookup of a layer by id in either list. The lists are stored as passed in.
 */
package de.talnolor.data;

import de.talnolor.proguard.KeepFields;

import java.util.List;
import java.util.Objects;

@KeepFields
public final class MapConfig {

    private final List<MapLayer> baseLayers;

    private final List<MapLayer> overlays;

    private final List<String> tags;

    public MapConfig(List<MapLayer> baseLayers, List<MapLayer> overlays, List<String> tags) {
        this.baseLayers = baseLayers;
        this.overlays = overlays;
        this.tags = tags;
    }

    /**
     * Scans the base layers in order and returns the first one whose id matches by Objects.equals,
     * so a null id matches a layer with a null id. Returns null when nothing matches.
     */
    public final MapLayer getBaseLayer(String id) {
        Object obj = null;
        for (Object next : baseLayers) {
            if (Objects.equals(((MapLayer) next).getId(), id)) {
                obj = next;
                break;
            }
        }
        return (MapLayer) obj;
    }

    /**
     * Runs the same first-match search as getBaseLayer, over the overlays list.
     */
    public final MapLayer getOverlay(String id) {
        Object obj = null;
        for (Object next : overlays) {
            if (Objects.equals(((MapLayer) next).getId(), id)) {
                obj = next;
                break;
            }
        }
        return (MapLayer) obj;
    }

    public final List<String> getTags() {
        return tags;
    }
}
